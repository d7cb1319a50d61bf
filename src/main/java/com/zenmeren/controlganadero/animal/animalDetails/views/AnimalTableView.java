/*
 * Base panel that shows a short table of one animal's records under a title, with a tappable area
 * leading to more detail. The constructor inflates the shared layout and wires the tap to
 * onClickNextAction. setAnimal and setLimite each store their value and call refreshData, which
 * asks the subclass's buildTable for a new table. Subclasses decide through getItems which
 * records, and how many, are loaded for a given limit.
 */
package com.zenmeren.controlganadero.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.custom.CGTableView;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.table.Table;

import java.util.ArrayList;

public abstract class AnimalTableView<T> extends LinearLayout {
    private Integer mLimite;
    private CGTableView mTableView;
    private TextView mTextTitle;
    private ViewGroup mContainerShowdetail;

    private Animal mAnimal;

    public AnimalTableView(Context context) {
        this(context, null);
    }

    public AnimalTableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_animal_table, this, true);

        mTableView = (CGTableView) findViewById(R.id.table_veterinary_data);
        mTextTitle = (I18nTextView) findViewById(R.id.title_table_veterinary_data);
        mContainerShowdetail = (ViewGroup) findViewById(R.id.contaner_table_veterinary_data);

        // Taps go to the subclass action, which receives getAnimal(); before setAnimal is called
        // that is null.
        mContainerShowdetail.setOnClickListener(view -> onClickNextAction());

    }

    public Animal getAnimal() {
        return mAnimal;
    }

    public void setAnimal(Animal animal) {
        this.mAnimal = animal;
        refreshData();

    }

    public void setLimite(Integer limite) {
        this.mLimite = limite;
        refreshData();
    }

    public String getTitle() {
        return mTextTitle.getText().toString();
    }

    public void setTitle(String text) {
        mTextTitle.setText(text);
    }

    public void refreshData() {
        // Both branches pass the current limit, null when unset. With no animal nothing is
        // rebuilt, so the table keeps whatever data it had.
        if (mAnimal != null && mLimite != null) {
            mTableView.setData(buildTable(mAnimal, mLimite));
        } else {
            if (mAnimal != null) {
                mTableView.setData(buildTable(mAnimal, null));
            }
        }
    }

    /**
     * Calls getItems again rather than reading the table, so every call repeats the subclass's
     * lookup; it returns 0 while no animal is set.
     */
    public int size() {
        if (mAnimal != null && mLimite != null) {
            return getItems(mAnimal, mLimite).size();
        } else {
            if (mAnimal != null) {
                return getItems(mAnimal, null).size();
            }
        }

        return 0;
    }


    /**
     * Hides the whole panel, title included, when the subclass finds no items for the current
     * animal and limit.
     */
    public void showOnlyIfIsNecessary() {
        setVisibility(size() > 0 ? VISIBLE : GONE);

    }

    public abstract void onClickNextAction();

    protected abstract Table buildTable(Animal animal, Integer limite);

    public abstract ArrayList<T> getItems(Animal animal, Integer limite);
}
