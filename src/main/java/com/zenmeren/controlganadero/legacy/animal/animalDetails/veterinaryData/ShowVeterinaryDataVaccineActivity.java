/*
 * Shows one recorded vaccination of an animal as read-only text. start packs the animal id and the
 * vaccine id into intent extras. onCreate binds the views and then initData reads both ids back,
 * resolves each by oid and fills the views. A missing animal raises a dialog whose button closes
 * the screen. A missing vaccine record closes the screen at once.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.VacunaAnimal;
import com.zenmeren.controlganadero.legacy.model.VacunaAnimalTable;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;

@CGLayoutResource(resourceId = R.layout.activity_show_veterinary_data_vaccine)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_VACUNA)
public class ShowVeterinaryDataVaccineActivity extends CGanaderoToolbarBaseActivity {

    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    private static final String ARGS_VACUNA_ID = "ARGS_VACUNA_ID";

    /**
     * Both ids are primitives here, so a caller cannot pass a null vaccine id.
     */
    public static void start(Context context, long animalId, long vacunaId) {
        Intent intent = new Intent(context, ShowVeterinaryDataVaccineActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(ARGS_ANIMAL_ID, animalId);
        bundle.putLong(ARGS_VACUNA_ID, vacunaId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private I18nTextView mTextAnimalName;
    private I18nTextView mTextAnimalCode;
    private I18nTextView mDate;
    private I18nTextView mVaccine;
    private I18nTextView mSickness;
    private I18nTextView mNotes;

    private VacunaAnimal vacuna;
    private Animal animal;
    private TodaySimpleDateFormat mDateFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initData();
    }

    public void initComponents() {
        mTextAnimalName = findViewById(R.id.tv_show_veterinary_vaccine_animal_name);
        mTextAnimalCode = findViewById(R.id.tv_show_veterinary_vaccine_animal_code);
        mDate = findViewById(R.id.tv_show_veterinary_vaccine_date);
        mVaccine = findViewById(R.id.tv_show_veterinary_vaccine_name);
        mSickness = findViewById(R.id.tv_show_veterinary_vaccine_sickness);
        mNotes = findViewById(R.id.tv_show_veterinary_vaccine_notes);
    }

    private void initData() {

        AnimalTable animalTable = AnimalTable.getCurrent();
        // When the extra is absent, Long.MIN_VALUE is the id handed to the lookup.
        this.animal = animalTable.findOneWithColumn(animalTable.columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        if (animal == null) {
            // The dialog does not end initData: the vaccine lookup below still runs, and the
            // screen only closes when the button is pressed.
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        } else {
            // A null name is shown as empty text instead of being passed to setText.
            mTextAnimalName.setText(animal.getNombre() == null ? "" : animal.getNombre());
            mTextAnimalCode.setText(animal.getPrimaryCode());
        }

        VacunaAnimalTable vacunaAnimalTable = VacunaAnimalTable.getCurrent();
        vacuna = vacunaAnimalTable.findOneWithColumn(vacunaAnimalTable.columnOid, getIntent().getLongExtra(ARGS_VACUNA_ID, Long.MIN_VALUE));
        // An unknown vaccine finishes the activity right away, and the return keeps the lines
        // below from reading fields of a null record.
        if (vacuna == null) {
            finish();
            return;
        }

        // The pattern gives a two-digit day, the full month name and a four-digit year.
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        mDate.setText(mDateFormatter.format(vacuna.getFecha()));
        mVaccine.setText(vacuna.getVacuna());
        mSickness.setText(vacuna.getEnfermedad());
        mNotes.setText(vacuna.getNotas());
    }
}
