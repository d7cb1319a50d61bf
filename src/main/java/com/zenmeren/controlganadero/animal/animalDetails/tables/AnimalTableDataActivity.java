/*
 * Shows one of six per-animal record tables, chosen by a Type value, with a title, the animal's
 * name line and a floating action button. The intent carries an animal id and a Type. initArgs
 * loads the animal and picks the matching TableDataAdapter, and every later piece of UI content
 * comes from that adapter. Button clicks and row taps are delegated to the adapter, which opens
 * forms. onResume and a successful onActivityResult rebuild the table, so changes made in those
 * forms show on return.
 */
package com.zenmeren.controlganadero.animal.animalDetails.tables;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.tables.adapters.ChequeosTableDataAdapter;
import com.zenmeren.controlganadero.animal.animalDetails.tables.adapters.InseminacionesTableDataAdapter;
import com.zenmeren.controlganadero.animal.animalDetails.tables.adapters.MastitisTableDataAdapter;
import com.zenmeren.controlganadero.animal.animalDetails.tables.adapters.PartosTableDataAdapter;
import com.zenmeren.controlganadero.animal.animalDetails.tables.adapters.TableDataAdapter;
import com.zenmeren.controlganadero.animal.animalDetails.tables.adapters.TratamientosTableDataAdapter;
import com.zenmeren.controlganadero.animal.animalDetails.tables.adapters.VacunasTableDataAdapter;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.CGTableView;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@CGToolbarMenuResource(
        backButton = CGToolbarMenuResource.BackButton.ARROW,
        titleTranslation = R.string.TR_PRODUCCION_LECHE
)
@CGLayoutResource(resourceId = R.layout.activity_animal_table_data)
public class AnimalTableDataActivity extends CGanaderoToolbarBaseActivity{

    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    private static final String ARGS_TYPE = "ARGS_TYPE";

    /**
     * Looked up once in initArgs and may be null when the id extra is missing or matches no stored
     * animal.
     */
    private Animal mAnimal;

    private TextView mTextAnimalName;
    private CGTableView mTableData;
    private FloatingActionButton mButtonAction;

    /**
     * Holds one of the Type constants, read from the intent.
     */
    private @Type int mType;
    /**
     * Stays null only when mType matched no case in initArgs; every use checks for null, so the
     * screen then stays empty and untracked.
     */
    private TableDataAdapter mTableDataAdapter;

    /**
     * Created together with the activity on the main thread, so posted refreshes run on the UI
     * thread after the current lifecycle callback returns.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("JORKE", "AnimalTableDataActivity");
        // The order matters here. Views must be found before initButtons attaches the listener and
        // before initArgs calls refreshData. Tracking comes last because it needs the adapter that
        // initArgs creates.
        initComponents();
        initButtons();
        initArgs();
        reportAnalyticsScreen();
    }

    private void reportAnalyticsScreen(){
        // Adapters that don't override getTrackScreen return null, so the PARTOS table, for
        // example, never reports a screen.
        if(mTableDataAdapter != null && !StringUtils.isEmpty(mTableDataAdapter.getTrackScreen())){
            TrackerManager.getInstance().trackScreen(mTableDataAdapter.getTrackScreen());
        }
    }

    private void initComponents() {
        mTextAnimalName = findViewById(R.id.tv_animal_table_data_animal_name);
        mTableData = findViewById(R.id.table_animal_table_data);
        mButtonAction = findViewById(R.id.fab_animal_table_data_action);
    }

    private void initButtons(){
        mButtonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mTableDataAdapter != null){
                    mTableDataAdapter.actionButton();
                }
            }
        });
    }

    private void refreshData(){
        if(mTableDataAdapter != null){
            // Each call asks the adapter for a freshly generated Table, so records saved in
            // another screen appear after a refresh.
            mTableData.setData(mTableDataAdapter.getTableData());

            mTextAnimalName.setText(mTableDataAdapter.getAnimalTitle());
            mButtonAction.setImageResource(mTableDataAdapter.getActionButtonImageResource());
            // Replaces the title set by the class annotation with the adapter's own title.
            getSupportActionBar().setTitle(mTableDataAdapter.getTitle());
        }
    }

    private void initArgs(){
        // A missing type extra falls back to PARTOS.
        mType = getIntent().getIntExtra(ARGS_TYPE, Type.PARTOS);
        // A missing id extra is read as Long.MIN_VALUE before the lookup.
        mAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        if(mAnimal == null){
            // The method does not return after showing the dialog, so the adapter below is still
            // built and refreshed with whatever mAnimal holds.
            DialogUtils.showDialogWithActivityToFinish(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
        }

        // There is no default branch, so an unknown type leaves mTableDataAdapter null.
        switch (mType){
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

        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results trigger a rebuild; cancelled returns keep the current table.
        if (resultCode == Activity.RESULT_OK) {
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
        // The refresh is posted so that it runs after onResume returns. Because onResume also
        // follows onCreate, the table is built twice when the screen first appears.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        });
    }

    /**
     * animal must be non-null. Only its oid travels in the intent, and initArgs reloads the animal
     * from AnimalTable.
     */
    public static void start(Context context, Animal animal, @Type int tipo){
        Intent i = new Intent(context, AnimalTableDataActivity.class);
        i.putExtra(ARGS_TYPE, tipo);
        i.putExtra(ARGS_ANIMAL_ID, animal.getOid());
        context.startActivity(i);
    }

    /**
     * A source-only IntDef: lint checks that callers pass one of these six values, but nothing is
     * enforced at runtime. The same values are the keys of the switch in initArgs.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.PARTOS, Type.INSEMINACIONES, Type.CHEQUEOS, Type.TRATAMIENTOS, Type.VACUNAS, Type.MASTITIS})
    public @interface Type {
        int PARTOS = 0;
        int INSEMINACIONES = 1;
        int CHEQUEOS = 2;
        int TRATAMIENTOS = 3;
        int VACUNAS = 4;
        int MASTITIS = 5;
    }


}
