/*
 * Records an animal's death date, causes and notes. A caller opens it with startActivityForResult,
 * passing the animal id as an extra; onCreate then binds the views, loads the animal and wires the
 * save button, in that order. The date picker stores its choice in mDatePicked and shows it in the
 * date field, and the save button reads mDatePicked. Saving checks write permission and that the
 * date is not before birth, writes the fields through AnimalManager and starts a synchronization.
 * The screen stays open behind a progress dialog until a synchronization callback finishes it with
 * RESULT_OK.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

@CGToolbarMenuResource(
        titleTranslation = R.string.TR_FALLECIMIENTO_ANIMAL,
        backButton = CGToolbarMenuResource.BackButton.CROSS
)
@CGLayoutResource(resourceId = R.layout.activity_create_veterinary_data_deceased_animal)
public class CreateVeterinaryDataDeceasedAnimalActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {

    /**
     * Intent extra key under which startActivityForResult stores the animal id and initData reads
     * it back.
     */
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    /**
     * Request code passed to startActivityForResult, so the calling activity can match this
     * screen's result in its onActivityResult.
     */
    public static final int REQUEST_CODE = 6458;

    private I18nTextView mTextAnimalName;
    private I18nTextView mTextAnimalCode;
    private I18nMaterialEditText mInputDate;
    private I18nMaterialEditText mInputCauses;
    private I18nMaterialEditText mInputNotes;
    private I18nTextView mButtonSave;

    private TodaySimpleDateFormat mDateFormatter;
    /**
     * Date that save will record. initData sets it to now and the picker's callback replaces it.
     */
    private Calendar mDatePicked;

    private Animal animal;
    /**
     * Created while the activity is constructed, which happens on the main thread, so posts to it
     * run on the main thread.
     */
    private Handler mHandler = new Handler();

    public static void startActivityForResult(Activity activity, long animalId) {
        Intent intent = new Intent(activity, CreateVeterinaryDataDeceasedAnimalActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so synchronization callbacks reach this screen only while it is in
        // the foreground.
        unregisterAsSynchronizationListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerAsSynchronizationListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets this activity as the receiver of the infoUpdated and error callbacks below before
        // the save button can start a synchronization.
        setSynchronizationPerformedListener(this);
        initComponents();
        initData();
        initButton();
    }

    public void initComponents() {
        mTextAnimalName = (I18nTextView) findViewById(R.id.tv_veterinary_deceased_animal_name);
        mTextAnimalCode = (I18nTextView) findViewById(R.id.tv_veterinary_deceased_animal_code);
        mInputDate = (I18nMaterialEditText) findViewById(R.id.et_veterinary_deceased_animal_date);
        mInputCauses = (I18nMaterialEditText) findViewById(R.id.et_veterinary_deceased_animal_causes);
        mInputNotes = (I18nMaterialEditText) findViewById(R.id.et_veterinary_deceased_animal_notes);
        mButtonSave = (I18nTextView) findViewById(R.id.bt_veterinary_deceased_animal_save);
    }

    private void initData() {
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");

        mDatePicked = Calendar.getInstance();
        mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));
        mInputDate.setOnClickListener(view -> {
            chooseDate();
        });

        // If the extra is missing, Long.MIN_VALUE is used as the id to look up.
        animal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        // The dialog's only button closes the screen. initButton still runs afterwards, so the
        // save listener is attached either way.
        if (animal == null) {
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialogInterface, which) -> {
                        finish();
                    })
                    .show();
        } else {
            // A null name is shown as an empty field.
            mTextAnimalName.setText(animal.getNombre() == null ? "" : animal.getNombre());
            mTextAnimalCode.setText(animal.getPrimaryCode());
        }
    }

    private void chooseDate() {
        Calendar date = mDatePicked;
        // Falls back to today so the picker always has a year, month and day to open on.
        if(date == null) {
            date = Calendar.getInstance();
        }

        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog =
                com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                        (view,year,monthOfYear,dayOfMonth) -> {
                            // monthOfYear is passed unchanged into Calendar.MONTH, so picking 5
                            // March sets MONTH to 2 as long as the picker uses zero-based months
                            // like Calendar.
                            Calendar calendar = createCalendarFrom(year,monthOfYear,dayOfMonth);
                            mDatePicked = calendar;
                            mInputDate.setText(mDateFormatter.format(calendar.getTime()));
                        },
                        date.get(Calendar.YEAR),
                        date.get(Calendar.MONTH),
                        date.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));

        datePickerDialog.setAccentColor(0xff4CB767);
        datePickerDialog.setCancelColor(0xff000000);
        datePickerDialog.setOkColor(0xffE53935);

        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
        // Starts from now and replaces only the year, month and day. The picked date therefore
        // keeps the current clock time, which the birth-date comparison in initButton allows for.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
        return calendar;
    }

    private void initButton() {
        mButtonSave.setOnClickListener(view -> {
            // The permission check runs before date validation, so a user without write permission
            // sees only the not-allowed dialog.
            if(!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }

            // Worked example: a birth at 10 Jan 14:30 becomes 10 Jan 00:00:00.000, so a death
            // picked as 10 Jan at 09:00 is accepted, while 9 Jan at any time is rejected.
            Calendar calendarFechaNacimiento = Calendar.getInstance();
            calendarFechaNacimiento.setTime(animal.getFechaNacimiento());
            calendarFechaNacimiento.set(Calendar.HOUR_OF_DAY, 0);
            calendarFechaNacimiento.set(Calendar.MINUTE, 0);
            calendarFechaNacimiento.set(Calendar.SECOND, 0);
            calendarFechaNacimiento.set(Calendar.MILLISECOND, 0);

            // Calendar.before compares full instants. The picked calendar keeps the clock time of
            // the moment it was built, so the birth calendar is moved to the start of its day and
            // a death date on the birth day passes whatever the time of day.
            if(mDatePicked.before(calendarFechaNacimiento)) {
                mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
                mInputDate.requestFocus();
                return;
            }

            animal.setFechaFallecimiento(mDatePicked.getTime());
            // Empty inputs are stored as empty strings.
            animal.setCausaFallecimiento(mInputCauses.getText().toString());
            animal.setNotasFallecimiento(mInputNotes.getText().toString());


            // The record is saved before the synchronization starts. Nothing here closes the
            // screen; one of the four callbacks below finishes it.
            AnimalManager.getInstance().saveFalleecimientoAnimal(animal);
            launchManualSynchronization();
            showProgressDialog("");
        });
    }

    @Override
    public void infoUpdated() {
        // Posting to the handler runs setResult and finish on the main thread, whichever thread
        // delivered the callback.
        mHandler.post(() -> {
            setResult(RESULT_OK, new Intent());
            finish();
        });
    }

    @Override
    public void infoUpdatedWithErrors(String errores) {
        // The error text is ignored, and the caller receives the same RESULT_OK as after a
        // successful update.
        mHandler.post(() -> {
            setResult(RESULT_OK, new Intent());
            finish();
        });
    }

    @Override
    public void errorUpdatingInfo() {
        // A failed synchronization also returns RESULT_OK, so the caller cannot tell it apart from
        // success by the result code.
        mHandler.post(() -> {
            setResult(RESULT_OK, new Intent());
            finish();
        });
    }

    @Override
    public void authErrorUpdatingInfo() {
        // An authentication failure ends the screen the same way as the other three callbacks,
        // with RESULT_OK and an empty intent.
        mHandler.post(() -> {
            setResult(RESULT_OK, new Intent());
            finish();
        });
    }
}
