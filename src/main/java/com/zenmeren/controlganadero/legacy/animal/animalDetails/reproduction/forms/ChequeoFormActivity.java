/*
 * Runs a form that records a pregnancy check for an animal, or edits or deletes one already
 * stored. A start method puts either an animal id or a check id in the intent. onCreate sets up
 * the views and the pregnancy state spinner, then loads the stored check or builds a new one and
 * links the animal. The chosen date is kept in mSelectedDate and set by the date picker. Saving
 * needs an animal and a date that is neither in the future nor before birth; it copies date, state
 * and note into the record and saves it through AnimalManager. Deleting needs a permission and a
 * confirmation.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.adapters.AnimalStateTypeAdapter;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.adapters.AnimalStateTypeAdapter.AnimalState;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.ChequeoAnimal;
import com.zenmeren.controlganadero.legacy.model.ChequeoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_chequeo_form)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_CHEQUEO)
public class ChequeoFormActivity extends CGanaderoToolbarBaseActivity implements View.OnClickListener {

    /**
     * Intent extra that holds the oid of the animal a new check is for.
     */
    private static final String KEY_SELECTED_ANIMAL = "KEY_SELECTED_ANIMAL";
    /**
     * Intent extra that holds the oid of a stored check. Its presence marks the form as editing,
     * which also reveals the remove button.
     */
    private static final String KEY_CHEQUEO_ANIMAL = "KEY_CHEQUEO_ANIMAL";

    private ChequeoAnimal mCheqAnimal;
    private Animal mSelectedAnimal;
    private Calendar mSelectedDate;

    private AppCompatSpinner mSpinnerStatus;
    private AnimalStateTypeAdapter mSpinnerAdapter;

    private I18nMaterialEditText mInputDate,
            mInputNotes;

    private I18nTextView mButtonSave,
            mButtonRemove;

    public static void start(Context context, Animal animal) {
        Intent intent = new Intent(context, ChequeoFormActivity.class);
        // A null animal adds no extra, so the form has no animal and checkForm refuses every save.
        if(animal != null)
            intent.putExtra(KEY_SELECTED_ANIMAL, animal.getOid());

        context.startActivity(intent);
    }

    public static void start(Context ctx, ChequeoAnimal cheqAnimal) {
        Intent intent = new Intent(ctx, ChequeoFormActivity.class);
        if(cheqAnimal != null)
            intent.putExtra(KEY_CHEQUEO_ANIMAL, cheqAnimal.getOid());
        ctx.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initComponents must run first because initSpinnerCargada sets the adapter on the spinner
        // found there. The adapter in turn must be set before initeExistingCheq selects a
        // position.
        initComponents();
        initSpinnerCargada();

        // Defaults to now. It must exist before initeExistingCheq calls setTime on it and before
        // setDateToView formats it.
        mSelectedDate = Calendar.getInstance();

        if(getIntent().hasExtra(KEY_CHEQUEO_ANIMAL)){
            mCheqAnimal = ChequeoAnimalTable.getCurrent().findOneById(getIntent().getLongExtra(KEY_CHEQUEO_ANIMAL, -1));
            mSelectedAnimal = mCheqAnimal.getAnimal();

            initeExistingCheq();

            mButtonSave.setText(I18nUtils.getTranslatedResource(R.string.TR_ACTUALIZAR));
            mButtonSave.setOnClickListener(this);
        }else {
            mCheqAnimal = new ChequeoAnimal();
            setActionBarTitle(I18nUtils.getTranslatedResource(R.string.TR_NUEVO_CHEQUEO));
        }

        // Runs after the branch above, so an animal passed in would replace the one linked to a
        // stored check. Each start method sets only one extra.
        if(getIntent().hasExtra(KEY_SELECTED_ANIMAL)){
            mSelectedAnimal = AnimalTable.getById(getIntent().getLongExtra(KEY_SELECTED_ANIMAL, -1));
            mCheqAnimal.setAnimal(mSelectedAnimal);
        }

        if(mSelectedAnimal != null) {
            String s = String.format(Locale.getDefault(), "%s · %s", mSelectedAnimal.getNombre(), mSelectedAnimal.getPrimaryCode());
            TextView tv = findViewById(R.id.tv_chequeo_form_animal_name_code);
            tv.setText(s);
        }

        setDateToView();

    }

    private void initSpinnerCargada() {
        // The spinner's items come from buildElements. Save reads the selected item's oid and
        // compares it with AnimalStateTypeAdapter.CARGADA.
        List<AnimalState> originElements = AnimalStateTypeAdapter.buildElements();

        mSpinnerAdapter = new AnimalStateTypeAdapter(getContext(), originElements, false);
        mSpinnerAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        mSpinnerStatus.setAdapter(mSpinnerAdapter);
    }

    private void initeExistingCheq() {
        if(mCheqAnimal != null){
            mSelectedDate.setTime(mCheqAnimal.getFecha());

            if(mCheqAnimal.getCargada() != null){
                // Position 0 is taken as the loaded state and 1 as the other, so this matches save
                // only while buildElements lists the CARGADA state first. A null flag leaves the
                // spinner on its default item.
                mSpinnerStatus.setSelection(Boolean.TRUE.equals(mCheqAnimal.getCargada()) ? 0 : 1);
            }

            if(!StringUtils.isEmpty(mCheqAnimal.getNota()))
                mInputNotes.setText(mCheqAnimal.getNota());

            // This is the only place the remove button is shown, so a new, unsaved check can't be
            // deleted.
            mButtonSave.setText(I18nUtils.getTranslatedResource(R.string.TR_ACTUALIZAR));
            mButtonRemove.setVisibility(View.VISIBLE);
        }
    }

    private void initComponents() {
        mInputDate = findViewById(R.id.et_chequeo_form_date);
        mInputDate.setOnClickListener(this);

        mSpinnerStatus = findViewById(R.id.spinner_chequeo_form_estado);

        mInputNotes = findViewById(R.id.et_chequeo_form_notes);

        mButtonSave = findViewById(R.id.btn_chequeo_form_create);
        mButtonSave.setOnClickListener(this);

        mButtonRemove = findViewById(R.id.btn_chequeo_form_remove);
        mButtonRemove.setOnClickListener(this);
        // Hidden by default. Only initeExistingCheq makes it visible.
        mButtonRemove.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_chequeo_form_create:
                if(checkForm()){
                    mCheqAnimal.setFecha(mSelectedDate.getTime());
                    // Whatever item is selected gets written, so a check whose stored flag was
                    // null gets a true or false value on save.
                    mCheqAnimal.setCargada(((AnimalState) mSpinnerStatus.getSelectedItem()).getOid() == AnimalStateTypeAdapter.CARGADA);

                    // An empty notes field clears the earlier note on an edited check.
                    if(!StringUtils.isEmpty(mInputNotes.getText().toString())) {
                        mCheqAnimal.setNota(mInputNotes.getText().toString());
                    } else {
                        mCheqAnimal.setNota("");
                    }

                    AnimalManager.getInstance().saveChequeoAnimal(mCheqAnimal);

                    launchManualSynchronization();
                    Feedback.dataSuccess();

                    finish();
                }
                break;

            case R.id.btn_chequeo_form_remove:
                // Permission is checked before the confirmation dialog. A user without it only
                // sees a notice, and nothing is removed.
                if(PermissionManager.getInstance().canRemoveReproductiveData()) {
                    DialogUtils.showDialogWithListener(mButtonRemove.getContext(),
                            I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_CHEQUEO),
                            I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_CHEQUEO_CONFIRMAR),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Runs only when the user confirms. The removal is followed by
                                    // a short toast, and then the form closes.
                                    AnimalManager.getInstance().removeChequeoAnimal(mCheqAnimal);
                                    Toast.makeText(baseApplication,
                                            I18nUtils.getTranslatedResource(R.string.TR_CHEQUEO_ELIMINADO_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                }else{
                    DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
                }
                break;

            case R.id.et_chequeo_form_date:
                chooseDate();
                break;
        }
    }

    private boolean checkForm() {
        // Returns false at once when no animal is linked, and shows no error.
        boolean result = false;
        if(mSelectedAnimal != null){
            result = true;

            // nuevo is taken when the check runs, after any pick. A date picked for today was
            // built earlier and so passes the future test, while tomorrow fails it.
            Calendar nuevo = Calendar.getInstance();
            Calendar nacimiento = Calendar.getInstance();
            nacimiento.setTime(mSelectedAnimal.getFechaNacimiento());

            // The future test runs first, so a date that fails it shows only the future error.
            if(mSelectedDate.after(nuevo)){
                mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
                result = false;
            }else if(mSelectedDate.before(nacimiento)){
                mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));

                result = false;
            }else{
                // Clears an error left by an earlier failed save.
                mInputDate.setError("");
            }

        }
        return result;
    }

    private void chooseDate() {
        // The picker opens on the chosen date, or on today when none is set.
        Calendar savedDate = mSelectedDate;
        if (savedDate == null) {
            savedDate = Calendar.getInstance();
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // The new date is shown at once but checked only when save is tapped.
                mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
                mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
            }


        }, savedDate.get(Calendar.YEAR), savedDate.get(Calendar.MONTH), savedDate.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        datePickerDialog.setAccentColor(0xFF4CB767);
        datePickerDialog.setCancelColor(0xFF000000);
        datePickerDialog.setOkColor(0xFFE53935);
        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Keeps the hour, minute and second of the call time and replaces only year, month and day,
     * with the month in the zero-based Calendar form the picker was opened with. For example,
     * picking 10 June at 09:30 yields 10 June 09:30.
     */
    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    private void setDateToView() {
        mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
    }


}
