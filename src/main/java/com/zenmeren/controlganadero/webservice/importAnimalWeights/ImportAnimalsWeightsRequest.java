/*
 * Builds the POST body that asks for the animal weights history of the current user, narrowed to
 * the selected farm when there is one. The reply is read as an ImportAnimalsWeightResponse.
 */
package com.zenmeren.controlganadero.webservice.importAnimalWeights;

import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.controlganadero.webservice.base.BaseRequest;

/**
 * Request to pull the animal weights history.
 */
public class ImportAnimalsWeightsRequest extends BaseRequest {
    public ImportAnimalsWeightsRequest() {
        // This uses the same service tag as the animals info import, so only the URL and the
        // response class tell the two apart.
        super(ImportAnimalsWeightResponse.class, "IMPORT_INFO_ANIMALS_SERVICE", POST, StaticResources.WS.getUrlWsImportAnimalWeightsHistory());

        //Add user ID
        addJSONContent("user_id", UserTable.getCurrentUser().getOid());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        // When no farm is selected, finca_id is left out and only the credentials are sent.
        if (FincaTable.getSelectedFarm() != null){
            addJSONContent("finca_id", FincaTable.getSelectedFarm().getOid());
        }
    }
}
