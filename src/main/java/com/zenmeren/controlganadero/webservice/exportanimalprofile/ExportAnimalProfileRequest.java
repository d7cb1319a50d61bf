package com.zenmeren.controlganadero.webservice.exportanimalprofile;

import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.controlganadero.webservice.base.BaseRequest;

/**
 * Request to export the profile of an animal
 */
public class ExportAnimalProfileRequest extends BaseRequest {

    /**
     * Constructor with params
     *
     * @param animalId - animal id
     */
    public ExportAnimalProfileRequest(long animalId) {
        super(ExportAnimalProfileResponse.class, "EXPORT_ANIMAL_PROFILE_SERVICE", POST, StaticResources.WS.getUrlWsExportAnimalProfile());

        //Add user ID
        addJSONContent("user_id", UserTable.getCurrentUser().getOid());
        // Every call carries the current user's credentials, and getCurrentUser() is used without
        // a null check, so a user must be logged in before building this.
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        addJSONContent("animal_id", animalId);
    }
}
