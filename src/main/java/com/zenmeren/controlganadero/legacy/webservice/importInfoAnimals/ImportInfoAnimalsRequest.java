/*
 * Builds the POST request for the animal info import. It is answered by an
 * ImportInfoAnimalsResponse, which marks success without parsing the body.
 */
package com.zenmeren.controlganadero.legacy.webservice.importInfoAnimals;

import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseRequest;

public class ImportInfoAnimalsRequest extends BaseRequest {

    public ImportInfoAnimalsRequest() {
        super(ImportInfoAnimalsResponse.class, "IMPORT_INFO_ANIMALS_SERVICE", POST, StaticResources.WS.getUrlWsImportInfoAnimals());
        addJSONContent("user_id", UserTable.getCurrentUser().getOid());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());

        // finca_id is optional. It is added only when a farm is currently selected; otherwise the
        // server receives just the user credentials.
        if (FincaTable.getSelectedFarm() != null) {
            addJSONContent("finca_id", FincaTable.getSelectedFarm().getOid());
        }

    }

}
