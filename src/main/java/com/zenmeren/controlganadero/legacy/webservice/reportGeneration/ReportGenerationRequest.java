/*
 * Builds the POST request that asks the server to generate a report for one farm from chosen
 * parameters to measure and to compare. The reply becomes a ReportGenerationResponse holding the
 * report id and table.
 */
package com.zenmeren.controlganadero.legacy.webservice.reportGeneration;

import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseRequest;

import java.util.List;

import org.json.JSONArray;

public class ReportGenerationRequest extends BaseRequest {

    public ReportGenerationRequest(long fincaId, List<String> parametrosMedirIds, List<String> parametrosMedirTitle, List<String> parametrosCompararIds) {
        super(ReportGenerationResponse.class, "REPORT_GENERATION_SERVICE", POST, StaticResources.WS.getUrlWsGenerateReport());
        addJSONContent("user_id", UserTable.getCurrentUser().getOid());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        addJSONContent("finca_id", fincaId);
        // Each string list is sent as a JSON array in list order, so ids ["3","7"] become
        // parametros_medir_id: ["3","7"].
        addJSONContent("parametros_medir_id", new JSONArray(parametrosMedirIds));
        addJSONContent("parametros_medir_title", new JSONArray(parametrosMedirTitle));
        addJSONContent("parametros_comparar_id", new JSONArray(parametrosCompararIds));
    }
}
