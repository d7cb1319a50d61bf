package com.zenmeren.controlganadero.legacy.createFarm;

import org.junit.Test;

/**
 * Runs the FarmJobs scenario where the no-farm screen leaves once a farm is linked.
 */
public class NoFarmScreenTest extends FarmJobs {
    @Test
    public void run() {
        withoutAFarmTheNoFarmScreenMovesOnWhenOneArrives();
    }
}
