/*
 * Builds a tree of report nodes from a JSON object. Each node reads its required name and id and
 * an optional special type, then turns a "fields" array into field objects and recursively turns a
 * "children" array into child nodes. Only the JSON constructor fills the lists; the (id, name)
 * constructor leaves the lists and the special type null.
 */
package com.zenmeren.controlganadero.legacy.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportHierarchyNode {

	private String id;
	private String name;
	private String specialType;

	private List<ReportHierarchyField> fields;
	private List<ReportHierarchyNode> childen;

	public ReportHierarchyNode(JSONObject jsonObject) throws JSONException {
		super();
		this.name = jsonObject.getString("name");
		this.id = jsonObject.getString("id");
		this.specialType = jsonObject.optString("specialType", "");
		// When the key is absent the list stays null rather than empty, so callers of getFields
		// and getChilden must check for null.
		if (jsonObject.has("fields")) {
			this.fields = new ArrayList<ReportHierarchyField>();
			JSONArray jsonFields = jsonObject.getJSONArray("fields");
			for (int i = 0; i < jsonFields.length(); i++) {
				fields.add(new ReportHierarchyField(jsonFields.getJSONObject(i)));
			}
		}
		if (jsonObject.has("children")) {
			this.childen = new ArrayList<ReportHierarchyNode>();
			JSONArray jsonFields = jsonObject.getJSONArray("children");
			for (int i = 0; i < jsonFields.length(); i++) {
				childen.add(new ReportHierarchyNode(jsonFields.getJSONObject(i)));
			}
		}
	}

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

	/**
	 * Returns false when specialType is null, as it is after the (id, name) constructor, because
	 * equals is called on the literal.
	 */
	public boolean isDateSelector() {
		return "dateselector".equals(specialType);
	}
	
	
}
