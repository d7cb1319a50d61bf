package com.zenmeren.controlganadero.webservice.reportGeneration;

import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.controlganadero.webservice.base.BaseRequest;

import java.util.List;

import org.json.JSONArray;

/**
 * Request to send a farm id and the report params to generate a farm report
 */
public class ReportGenerationRequest extends BaseRequest {

    /**
     * Constructor with params
     *
     * @param farmId - farm id
     * @param measureIds - measure params ids
     * @param measureTitles - measure params titles
     * @param compareIds - compare param id
     */
    public ReportGenerationRequest(long farmId, List<String> measureIds, List<String> measureTitles, List<String> compareIds) {
        super(ReportGenerationResponse.class, "REPORT_GENERATION_SERVICE", POST, StaticResources.WS.getUrlWsGenerateReport());

        //Add user ID
        addJSONContent("user_id", UserTable.getCurrentUser().getOid());
        // Requires a logged-in user, since getCurrentUser() is used without a null check.
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        addJSONContent("finca_id", farmId);
        // Each list becomes a JSON array in iteration order. Ids and titles line up by index only
        // if the caller builds them in matching order.
        addJSONContent("parametros_medir_id", new JSONArray(measureIds));
        addJSONContent("parametros_medir_title", new JSONArray(measureTitles));
        addJSONContent("parametros_comparar_id", new JSONArray(compareIds));
    }

}
