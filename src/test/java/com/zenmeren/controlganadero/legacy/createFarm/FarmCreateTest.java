/*
 * Marks as JUnit tests, on the Robolectric setup of FarmJobs, the create-screen scenarios for an
 * owner without a farm: the full create with photo and location, a lone "." as total area (flagged
 * or saved), the photo permission, a failing place lookup and a failing sync.
 */
package com.zenmeren.controlganadero.legacy.createFarm;

import org.junit.Test;

public class FarmCreateTest extends FarmJobs {
    @Test
    public void run() {
        withoutAFarmCreatesOneWithPhotoAndLocation();
    }

    @Test
    public void aLoneDecimalPointAsTotalArea() {
        flagsALoneDecimalPointAsTheTotalArea();
    }

    @Test
    public void aLoneDecimalPointAsTotalAreaAlone() {
        savesALoneDecimalPointAsTheTotalAreaAsZero();
    }

    @Test
    public void aPhotoBeforeThePermission() {
        asksForThePhotoPermissionThenOpensThePicker();
    }

    @Test
    public void theCurrentPlaceLookupFails() {
        theMapsCurrentPlaceLookupFails();
    }

    @Test
    public void theNewFarmsSyncFails() {
        createsAFarmWhoseSyncFails();
    }
}
