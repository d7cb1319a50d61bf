/*
 * Shows the alerts recorded for one animal as a vertical list. start() puts only the animal's oid
 * into the Intent. onCreate reads the oid back, loads the Animal, fills the header with its name
 * and code, and sets up the RecyclerView. onResume attaches the adapter once, then refills it from
 * AlertaAnimalTable every time the screen comes back to the foreground. If no animal loads, the
 * header and list stay unfilled.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.alerts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.model.AlertaAnimalTable;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;

@CGLayoutResource(resourceId = R.layout.activity_animal_details_alerts)
public class AnimalDetailAlertsActivity extends CGanaderoToolbarBaseActivity {

    /**
     * The key under which start() stores the oid and onCreate reads it back.
     */
    private static final String EXTRA_KEY_SELECTED_COW = "EXTRA_KEY_SELECTED_COW";

    /**
     * Null when the extra is absent or AnimalTable finds no match; every use below checks this
     * first.
     */
    private Animal mSelectedAnimal;

    private RecyclerView mRv_alertsList;

    /**
     * Only the oid travels in the Intent, so the activity always loads the animal itself.
     */
    public static void start(Context context, long selectedCowOid) {
        Intent intent = new Intent(context, AnimalDetailAlertsActivity.class);
        intent.putExtra(EXTRA_KEY_SELECTED_COW, selectedCowOid);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        }
        // getLongExtra returns -1 only if the stored value is not a long. An absent extra skips
        // the lookup and leaves mSelectedAnimal null.
        if (getIntent().hasExtra(EXTRA_KEY_SELECTED_COW)) {
            mSelectedAnimal = AnimalTable.getById(getIntent().getLongExtra(EXTRA_KEY_SELECTED_COW, -1));
        }
        if (mSelectedAnimal != null) {
            setTitle(I18nUtils.getTranslatedResource(R.string.TR_AVISOS));
            ((TextView) findViewById(R.id.tv_animal_details_alerts_name)).setText(mSelectedAnimal.getNombre());
            ((TextView) findViewById(R.id.tv_animal_details_alerts_number)).setText(mSelectedAnimal.getCodigo());
        }

        // The list is set up whether or not an animal loaded, so onResume always finds
        // mRv_alertsList non-null.
        mRv_alertsList = (RecyclerView) findViewById(R.id.rv_animal_details_alerts_list);
        mRv_alertsList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRv_alertsList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is created only on the first resume; later resumes reuse it and just replace
        // its data.
        if (mRv_alertsList.getAdapter() == null) {
            mRv_alertsList.setAdapter(new AnimalDetailAlertsAdapter());
        }
        // The data is reloaded on every resume rather than once in onCreate, so alerts changed on
        // another screen show up when the user returns.
        if (mSelectedAnimal != null) {
            ((AnimalDetailAlertsAdapter) mRv_alertsList.getAdapter()).populateAdapter(AlertaAnimalTable.getCurrent().findAllByAnimalOid(mSelectedAnimal.getOid()));
        }
    }

}
