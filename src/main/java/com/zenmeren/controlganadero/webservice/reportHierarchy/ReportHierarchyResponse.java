package com.zenmeren.controlganadero.webservice.reportHierarchy;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.ReportHierarchyNode;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.webservice.base.JsonResources;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response from Report Hierarchy Generation request. It receives the nodes needed to paint a hierarchy report
 */
public class ReportHierarchyResponse extends BaseResponse {

    /**
     * Null until a reply with a 'nodes' array parses fully. An empty array yields an empty list,
     * not null.
     */
    private List<ReportHierarchyNode> nodes;


    /**
     * Constructor with params
     *
     * @param json - JSON sent in the response
     */
    public ReportHierarchyResponse(JSONObject json) {
        super(json);
        try {
            parse(json);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }


    /**
     * Parses the JSON and save it in the models
     *
     * @param json - JSON sent in the response
     * @throws JSONException
     */
    @Override
    protected void parse(Object json) throws JSONException {
        JSONObject jsonToParse = (JSONObject) json;
        if (jsonToParse.has(JsonResources.ERROR_MESSAGE)) {
            //If response fails, we get the error message
            setSuccess(false);
            setErrorMessage(jsonToParse.optString(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO)));

        } else {
            // A reply with neither 'errorMessage' nor 'nodes' fails without any error message
            // being set here.
            if(jsonToParse.has("nodes")) {
                List<ReportHierarchyNode> results = new ArrayList<>();
                // getJSONArray and getJSONObject throw if 'nodes' is not an array or an element is
                // not an object. The constructor catches that, and nodes and success are then not
                // set here.
                JSONArray hierarchy = jsonToParse.getJSONArray("nodes");
                for (int i = 0; i < hierarchy.length(); i++) {
                    results.add(new ReportHierarchyNode(hierarchy.getJSONObject(i)));
                }
                setNodes(results);
                setSuccess(true);
            }else{
                setSuccess(false);
            }

        }
    }

    /**
     * Get the Report Table from the JSON
     *
     * @param json - JSON from the response
     * @return - Report Table View to setup the content of the report page.
     */
    private Table parseTable(JSONObject json) {
        return Table.fromJson(json);
    }

    public List getNodes() {
        return nodes;
    }

    public void setNodes(List results) {
        this.nodes = results;
    }
}
