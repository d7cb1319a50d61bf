/*
 * Runs the FarmJobs scenario that checks the Farm tab and its reports button.
 */
package com.zenmeren.controlganadero.legacy.createFarm;

import org.junit.Test;

public class FarmTabTest extends FarmJobs {
    @Test
    public void run() {
        farmTabShowsTheFarmAndOpensReports();
    }
}
