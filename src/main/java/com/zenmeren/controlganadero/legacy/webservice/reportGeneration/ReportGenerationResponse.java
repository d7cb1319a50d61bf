/*
 * Reads the report generation reply into a report id and a Table. The constructor calls parse
 * once. An error key marks failure with a message, while any other reply marks success and stores
 * informe_id plus the table object converted by Table.fromJson. The public setters let the fields
 * be replaced after parsing.
 */
package com.zenmeren.controlganadero.legacy.webservice.reportGeneration;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.legacy.webservice.base.JsonResources;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportGenerationResponse extends BaseResponse {
    private int mInformeId;
    private Table mTable;

    public ReportGenerationResponse(JSONObject response) {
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
            this.setSuccess(true);
            // A missing informe_id gives 0. A missing or non-object table passes null to
            // Table.fromJson, whose result is stored as is.
            this.setInformeId(jsonResponse.optInt("informe_id"));
            this.setTable(parseTable(jsonResponse.optJSONObject("table")));
        }
    }

    private Table parseTable(JSONObject jsonObject) {
        return Table.fromJson(jsonObject);
    }

    public void setInformeId(int id) {
        this.mInformeId = id;
    }

    public void setTable(Table table) {
        this.mTable = table;
    }

    public Table getTable(){
        return this.mTable;
    }

    public int getInformeId(){ return this.mInformeId; }

}
