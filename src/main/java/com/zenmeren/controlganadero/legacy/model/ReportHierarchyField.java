package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the id and name pair of a report hierarchy entry, built from JSON and carried between
 * Android components as a Parcelable.
 */
public class ReportHierarchyField implements Parcelable {
    private String name;
    private String id;

    /**
     * Both keys are required; getString throws JSONException when id or name is missing.
     */
    public ReportHierarchyField(JSONObject object) throws JSONException {
        id = object.getString("id");
        name = object.getString("name");
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written name first, then id; the Parcel constructor must read them in this
        // same order, or the two values come back swapped.
        dest.writeString(this.name);
        dest.writeString(this.id);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected ReportHierarchyField(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
    }

    /**
     * Needed by Parcelable so instances can be rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<ReportHierarchyField> CREATOR = new Parcelable.Creator<ReportHierarchyField>() {
        @Override
        public ReportHierarchyField createFromParcel(Parcel source) {
            return new ReportHierarchyField(source);
        }

        @Override
        public ReportHierarchyField[] newArray(int size) {
            // Returns an array whose slots are all null, sized as the Parcel framework requests.
            return new ReportHierarchyField[size];
        }
    };
}
