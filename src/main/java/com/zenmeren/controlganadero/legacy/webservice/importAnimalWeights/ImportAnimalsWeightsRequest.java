/*
 * Builds the POST request for the animal weight history import. It is answered by an
 * ImportAnimalsWeightResponse, which reports success without reading any data.
 */
package com.zenmeren.controlganadero.legacy.webservice.importAnimalWeights;

import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseRequest;

public class ImportAnimalsWeightsRequest extends BaseRequest {

    public ImportAnimalsWeightsRequest() {
        super(ImportAnimalsWeightResponse.class, "IMPORT_INFO_ANIMALS_SERVICE", POST, StaticResources.WS.getUrlWsImportAnimalWeightsHistory());
        addJSONContent("user_id", UserTable.getCurrentUser().getOid());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());

        // With no farm selected, the request goes out without finca_id. With one selected, for
        // example oid 42, the body gains finca_id 42.
        if (FincaTable.getSelectedFarm() != null) {
            addJSONContent("finca_id", FincaTable.getSelectedFarm().getOid());
        }

    }


}
