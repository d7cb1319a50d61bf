/*
 * Builds the POST request for a farm's hierarchical report, sending the logged-in user's
 * credentials and the farm id. The reply is parsed by ReportHierarchyResponse into a list of
 * nodes.
 */
package com.zenmeren.controlganadero.legacy.webservice.reportHierarchy;

import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseRequest;

public class ReportHierarchyRequest extends BaseRequest {

    public ReportHierarchyRequest(long fincaId) {
        super(

                ReportHierarchyResponse.class, "REPORT_HIERARCHY_SERVICE", POST, StaticResources.WS.getUrlWsGenerateHierachy());
        // User data is read at construction, so a logged-in user is required.
        addJSONContent("user_id", UserTable.getCurrentUser().getOid());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        addJSONContent("finca_id", fincaId);

    }


}
