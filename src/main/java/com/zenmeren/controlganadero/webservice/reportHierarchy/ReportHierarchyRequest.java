package com.zenmeren.controlganadero.webservice.reportHierarchy;

import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.controlganadero.webservice.base.BaseRequest;

/**
 * Request to send a farm id to generate a farm hierarchy report
 */
public class ReportHierarchyRequest extends BaseRequest {

    /**
     * Constructor with params
     *
     * @param farmId - farm id
     */
    public ReportHierarchyRequest(long farmId) {
        // Unlike report generation, no measure or compare parameters are sent, only the farm id.
        super(ReportHierarchyResponse.class,"REPORT_HIERARCHY_SERVICE", POST,StaticResources.WS.getUrlWsGenerateHierachy());

        //Add user ID
        addJSONContent("user_id", UserTable.getCurrentUser().getOid());
        // Requires a logged-in user, since getCurrentUser() is used without a null check.
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        addJSONContent("finca_id", farmId);
    }



}
