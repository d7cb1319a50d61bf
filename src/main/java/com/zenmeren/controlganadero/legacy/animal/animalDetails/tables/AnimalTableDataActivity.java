/*
 * Shows one of an animal's record tables, chosen by kind, together with a floating action button
 * that adds to it. start puts the kind and the animal id into the intent. onCreate binds the
 * views, wires the button, reads those extras, reloads the animal and picks the matching
 * TableDataAdapter subclass. refreshData then pulls the rows, the header, the icon and the toolbar
 * title from that adapter, and it runs again on every resume and after an OK result.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.tables;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters.ChequeosTableDataAdapter;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters.InseminacionesTableDataAdapter;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters.MastitisTableDataAdapter;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters.PartosTableDataAdapter;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters.TableDataAdapter;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters.TratamientosTableDataAdapter;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters.VacunasTableDataAdapter;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.CGTableView;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@CGLayoutResource(resourceId = R.layout.activity_animal_table_data)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_PRODUCCION_LECHE)
public class AnimalTableDataActivity extends CGanaderoToolbarBaseActivity {

    /**
     * IntDef keeps these values at source level only, for lint checks on callers of start. At run
     * time the kind is a plain int in the intent, and a value outside this set leaves no adapter
     * chosen.
     */
    @IntDef({Type.PARTOS, Type.INSEMINACIONES, Type.CHEQUEOS, Type.TRATAMIENTOS, Type.VACUNAS, Type.MASTITIS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int PARTOS = 0, INSEMINACIONES = 1, CHEQUEOS = 2, TRATAMIENTOS = 3, VACUNAS = 4, MASTITIS = 5;
    }

    private static final String ARGS_TYPE = "ARGS_TYPE";
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";

    private TextView mTextAnimalName;
    private CGTableView mTableData;
    private FloatingActionButton mButtonAction;

    private Animal mAnimal;
    private int mType;
    private TableDataAdapter mTableDataAdapter;
    /**
     * The activity is constructed on the main thread, so posted refreshes run on the UI thread
     * after the current lifecycle callback returns.
     */
    private Handler mHandler = new Handler();

    /**
     * A null animal makes this do nothing, so no screen opens. Only the oid travels in the intent,
     * and initArgs reloads the animal from AnimalTable.
     */
    public static void start(Context context, Animal animal, @Type int type) {
        if (animal == null) {
            return;
        }
        Intent intent = new Intent(context, AnimalTableDataActivity.class);
        intent.putExtra(ARGS_TYPE, type);
        intent.putExtra(ARGS_ANIMAL_ID, animal.getOid());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Views must be bound before initButtons sets the listener, and
        // initArgs must create the adapter before reportAnalyticsScreen asks it for a screen name.
        initComponents();
        initButtons();
        initArgs();
        reportAnalyticsScreen();
    }

    private void reportAnalyticsScreen() {
        // Tracking is skipped when no adapter was chosen, or when the adapter returns null or
        // empty, as PartosTableDataAdapter does through the base default.
        if (mTableDataAdapter != null && !StringUtils.isEmpty(mTableDataAdapter.getTrackScreen())) {
            TrackerManager.getInstance().trackScreen(mTableDataAdapter.getTrackScreen());
        }
    }

    private void initComponents() {
        mTextAnimalName = (TextView) findViewById(R.id.tv_animal_table_data_animal_name);
        mTableData = (CGTableView) findViewById(R.id.table_animal_table_data);
        mButtonAction = (FloatingActionButton) findViewById(R.id.fab_animal_table_data_action);
    }

    private void initButtons() {
        mButtonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTableDataAdapter != null) {
                    mTableDataAdapter.actionButton();
                }
            }
        });
    }

    private void refreshData() {
        // Every step reads from the adapter, so when the kind matched no case the views are left
        // untouched.
        if (mTableDataAdapter != null) {
            //Data
            mTableData.setData(mTableDataAdapter.getTableData());
            //Texts
            mTextAnimalName.setText(mTableDataAdapter.getAnimalTitle());
            //Images
            mButtonAction.setImageResource(mTableDataAdapter.getActionButtonImageResource());
            //Title
            getSupportActionBar().setTitle(mTableDataAdapter.getTitle());
        }
    }

    private void initArgs() {
        // A missing kind extra falls back to PARTOS. A missing id falls back to Long.MIN_VALUE,
        // which is passed to the primary-key lookup as is.
        mType = getIntent().getIntExtra(ARGS_TYPE, Type.PARTOS);
        mAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        // On a failed lookup the error dialog is shown, but execution carries on: the adapter
        // below is still built with a null animal.
        if (mAnimal == null) {
            DialogUtils.showDialogWithActivityToFinish(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
        }

        switch (mType) {
            case Type.PARTOS:
                mTableDataAdapter = new PartosTableDataAdapter(this, mAnimal);
                break;
            case Type.INSEMINACIONES:
                mTableDataAdapter = new InseminacionesTableDataAdapter(this, mAnimal);
                break;
            case Type.CHEQUEOS:
                mTableDataAdapter = new ChequeosTableDataAdapter(this, mAnimal);
                break;
            case Type.TRATAMIENTOS:
                mTableDataAdapter = new TratamientosTableDataAdapter(this, mAnimal);
                break;
            case Type.VACUNAS:
                mTableDataAdapter = new VacunasTableDataAdapter(this, mAnimal);
                break;
            case Type.MASTITIS:
                mTableDataAdapter = new MastitisTableDataAdapter(this, mAnimal);
                break;
        }
        // Fills the screen once during creation. onResume then posts another refresh, so the first
        // display loads twice.
        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a refresh, and posting defers the reload until this callback has
        // returned.
        if (resultCode == RESULT_OK) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    refreshData();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so records saved in forms opened from a row or the
        // action button appear without an explicit result.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        });
    }
}
