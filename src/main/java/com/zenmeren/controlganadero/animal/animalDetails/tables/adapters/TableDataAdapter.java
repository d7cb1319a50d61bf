/*
 * Base class for the per-animal table configurations that AnimalTableDataActivity drives.
 * Subclasses supply the title, table, action icon and action, and may supply an analytics screen
 * name. This class holds the shared context and animal and builds the name line shown above the
 * table.
 */
package com.zenmeren.controlganadero.animal.animalDetails.tables.adapters;

import android.content.Context;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.table.Table;

public abstract class TableDataAdapter {

    private Context mContext;
    private Animal mAnimal;

    public TableDataAdapter(Context context, Animal animal){
        mContext = context;
        mAnimal = animal;
    }

    /**
     * Leaves mContext null, so getContext returns null for any subclass built through this
     * constructor.
     */
    public TableDataAdapter(Animal animal){
        mAnimal = animal;
    }

    public Context getContext(){
        return mContext;
    }

    public abstract String getTitle();
    public abstract void actionButton();
    public abstract Table getTableData();
    public abstract int getActionButtonImageResource();
    /**
     * The default null tells the activity to skip screen tracking.
     */
    public String getTrackScreen(){return null;}

    public Animal getAnimal() {
        return mAnimal;
    }

    public void setAnimal(Animal animal) {
        mAnimal = animal;
    }

    /**
     * Appends the name when it is not empty, then the separator and code only if something was
     * already appended. For example, name "Luna" with code "A12" gives "Luna", the separator, then
     * "A12"; an empty name with code "A12" gives "", and a null animal gives "".
     */
    public String getAnimalTitle(){
        StringBuilder res = new StringBuilder();
        if(mAnimal != null){
            if(!StringUtils.isEmpty(mAnimal.getNombre())){
                res.append(mAnimal.getNombre());
            }

            if(res.length() > 0 && !StringUtils.isEmpty(mAnimal.getCodigo())) {
                res.append(" ").append(Character.toString((char) 183)).append(" ").append(mAnimal.getCodigo());
            }
        }
        return res.toString();
    }
}
