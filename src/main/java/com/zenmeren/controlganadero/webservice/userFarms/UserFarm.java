/*
 * Holds one farm's id and name, built from explicit values, from a JSON object or from a Parcel,
 * and written to a Parcel for passing between Android components. The selection flag is UI state
 * only: writeToParcel stores just id and name, so a copy read back through CREATOR starts
 * unselected.
 */
package com.zenmeren.controlganadero.webservice.userFarms;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class UserFarm implements Parcelable {

    private long mId;
    private String mName;
    private boolean isSelected = false;

    public UserFarm(long id, String name){

        this.mId = id;
        this.mName = name;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, a long then a string; changing one
     * order without the other corrupts the copy.
     */
    protected UserFarm(Parcel in) {
        mId = in.readLong();
        mName = in.readString();
    }
    public UserFarm(JSONObject jsonObject){

        // A null object leaves id 0 and name null; missing keys give 0 and an empty name.
        if(jsonObject != null){

            this.mId = jsonObject.optLong("id");
            this.mName = jsonObject.optString("nombre");
        }
    }

    public static final Creator<UserFarm> CREATOR = new Creator<UserFarm>() {
        @Override
        public UserFarm createFromParcel(Parcel in) {
            return new UserFarm(in);
        }

        @Override
        public UserFarm[] newArray(int size) {
            return new UserFarm[size];
        }
    };

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mName);
    }
}
