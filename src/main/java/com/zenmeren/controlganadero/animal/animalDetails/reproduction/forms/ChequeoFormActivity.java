/*
 * Creates, edits or deletes a pregnancy check for an animal. As in the abortion form, the launch
 * extra chooses between a new ChequeoAnimal tied to a given animal and a stored record loaded by
 * oid, whose date, state and notes then fill the views. The state comes from a spinner built by
 * AnimalStateTypeAdapter and the date from a picker. Save checks the date against today and
 * against the animal's birth, then stores the record through AnimalManager, syncs and closes. The
 * remove button appears only for stored records and deletes after a permission check and a
 * confirmation.
 */
package com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.adapters.AnimalStateTypeAdapter;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.ChequeoAnimal;
import com.zenmeren.controlganadero.model.ChequeoAnimalTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_chequeo_form)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_CHEQUEO)
public class ChequeoFormActivity extends CGanaderoToolbarBaseActivity implements View.OnClickListener {

    private I18nMaterialEditText mInputDate;
    private I18nMaterialEditText mInputNotes;
    private I18nTextView mButtonSave;
    /**
     * Hidden at start and shown only when a stored check is loaded.
     */
    private I18nTextView mButtonRemove;
    private AppCompatSpinner mSpinnerStatus;
    private AnimalStateTypeAdapter mSpinnerAdapter;
    /**
     * The check being created or edited; onClick copies the form state into this same object
     * before saving or removing it.
     */
    private ChequeoAnimal mCheqAnimal;
    private Animal mSelectedAnimal;
    /**
     * Starts as the current moment and is replaced on each date pick; checkForm validates this
     * value.
     */
    private Calendar mSelectedDate;

    private static final String KEY_SELECTED_ANIMAL = "KEY_SELECTED_ANIMAL";
    private static final String KEY_CHEQUEO_ANIMAL = "KEY_CHEQUEO_ANIMAL";

    /**
     * Sends only the animal's oid for onCreate to reload. A null animal opens the form with no
     * animal, and checkForm then rejects every save.
     */
    public static void start(@NonNull Context context, @Nullable Animal animal) {
        Intent intent = new Intent(context, ChequeoFormActivity.class);
        if (animal != null) {
            intent.putExtra(KEY_SELECTED_ANIMAL, animal.getOid());
        }
        context.startActivity(intent);
    }

    /**
     * Opens the form in edit mode; onCreate reloads the check by its oid.
     */
    public static void start(@NonNull Context context, @Nullable ChequeoAnimal chequeo) {
        Intent intent = new Intent(context, ChequeoFormActivity.class);
        if (chequeo != null) {
            intent.putExtra(KEY_CHEQUEO_ANIMAL, chequeo.getOid());
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initComponents binds the views, initSpinnerCargada gives the spinner its
        // adapter, and only then can initeExistingCheq set a selection and text on them.
        initComponents();
        initSpinnerCargada();
        mSelectedDate = Calendar.getInstance();

        if (getIntent().hasExtra(KEY_CHEQUEO_ANIMAL)) {
            // The -1 default cannot be used here, because the extra was checked just above.
            mCheqAnimal = ChequeoAnimalTable.getCurrent().findOneById(getIntent().getLongExtra(KEY_CHEQUEO_ANIMAL, -1));
            mSelectedAnimal = mCheqAnimal.getAnimal();
            initeExistingCheq();
            mButtonSave.setText(I18nUtils.getTranslatedResource(R.string.TR_ACTUALIZAR));
            mButtonSave.setOnClickListener(this);
        } else {
            mCheqAnimal = new ChequeoAnimal();
            setActionBarTitle(I18nUtils.getTranslatedResource(R.string.TR_NUEVO_CHEQUEO));
        }
        // Applied after the record branch, so if both extras were present an explicit animal would
        // replace the record's animal.
        if (getIntent().hasExtra(KEY_SELECTED_ANIMAL)) {
            mSelectedAnimal = AnimalTable.getById(getIntent().getLongExtra(KEY_SELECTED_ANIMAL, -1));
            mCheqAnimal.setAnimal(mSelectedAnimal);
        }
        if (mSelectedAnimal != null) {
            String animalInfo = String.format(Locale.getDefault(), "%s \u00b7 %s", mSelectedAnimal.getNombre(),
                    mSelectedAnimal.getCodigo());
            ((TextView) findViewById(R.id.tv_chequeo_form_animal_name_code)).setText(animalInfo);
        }
        // Shows today's date for a new check, or the stored date loaded by initeExistingCheq.
        setDateToView();
    }

    private void initSpinnerCargada() {
        // The element order from buildElements fixes the spinner positions that initeExistingCheq
        // relies on.
        mSpinnerAdapter = new AnimalStateTypeAdapter(getContext(), AnimalStateTypeAdapter.buildElements(), false);
        mSpinnerAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        mSpinnerStatus.setAdapter(mSpinnerAdapter);
    }

    private void initeExistingCheq() {
        if (mCheqAnimal == null) {
            return;
        }
        // Replaces the default current time with the stored date, so the picker opens on it.
        mSelectedDate.setTime(mCheqAnimal.getFecha());
        // A null cargada leaves the spinner on whatever item it already shows.
        if (mCheqAnimal.getCargada() != null) {
            // Position 0 is "cargada", position 1 is "no cargada"
            mSpinnerStatus.setSelection((int) (mCheqAnimal.getCargada() ? 0L : 1L));
        }
        if (!StringUtils.isEmpty(mCheqAnimal.getNota())) {
            mInputNotes.setText(mCheqAnimal.getNota());
        }
        mButtonSave.setText(I18nUtils.getTranslatedResource(R.string.TR_ACTUALIZAR));
        // The only place the remove button becomes visible, so only a stored check can be deleted.
        mButtonRemove.setVisibility(View.VISIBLE);

    }

    private void initComponents() {
        mInputDate = (I18nMaterialEditText) findViewById(R.id.et_chequeo_form_date);
        mInputDate.setOnClickListener(this);
        mSpinnerStatus = (AppCompatSpinner) findViewById(R.id.spinner_chequeo_form_estado);
        mInputNotes = (I18nMaterialEditText) findViewById(R.id.et_chequeo_form_notes);
        mButtonSave = (I18nTextView) findViewById(R.id.btn_chequeo_form_create);
        mButtonSave.setOnClickListener(this);
        mButtonRemove = (I18nTextView) findViewById(R.id.btn_chequeo_form_remove);
        mButtonRemove.setOnClickListener(this);
        mButtonRemove.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_chequeo_form_create:
                // Save happens only when an animal is set and the date passes both checks in
                // checkForm; otherwise the form stays open with the error shown.
                if (checkForm()) {
                    mCheqAnimal.setFecha(mSelectedDate.getTime());
                    // Reads the state from the selected item's oid, not its position, so the saved
                    // flag is true only when the choice is the CARGADA element.
                    mCheqAnimal.setCargada(((AnimalStateTypeAdapter.AnimalState) mSpinnerStatus.getSelectedItem()).getOid() == AnimalStateTypeAdapter.CARGADA);
                    // Empty notes clear the stored note.
                    if (!StringUtils.isEmpty(mInputNotes.getText().toString())) {
                        mCheqAnimal.setNota(mInputNotes.getText().toString());
                    } else {
                        mCheqAnimal.setNota("");
                    }
                    // The same call serves new and loaded checks; the manager is given only the
                    // record.
                    AnimalManager.getInstance().saveChequeoAnimal(mCheqAnimal);
                    launchManualSynchronization();
                    Feedback.dataSuccess();
                    finish();
                }
                break;
            case R.id.et_chequeo_form_date:
                chooseDate();
                break;
            case R.id.btn_chequeo_form_remove:
                // Without permission, only an informational dialog is shown and nothing is
                // removed.
                if (PermissionManager.getInstance().canRemoveReproductiveData()) {
                    DialogUtils.showDialogWithListener(mButtonRemove.getContext(), I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_CHEQUEO),
                            I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_CHEQUEO_CONFIRMAR), (dialog, which) -> {
                                // Runs only after the user confirms. The toast uses the
                                // application context because the activity finishes right after
                                // it.
                                AnimalManager.getInstance().removeChequeoAnimal(mCheqAnimal);
                                Toast.makeText(baseApplication, I18nUtils.getTranslatedResource(R.string.TR_CHEQUEO_ELIMINADO_CORRECTAMENTE),
                                        Toast.LENGTH_SHORT).show();
                                ChequeoFormActivity.this.finish();
                            });
                } else {
                    DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
                }
        }
    }

    /**
     * Checks run in a fixed order: a future date is reported first, and then a date before birth.
     * With no animal it returns false and shows no message. Example: today's date, picked earlier,
     * keeps the clock time of the pick, which is before the fresh now, so it passes; tomorrow
     * fails with the future-date message.
     */
    private boolean checkForm() {
        if (mSelectedAnimal == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar birthDay = Calendar.getInstance();
        birthDay.setTime(mSelectedAnimal.getFechaNacimiento());
        if (mSelectedDate.after(now)) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
            return false;
        } else if (mSelectedDate.before(birthDay)) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
            return false;
        } else {
            // An empty string clears an error message left by an earlier failed save.
            mInputDate.setError("");
            return true;
        }
    }

    private void chooseDate() {
        // onCreate always sets mSelectedDate, so the picker normally opens on the date shown in
        // the field.
        Calendar calendar = mSelectedDate == null ? Calendar.getInstance() : mSelectedDate;
        DatePickerDialog datePicker = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(
                    DatePickerDialog view,
                    int year,
                    int monthOfYear,
                    int dayOfMonth
            ) {
                // monthOfYear is zero-based like Calendar.MONTH; for example, March arrives as 2.
                mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
                // Writes the same formatted text as setDateToView, so the field matches the value
                // that checkForm will validate.
                mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePicker.setVersion(DatePickerDialog.Version.VERSION_2);
        datePicker.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        datePicker.setAccentColor(0xFF4CB767);
        datePicker.setCancelColor(0xFF000000);
        datePicker.setOkColor(0xFFe53935);
        datePicker.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from the current moment, so only the date fields change and the time of day stays at
     * the clock time of the pick.
     */
    private Calendar createCalendarFrom(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    private void setDateToView() {
        String calendarStr = StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime());
        mInputDate.setText(calendarStr);
    }
}
