/*
 * Runs the FarmJobs scenario where a second farm is refused.
 */
package com.zenmeren.controlganadero.legacy.createFarm;

import org.junit.Test;

public class FarmLimitTest extends FarmJobs {
    @Test
    public void run() {
        refusesAFarmOverTheLimit();
    }
}
