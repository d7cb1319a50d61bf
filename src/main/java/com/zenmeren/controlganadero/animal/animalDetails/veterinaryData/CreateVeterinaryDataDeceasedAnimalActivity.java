/*
 * Records an animal's death: a caller starts the screen with an animal id, the animal is loaded,
 * and the user picks a death date and types causes and notes. Saving writes these onto the animal,
 * persists them through AnimalManager, launches a manual synchronization and shows a progress
 * dialog. The screen closes only when a synchronization listener callback runs. Listener
 * registration follows the resumed state: it is added in onResume and removed in onPause.
 */
package com.zenmeren.controlganadero.animal.animalDetails.veterinaryData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

@CGLayoutResource(resourceId = R.layout.activity_create_veterinary_data_deceased_animal)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_FALLECIMIENTO_ANIMAL)
public class CreateVeterinaryDataDeceasedAnimalActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {

    /**
     * Intent extra key under which the caller passes the animal's long id.
     */
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";

    /**
     * Request code used by startActivityForResult, so the caller can recognise this screen's
     * result in onActivityResult.
     */
    public static final int REQUEST_CODE = 6458;

    private I18nTextView mTextAnimalName, mTextAnimalCode, mButtonSave;
    private I18nMaterialEditText mInputDate, mInputCauses, mInputNotes;
    private TodaySimpleDateFormat mDateFormatter;
    /**
     * Chosen death date; starts as the current moment and is replaced by each date picker
     * selection.
     */
    private Calendar mDatePicked;
    private Animal animal;

    /**
     * Built during construction on the main thread, so the callbacks posted to it run setResult
     * and finish on the UI thread.
     */
    private Handler mHandler = new Handler();

    // Public static methods
    public static void startActivityForResult(Activity activity, long animalId) {
        Intent intent = new Intent(activity, CreateVeterinaryDataDeceasedAnimalActivity.class);
        // The id travels as a long extra and is read back in initData.
        intent.putExtra(ARGS_ANIMAL_ID, animalId);

        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops synchronization callbacks reaching this screen while it is paused; onResume
        // registers it again.
        unregisterAsSynchronizationListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerAsSynchronizationListener();
    }

    // region Life Cycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets this activity as the receiver of synchronization results before any save can launch
        // one.
        setSynchronizationPerformedListener(this);
        // Order matters: views must be found before initData writes to them and before initButton
        // attaches its listener.
        this.initComponents();
        this.initData();
        this.initButton();
    }

    // endregion Life Cycle

    public void initComponents() {
        mTextAnimalName = findViewById(R.id.tv_veterinary_deceased_animal_name);
        mTextAnimalCode = findViewById(R.id.tv_veterinary_deceased_animal_code);
        mInputDate = findViewById(R.id.et_veterinary_deceased_animal_date);
        mInputCauses = findViewById(R.id.et_veterinary_deceased_animal_causes);
        mInputNotes = findViewById(R.id.et_veterinary_deceased_animal_notes);
        mButtonSave = findViewById(R.id.bt_veterinary_deceased_animal_save);
    }

    private void initData() {
        // Two-digit day, full month name and four-digit year.
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        mDatePicked = Calendar.getInstance();
        mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));
        mInputDate.setOnClickListener((view) -> chooseDate());

        // Looks up the animal by its oid column; a missing extra makes Long.MIN_VALUE the search
        // value.
        animal = AnimalTable.getCurrent().findOneWithColumn(
                AnimalTable.getCurrent().columnOid,
                getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        // If no animal matches, a dialog whose accept button finishes the activity is shown, and
        // the name and code views stay unset.
        if (animal == null) {
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> finish())
                    .show();
        } else {
            // A null name is shown as an empty string.
            mTextAnimalName.setText((animal.getNombre() == null) ? "" : animal.getNombre());
            mTextAnimalCode.setText(animal.getCodigo());
        }
    }

    private void chooseDate() {
        // Reopens the picker on the last chosen date, falling back to today if none is set.
        Calendar initialDate = mDatePicked;
        if (initialDate == null) {
            initialDate = Calendar.getInstance();
        }

        DatePickerDialog picker = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear arrives zero-based, which is what Calendar.MONTH expects, so it is
            // passed through unchanged.
            mDatePicked = createCalendarFrom(year, monthOfYear, dayOfMonth);
            mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));
        }, initialDate.get(Calendar.YEAR), initialDate.get(Calendar.MONTH), initialDate.get(Calendar.DAY_OF_MONTH));
        picker.setVersion(DatePickerDialog.Version.VERSION_2);
        picker.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        picker.setAccentColor(0xFF4CB767);
        picker.setCancelColor(0xFF000000);
        picker.setOkColor(0xFFE53935);
        picker.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from the current moment and overwrites only the date fields, so hour, minute and
     * second keep the time of selection.
     */
    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    private void initButton() {
        mButtonSave.setOnClickListener(view -> {
            // Without permission, nothing is written and a not-allowed dialog appears instead.
            if (PermissionManager.getInstance().canAddOrModifyData()) {
                // Date check
                Calendar minimumDate = Calendar.getInstance();
                // Example: for a birth at 15:30 on some day, the four sets below move minimumDate
                // to 00:00:00.000 of that same day.
                minimumDate.setTime(animal.getFechaNacimiento());
                minimumDate.set(Calendar.HOUR_OF_DAY, 0);
                minimumDate.set(Calendar.MINUTE, 0);
                minimumDate.set(Calendar.SECOND, 0);
                minimumDate.set(Calendar.MILLISECOND, 0);
                // Compares against the start of the birth day, so a death on that day passes.
                if (mDatePicked.before(minimumDate)) {
                    mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
                    mInputDate.requestFocus();
                    return;
                }

                // The fields are set in memory first and then persisted together by
                // saveFalleecimientoAnimal.
                animal.setFechaFallecimiento(mDatePicked.getTime());
                animal.setCausaFallecimiento(mInputCauses.getText().toString());
                animal.setNotasFallecimiento(mInputNotes.getText().toString());
                AnimalManager.getInstance().saveFalleecimientoAnimal(animal);

                // The screen stays open after this; one of the four callbacks below ends it once
                // synchronization reports back.
                launchManualSynchronization();

                showProgressDialog("");
            } else {
                showActionNotAllowedDialog();
            }
        });
    }

    @Override
    public void infoUpdated() {
        // Success returns RESULT_OK with an empty intent to the caller.
        mHandler.post(() -> {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        });
    }

    @Override
    public void infoUpdatedWithErrors(String message) {
        // Reports RESULT_OK even when synchronization ended with errors, so the caller sees the
        // same result as on success.
        mHandler.post(() -> {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        });
    }

    @Override
    public void errorUpdatingInfo() {
        // A failed synchronization also ends the screen with RESULT_OK, after the local save has
        // already been made.
        mHandler.post(() -> {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        });
    }

    @Override
    public void authErrorUpdatingInfo() {
        // An authentication failure is handled the same way: RESULT_OK, then finish.
        mHandler.post(() -> {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        });
    }
}
