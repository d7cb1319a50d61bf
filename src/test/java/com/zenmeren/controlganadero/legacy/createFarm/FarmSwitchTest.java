/*
 * Runs the FarmJobs scenario that switches the selected farm from the drawer.
 */
package com.zenmeren.controlganadero.legacy.createFarm;

import org.junit.Test;

public class FarmSwitchTest extends FarmJobs {
    @Test
    public void run() {
        switchesFarmFromTheDrawer();
    }
}
