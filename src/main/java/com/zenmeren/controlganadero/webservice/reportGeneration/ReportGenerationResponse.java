package com.zenmeren.controlganadero.webservice.reportGeneration;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.webservice.base.JsonResources;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response from Report Generation request. It receives a table needed to paint a farm report
 */
public class ReportGenerationResponse extends BaseResponse {

    private Table mTable;

    /**
     * Stays 0 on failure and when 'informe_id' is absent or non-numeric, so 0 cannot tell a
     * missing id from a real one.
     */
    private int mInformeId;

    /**
     * Constructor with params
     *
     * @param json - JSON sent in the response
     */
    public ReportGenerationResponse(JSONObject json) {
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
        // Any 'errorMessage' key marks failure, and the table and the id are then left unset.
        if (jsonToParse.has(JsonResources.ERROR_MESSAGE)) {
            //If response fails, we get the error message
            setSuccess(false);
            setErrorMessage(jsonToParse.optString(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO)));

        } else {
            setSuccess(true);

            setInformeId(jsonToParse.optInt("informe_id"));

            // optJSONObject returns null when 'table' is missing or not an object, and that null
            // is passed on to Table.fromJson.
            setTable(parseTable(jsonToParse.optJSONObject("table")));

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

    public void setInformeId(int informeId) {
        this.mInformeId = informeId;
    }


    public void setTable(Table table) {
        this.mTable = table;
    }


    public Table getTable() {
        return mTable;
    }

    public int getInformeId() {
        return mInformeId;
    }
}
