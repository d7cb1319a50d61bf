/*
 * Turns the hierarchy report reply into a list of ReportHierarchyNode objects. The constructor
 * calls parse once. An error key gives a failed response with a message, and a nodes array gives
 * success with one node per element. A reply with neither is marked failed with no message, and
 * nodes is left null.
 */
package com.zenmeren.controlganadero.legacy.webservice.reportHierarchy;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.model.ReportHierarchyNode;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.legacy.webservice.base.JsonResources;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase que nos permite recibir la respuesta sobre el servicio encargado de generar un informe jerarquizado
 */
public class ReportHierarchyResponse extends BaseResponse {

    /**
     * Null until a reply with a nodes array is parsed. An empty array yields an empty list, not
     * null.
     */
    private List<ReportHierarchyNode> nodes;

    public ReportHierarchyResponse(JSONObject response) {
        super(response);
        try {
            this.parse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void parse(Object json) throws JSONException {
        JSONObject jsonResponse = (JSONObject) json;
        if (jsonResponse.has(JsonResources.ERROR_MESSAGE)) {
            this.setSuccess(false);
            this.setErrorMessage(jsonResponse.optString(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO)));
        } else {
            if (jsonResponse.has("nodes")) {
                List<ReportHierarchyNode> nodes = new ArrayList<>();
                // getJSONArray throws if nodes is not an array. The constructor then only prints
                // the error, and setSuccess is never reached in this branch.
                JSONArray jsonNodes = jsonResponse.getJSONArray("nodes");
                for (int i = 0; i < jsonNodes.length(); i++) {
                    ReportHierarchyNode node = new ReportHierarchyNode(jsonNodes.getJSONObject(i));
                    nodes.add(node);
                }
                // The list is fully built before it is stored, so a failure partway through leaves
                // nodes untouched.
                this.setNodes(nodes);
                this.setSuccess(true);
            } else {
                this.setSuccess(false);
            }
        }
    }

    private Table parseTable(JSONObject jsonObject) {
        return Table.fromJson(jsonObject);
    }

    public List getNodes() {
        return nodes;
    }

    public void setNodes(List nodes) {
        this.nodes = nodes;
    }
}
