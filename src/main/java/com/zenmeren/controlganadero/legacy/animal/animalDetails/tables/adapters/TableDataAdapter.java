/*
 * Base for the per-kind strategies the animal record-table screen delegates to. It holds the
 * context and the animal. Subclasses supply the title, rows, action-button behaviour and icon, and
 * may override getTrackScreen, whose null default makes the screen skip analytics.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.table.Table;

public abstract class TableDataAdapter {

    private Context mContext;
    private Animal mAnimal;

    public TableDataAdapter(Context context, Animal animal) {
        this.mContext = context;
        this.mAnimal = animal;
    }

    /**
     * This constructor leaves the context null, so getContext returns null for subclasses built
     * this way.
     */
    public TableDataAdapter(Animal animal) {
        this.mAnimal = animal;
    }

    public Animal getAnimal() {
        return mAnimal;
    }

    public void setAnimal(Animal animal) {
        this.mAnimal = animal;
    }

    /**
     * Builds the header from the name and the primary code: name Luna with code 1234 gives "Luna ·
     * 1234". The code is added only after a non-empty name, so an unnamed animal yields an empty
     * string even when it has a code. A null animal also yields an empty string.
     */
    public String getAnimalTitle() {
        StringBuilder builder = new StringBuilder();
        if (mAnimal != null) {
            if (!StringUtils.isEmpty(mAnimal.getNombre())) {
                builder.append(mAnimal.getNombre());
            }
            if (builder.length() > 0 && !StringUtils.isEmpty(mAnimal.getPrimaryCode())) {
                builder.append(" ");
                builder.append("\u00B7");
                builder.append(" ");
                builder.append(mAnimal.getPrimaryCode());
            }
        }
        return builder.toString();
    }

    public abstract String getTitle();

    public abstract void actionButton();

    public abstract Table getTableData();

    @DrawableRes
    public abstract int getActionButtonImageResource();

    public String getTrackScreen() {
        return null;
    }

    public Context getContext() {
        return mContext;
    }
}
