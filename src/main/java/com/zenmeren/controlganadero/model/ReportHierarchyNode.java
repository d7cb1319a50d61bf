/*
 * Tree node of a report hierarchy. The JSON constructor reads name and id as required and
 * specialType as optional, then builds the fields list and the child nodes recursively, to any
 * depth.
 */
package com.zenmeren.controlganadero.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportHierarchyNode {
    private String name;
    private String id;
    private String specialType;
    private List<ReportHierarchyField> fields;
    private List<ReportHierarchyNode> childen;

    public ReportHierarchyNode(JSONObject object) throws JSONException {
        name = object.getString("name");
        id = object.getString("id");
        specialType = object.optString("specialType", "");
        // fields and childen stay null, not empty, when their keys are absent, so callers of the
        // getters must check for null.
        if (object.has("fields")) {
            fields = new ArrayList<>();
            JSONArray jsonArray = object.getJSONArray("fields");
            for (int i = 0; i < jsonArray.length(); i++) {
                fields.add(new ReportHierarchyField(jsonArray.getJSONObject(i)));
            }
        }
        if (object.has("children")) {
            childen = new ArrayList<>();
            JSONArray jsonArray = object.getJSONArray("children");
            for (int i = 0; i < jsonArray.length(); i++) {
                childen.add(new ReportHierarchyNode(jsonArray.getJSONObject(i)));
            }
        }
    }

    /**
     * A node built this way has no fields or children and a null specialType. isDateSelector still
     * returns false because the literal is the object compared.
     */
    public ReportHierarchyNode(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public List<ReportHierarchyField> getFields() {
        return fields;
    }

    public List<ReportHierarchyNode> getChilden() {
        return childen;
    }

    public String getSpecialType() {
        return specialType;
    }

    public boolean isDateSelector() {
        return "dateselector".equals(specialType);
    }
}
