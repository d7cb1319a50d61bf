/*
 * Builds the POST request that asks the server to export one animal's profile. The reply is parsed
 * into an ExportAnimalProfileResponse, which carries the resulting URL.
 */
package com.zenmeren.controlganadero.legacy.webservice.exportanimalprofile;

import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseRequest;

public class ExportAnimalProfileRequest extends BaseRequest {

    public ExportAnimalProfileRequest(long animalId) {
        super(ExportAnimalProfileResponse.class, "EXPORT_ANIMAL_PROFILE_SERVICE", POST, StaticResources.WS.getUrlWsExportAnimalProfile());
        // Credentials are read from the current user when the object is built, so a user must
        // already be logged in.
        addJSONContent("user_id", UserTable.getCurrentUser().getOid());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        addJSONContent("animal_id", animalId);

    }

}
