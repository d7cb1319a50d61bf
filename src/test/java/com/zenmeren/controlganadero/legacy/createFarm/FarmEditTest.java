/*
 * Runs the FarmJobs scenario that renames a farm from its tab.
 */
package com.zenmeren.controlganadero.legacy.createFarm;

import org.junit.Test;

public class FarmEditTest extends FarmJobs {
    @Test
    public void run() {
        editsTheFarmFromTheFarmTab();
    }
}
