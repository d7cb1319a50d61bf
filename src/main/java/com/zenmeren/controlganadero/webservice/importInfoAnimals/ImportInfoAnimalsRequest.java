/*
 * Builds the POST body that asks for the animals info of the current user, narrowed to the
 * selected farm when there is one. The reply is read as an ImportInfoAnimalsResponse.
 */
package com.zenmeren.controlganadero.webservice.importInfoAnimals;

import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.controlganadero.webservice.base.BaseRequest;

/**
 * Request to send the user ID to pull the animals info.
 */
public class ImportInfoAnimalsRequest extends BaseRequest {
    public ImportInfoAnimalsRequest() {
        // This shares its service tag with the animal weights import, which uses a different URL
        // and response class.
        super(ImportInfoAnimalsResponse.class, "IMPORT_INFO_ANIMALS_SERVICE", POST, StaticResources.WS.getUrlWsImportInfoAnimals());

        //Add user ID
        addJSONContent("user_id", UserTable.getCurrentUser().getOid());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        // getSelectedFarm is called twice, first as a null check, so finca_id is only added when a
        // farm is selected.
        if (FincaTable.getSelectedFarm() != null){
            addJSONContent("finca_id", FincaTable.getSelectedFarm().getOid());
        }

    }
}
