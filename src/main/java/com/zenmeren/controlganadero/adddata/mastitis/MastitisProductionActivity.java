/*
 * Lets a user record, edit and delete mastitis reports for female animals, with one level per
 * udder quarter, an optional treatment, and a table of the stored reports. onCreate binds the
 * views and wires the listeners, then loads every stored report into mastitisAnimalList, which
 * feeds the table. Two fields hold the form's state: mAnimal and mSelectedMastitisAnimal. A null
 * mSelectedMastitisAnimal means a new report is being entered; a row click or an id passed at
 * launch loads an existing one. Every date change re-runs checkForm, which enables the save
 * button. Saving writes the record, replaces any treatment calendar events, syncs, refreshes the
 * table and resets the form.
 */
package com.zenmeren.controlganadero.adddata.mastitis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.mastitis.adapter.MastitisLevelAdapter;
import com.zenmeren.controlganadero.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.CGTableView;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.Evento;
import com.zenmeren.controlganadero.model.EventoTable;
import com.zenmeren.controlganadero.model.MastitisAnimal;
import com.zenmeren.controlganadero.model.MastitisAnimalTable;
import com.zenmeren.controlganadero.model.NivelMastitis;
import com.zenmeren.controlganadero.model.NivelMastitisTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.activity_mastitis_production)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_MASTITIS_MASIVO)
public class MastitisProductionActivity extends CGanaderoToolbarBaseActivity implements View.OnClickListener{
    /**
     * Opens a blank form. initArgs then finds no id extra and leaves the form in new-report mode.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, MastitisProductionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the form with the report whose primary key is mastitisAnimalId already loaded, so it
     * can be edited or deleted.
     */
    public static void start(Context context, long mastitisAnimalId){
        Intent intent = new Intent(context, MastitisProductionActivity.class);
        intent.putExtra(ARG_MASTITIS_ID, mastitisAnimalId);
        context.startActivity(intent);
    }

    /**
     * Intent extra key read by initArgs. When the extra is absent, Long.MIN_VALUE is the default
     * passed to the lookup.
     */
    private static final String ARG_MASTITIS_ID = "ARG_MASTITIS_ID";
    /**
     * Request code for the animal search screen; onActivityResult handles only results carrying
     * this code and hands others to the superclass.
     */
    public final int SEARCH_ANIMAL_REQUEST_CODE = 4898;
    /**
     * Animal the report is about. checkForm returns false while it is null, and clearData sets it
     * back to null after each save.
     */
    private Animal mAnimal;
    private I18nMaterialEditText mInputAnimal;
    private I18nMaterialEditText mInputDate;
    private I18nTextView mButtonReport;
    private I18nTextView mButtonRemove;
    /**
     * Report date. It keeps the time of day of the moment it was created, because
     * createCalendarFrom only overwrites year, month and day.
     */
    private Calendar mDatePicked;
    private AppCompatSpinner mSpinnerUbre1;
    private AppCompatSpinner mSpinnerUbre2;
    private AppCompatSpinner mSpinnerUbre3;
    private AppCompatSpinner mSpinnerUbre4;
    private ToggleButton mButtonUbre1;
    private ToggleButton mButtonUbre2;
    private ToggleButton mButtonUbre3;
    private ToggleButton mButtonUbre4;
    private SwitchCompat mSwitchAnimalInTreatment;
    private I18nMaterialEditText mInputTreatmentDuration;
    private I18nMaterialEditText mInputTreatmentDescription;
    /**
     * In-memory copy of the stored reports shown in mTableData. guardarDatos updates it by hand
     * after each save instead of reloading it.
     */
    private List<MastitisAnimal> mastitisAnimalList;
    private CGTableView mTableData;
    /**
     * Report being edited. Null means the next save creates a new one; it also supplies the target
     * for removal and for the calendar events.
     */
    private MastitisAnimal mSelectedMastitisAnimal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before any listener or value is set. initData
        // must set mDatePicked before initArgs, because setMastitisAnimalData calls setTime on it.
        // The table is built last, from the list that initData loaded.
        super.onCreate(savedInstanceState);
        initAttr();
        initComponents();
        initData();
        initSpinners();
        initEditTexts();
        initSwitch();
        initButton();
        disableButton();
        disableEditTexts();
        disableMastitisButtons();
        initArgs();
        initDataTable();
    }

    /**
     * Gives the list a non-null value; initData then replaces it with the stored reports.
     */
    private void initAttr() {
        mastitisAnimalList = new ArrayList<>();
    }

    private void initArgs() {
        // When the extra is absent, Long.MIN_VALUE is passed as the key. The form is filled in
        // only if the lookup returns a record.
        long mastitisAnimalId = getIntent().getLongExtra(ARG_MASTITIS_ID, Long.MIN_VALUE);
        mSelectedMastitisAnimal = (MastitisAnimal) MastitisAnimalTable.getCurrent().findOneByPk(mastitisAnimalId);
        if(mSelectedMastitisAnimal != null){
            setMastitisAnimalData(mSelectedMastitisAnimal);
        }
    }

    /**
     * The quarter toggles only show state. Each spinner's listener sets their enabled state and
     * colour, and users cannot click them.
     */
    private void disableMastitisButtons() {
        mButtonUbre1.setClickable(false);
        mButtonUbre2.setClickable(false);
        mButtonUbre3.setClickable(false);
        mButtonUbre4.setClickable(false);
    }

    private void initEditTexts() {
        // The animal field is not focusable, so a tap opens the search screen limited to female
        // animals instead of a keyboard. The choice comes back through onActivityResult.
        mInputAnimal.setOnClickListener(v -> SearchAnimalActivity.start(MastitisProductionActivity.this, SearchAnimalActivity.AnimalSearchFlag.FEMALE_ONLY, SEARCH_ANIMAL_REQUEST_CODE));
    }

    private void initSpinners() {
        // The list begins with the default entry at position 0. setMastitisAnimalData relies on
        // the same layout when it maps a stored level back to a position with
        // indexOfAllWithDefault.
        ArrayList<NivelMastitis> list = NivelMastitisTable.getCurrent().findAllWithDefault();
        // One adapter is shared by all four spinners, so they all offer the same levels in the
        // same order.
        MastitisLevelAdapter adapter = new MastitisLevelAdapter(this, list, false);
        mSpinnerUbre1.setAdapter(adapter);
        mSpinnerUbre2.setAdapter(adapter);
        mSpinnerUbre3.setAdapter(adapter);
        mSpinnerUbre4.setAdapter(adapter);

        // The spinners and toggles are added in the same quarter order, so index i pairs spinner i
        // with toggle i inside the listener.
        ArrayList<AppCompatSpinner> spinners = new ArrayList<>();
        spinners.add(mSpinnerUbre1);
        spinners.add(mSpinnerUbre2);
        spinners.add(mSpinnerUbre3);
        spinners.add(mSpinnerUbre4);

        ArrayList<ToggleButton> buttons = new ArrayList<>();
        buttons.add(mButtonUbre1);
        buttons.add(mButtonUbre2);
        buttons.add(mButtonUbre3);
        buttons.add(mButtonUbre4);

        for(int i = 0; i < spinners.size(); i++){
            // The loop variable is copied to a final local so the anonymous listener can capture
            // it.
            int finalI = i;
            spinners.get(i).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // La posición 0 es el nivel por defecto (sin mastitis)
                    if(position == 0){
                        // Default level: the quarter's toggle is disabled and its text is drawn in
                        // the first colour. Any other level enables it and draws the text in the
                        // second colour.
                        buttons.get(finalI).setEnabled(false);
                        buttons.get(finalI).setTextColor(getResources().getColor(R.color.color_B71C1C));
                        spinners.get(finalI).setSelected(false);
                    }else{
                        buttons.get(finalI).setEnabled(true);
                        buttons.get(finalI).setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        spinners.get(finalI).setSelected(true);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SEARCH_ANIMAL_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Long.MIN_VALUE is the default when the result carries no animal id. That case
                // shows a generic error instead of clearing the current animal.
                long animalSelectedId = data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE);
                if (animalSelectedId != Long.MIN_VALUE) {
                    mAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(animalSelectedId);
                    // Shows the animal's code and name and relabels the buttons. checkForm then
                    // enables saving if the current date suits this animal.
                    initAnimalData();
                    checkForm();
                } else {
                    Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initComponents() {
        mInputAnimal = findViewById(R.id.et_mastitis_production_animal);
        // Not focusable, so the field only reacts to clicks (see initEditTexts).
        mInputAnimal.setFocusable(false);
        mInputDate = findViewById(R.id.et_mastitis_production_date);
        mInputDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the date text revalidates the form. This includes the picker,
                // setMastitisAnimalData and clearData, which all write the date through setText.
                checkForm();
            }
        });
        mSpinnerUbre1 = findViewById(R.id.spinner_mastitis_production_nivel_ubre1);
        mSpinnerUbre2 = findViewById(R.id.spinner_mastitis_production_nivel_ubre2);
        mSpinnerUbre3 = findViewById(R.id.spinner_mastitis_production_nivel_ubre3);
        mSpinnerUbre4 = findViewById(R.id.spinner_mastitis_production_nivel_ubre4);
        mSwitchAnimalInTreatment = findViewById(R.id.sw_mastitis_production_treatment_switch);
        mInputTreatmentDuration = findViewById(R.id.et_mastitis_production_treatment_duration);
        mInputTreatmentDescription = findViewById(R.id.et_mastitis_production_treatment_description);
        mButtonReport = findViewById(R.id.bt_mastitis_production_report);
        mButtonRemove = findViewById(R.id.bt_mastitis_production_remove);
        // Hidden until an existing report is loaded, so removal always has an
        // mSelectedMastitisAnimal to act on.
        mButtonRemove.setVisibility(View.GONE);
        mButtonUbre1 = findViewById(R.id.tb_mastitis_production_nivel_ubre1);
        mButtonUbre2 = findViewById(R.id.tb_mastitis_production_nivel_ubre2);
        mButtonUbre3 = findViewById(R.id.tb_mastitis_production_nivel_ubre3);
        mButtonUbre4 = findViewById(R.id.tb_mastitis_production_nivel_ubre4);
        mTableData = findViewById(R.id.table_mastitis_data);
    }

    private void initData() {
        // List of mastitis
        mastitisAnimalList = MastitisAnimalTable.getCurrent().findAll();
        // Date
        mDatePicked = Calendar.getInstance();
        // Writing the text fires the date watcher. checkForm returns false at this point because
        // no animal has been chosen yet.
        mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mDatePicked.getTime()));
        // Animal
        initAnimalData();
        // The date field is handled by onClick, which opens the picker.
        mInputDate.setOnClickListener(this);
    }

    private void initButton() {
        mButtonReport.setOnClickListener(this);
        mButtonRemove.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves the date field and both buttons, telling them apart by view id.
        switch (v.getId()) {
            case R.id.et_mastitis_production_date:
                chooseDate();
                break;
            case R.id.bt_mastitis_production_report:
                guardarDatos();
                break;
            case R.id.bt_mastitis_production_remove:
                // Deletion needs the same permission check as saving. Without it a dialog is shown
                // and nothing is removed.
                if(!PermissionManager.getInstance().canAddOrModifyData()){
                    showActionNotAllowedDialog();
                    return;
                }
                DialogUtils.showDialogWithListener(
                        mButtonRemove.getContext(),
                        I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_MASTITIS),
                        I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_MASTITIS_CONFIRMAR),
                        (dialog, which) -> {
                            // Runs only after the user confirms. The activity then closes instead
                            // of resetting the form.
                            removeActiveMastitis();
                            finish();

                        }
                );
                break;
        }
    }

    /**
     * Remove the mastitis of one animal
     */
    private void removeActiveMastitis() {
        // Borrar los eventos del calendario asociados a la mastitis
        removeCalendarEvents(mSelectedMastitisAnimal);
        // Calendar events are deleted first, while the record they point to still exists. The
        // record itself is then removed through the manager.
        AnimalManager.getInstance().removeMastitisAnimal(mSelectedMastitisAnimal);
        Toast.makeText(
                baseApplication,
                I18nUtils.getTranslatedResource(R.string.TR_MASTITIS_ELIMINADA_CORRECTAMENTE),
                Toast.LENGTH_SHORT
        ).show();
    }

    private void chooseDate() {
        // The picker opens on the current choice, or on today if no date has been picked yet.
        Calendar calendarAux = mDatePicked != null ? mDatePicked : Calendar.getInstance();
        DatePickerDialog dialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    // monthOfYear comes from the picker and is stored as it is. It uses the same
                    // zero-based month numbering as Calendar.MONTH, which seeds the dialog below.
                    mDatePicked = createCalendarFrom(year, monthOfYear, dayOfMonth);
                    mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mDatePicked.getTime()));
                },
                calendarAux.get(Calendar.YEAR),
                calendarAux.get(Calendar.MONTH),
                calendarAux.get(Calendar.DAY_OF_MONTH)
        );
        dialog.setVersion(DatePickerDialog.Version.VERSION_2);
        dialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        // Accent, cancel and OK colours are given as raw int colour values, not as resources.
        dialog.setAccentColor(-11749529);
        dialog.setCancelColor(-16777216);
        dialog.setOkColor(-1754827);
        dialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from the current instant, so the hours, minutes and seconds stay those of the moment
     * the date was picked. Picking today therefore gives a time just before the Calendar that
     * checkForm builds afterwards, so it is not treated as a future date.
     */
    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return c;
    }

    private void guardarDatos() {
        // Without permission to add or modify data, a dialog is shown and nothing is saved.
        if(!PermissionManager.getInstance().canAddOrModifyData()){
            showActionNotAllowedDialog();
            return;
        }
        // A duration, when given, must be a whole number of at most six digits, as in the other
        // forms; any other text could not be stored, so nothing is saved.
        String treatmentDuration = mInputTreatmentDuration.getText().toString();
        // Example: "12" passes. "1234567" fails the length check and "1a" fails the digit check.
        // An empty field passes, so the parseInt below always receives at most six digits, at most
        // 999999, which fits in an int.
        if (!StringUtils.isEmpty(treatmentDuration) && (treatmentDuration.length() > 6 || !TextUtils.isDigitsOnly(treatmentDuration))) {
            return;
        }
        // checkForm also updates the date error and the save button's state as a side effect.
        if (checkForm()) {

            // Records whether the list must have an entry appended or replaced after the save.
            boolean isANewMastitisAnimal = false;
            if(mSelectedMastitisAnimal == null){
                mSelectedMastitisAnimal = new MastitisAnimal();
                isANewMastitisAnimal = true;
            }

            // Fecha
            mSelectedMastitisAnimal.setFecha(mDatePicked.getTime());

            // Animal
            mSelectedMastitisAnimal.setAnimal(mAnimal);

            // Está en tratamiento
            mSelectedMastitisAnimal.setEnTratamiento(mSwitchAnimalInTreatment.isChecked());

            // Duración Tratamiento
            if (!StringUtils.isEmpty(mInputTreatmentDuration.getText().toString())) {
                // When the field is empty this setter is skipped, so an edited report keeps its
                // earlier day count.
                mSelectedMastitisAnimal.setDiasTratamiento(Integer.parseInt(mInputTreatmentDuration.getText().toString()));
            }


            // Descripción Tratamiento
            mSelectedMastitisAnimal.setDescripcionTratamiento(mInputTreatmentDescription.getText().toString());

            // Guardamos el Nivel de Mastitis 1
            if(mSpinnerUbre1.getSelectedItem() != null && mSpinnerUbre1.getSelectedItemId() != 0){
                // An empty selection or an item id of 0 is stored as a null level, not as the
                // default entry. The same rule applies to all four quarters.
                mSelectedMastitisAnimal.setNivelMastitisUbre01((NivelMastitis) mSpinnerUbre1.getSelectedItem());
            }else{
                mSelectedMastitisAnimal.setNivelMastitisUbre01(null);
            }

            // Guardamos el Nivel de Mastitis 2
            if(mSpinnerUbre2.getSelectedItem() != null && mSpinnerUbre2.getSelectedItemId() != 0) {
                mSelectedMastitisAnimal.setNivelMastitisUbre02((NivelMastitis) mSpinnerUbre2.getSelectedItem());
            }else{
                mSelectedMastitisAnimal.setNivelMastitisUbre02(null);
            }

            // Guardamos el Nivel de Mastitis 3
            if(mSpinnerUbre3.getSelectedItem() != null && mSpinnerUbre3.getSelectedItemId() != 0) {
                mSelectedMastitisAnimal.setNivelMastitisUbre03((NivelMastitis) mSpinnerUbre3.getSelectedItem());
            }else{
                mSelectedMastitisAnimal.setNivelMastitisUbre03(null);
            }

            // Guardamos el Nivel de Mastitis 4
            if(mSpinnerUbre4.getSelectedItem() != null && mSpinnerUbre4.getSelectedItemId() != 0) {
                mSelectedMastitisAnimal.setNivelMastitisUbre04((NivelMastitis) mSpinnerUbre4.getSelectedItem());
            }else{
                mSelectedMastitisAnimal.setNivelMastitisUbre04(null);
            }

            // Guardamos
            mSelectedMastitisAnimal.linkIfExists();
            // linkIfExists is called before the save. addAppCalendarEventForEachDay applies the
            // same order to each event.
            AnimalManager.getInstance().saveMastitisAnimal(mSelectedMastitisAnimal);

            // Añadimos eventos en los días de tratamiento
            if(mSwitchAnimalInTreatment.isChecked()){
                // Events are rebuilt only when treatment is on and a duration is given. Otherwise
                // any events already attached to the report are left as they are.
                if(!StringUtils.isEmpty(mInputTreatmentDuration.getText().toString())){
                    // Borrar los eventos del calendario asociados a la mastitis
                    removeCalendarEvents(mSelectedMastitisAnimal);
                    // Añadimos los eventos en los días de tratamiento
                    addAppCalendarEventForEachDay();
                }
            }

            // Lanzamos la sincronización manual
            launchManualSynchronization();

            // Actualizamos la lista para que se reflejen los cambios
            if (isANewMastitisAnimal) {
                // A new report is appended. An edited one replaces every list entry with the same
                // oid, so the table shows the saved values without a reload.
                mastitisAnimalList.add(mSelectedMastitisAnimal);
            } else {
                for(int i = 0; i < mastitisAnimalList.size(); i++){
                    if(mSelectedMastitisAnimal.getOid().equals(mastitisAnimalList.get(i).getOid())){
                        mastitisAnimalList.set(i, mSelectedMastitisAnimal);
                    }
                }
            }

            // Resets the form to new-report mode before the table is redrawn from the updated
            // list.
            clearData();
            initDataTable();

            Feedback.dataSuccess();
        }
    }

    /**
     * Borra los eventos del calendario asociados a una mastitis
     *
     * @param mastitisAnimal La mastitis
     */
    private void removeCalendarEvents(MastitisAnimal mastitisAnimal){
        // A null report is ignored. Otherwise each event returned by getEventos is deleted one by
        // one.
        if(mastitisAnimal != null){
            List<Evento> eventsAux = mastitisAnimal.getEventos();
            for(Evento evento: eventsAux){
                evento.delete();
            }
        }
    }

    /**
     * Añade un evento por cada día que dure el tratamiento
     */
    private void addAppCalendarEventForEachDay() {
        // Guardamos eventos en calendario APP
        int diasTratamiento = 1;
        try {
            diasTratamiento = Integer.parseInt(mInputTreatmentDuration.getText().toString());
        }catch (Exception e){}
        Calendar c = Calendar.getInstance();
        c.setTime(mDatePicked.getTime());
        // The first pass keeps the picked day and each later pass adds one day. Example: duration
        // 3 from day D gives events on D, D+1 and D+2. A lenient Calendar carries a day past the
        // year's end into the next year.
        for (int i = 0; i < diasTratamiento; i++) {
            c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + (i == 0 ? 0 : 1));
            Evento evento = EventoTable.createEventWithDefaultData();
            // Example title: the translated treatment template filled with the translated mastitis
            // word, then ": " and the animal's name, or its code when the name is null.
            evento.setNombre(String.format(I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTO_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_MASTITIS)) + ": " + (mAnimal.getNombre() != null ? mAnimal.getNombre() : mAnimal.getCodigo()));
            evento.setFecha(c.getTime());
            // Links the event to the report, so removeCalendarEvents can find it later through
            // getEventos.
            evento.setMastitisAnimal(mSelectedMastitisAnimal);
            if (mAnimal != null) {
                evento.setAnimalId(mAnimal.getOid());
            }
            // The description becomes the event note only when it is non-empty.
            if (!StringUtils.isEmpty(mInputTreatmentDescription.getText().toString())) {
                evento.setNota(mInputTreatmentDescription.getText().toString());
            }
            evento.linkIfExists();
            evento.save();
        }
    }

    private boolean checkForm() {
        boolean isOk = false;

        // With no animal there is nothing to check the date against, so saving stays unavailable.
        if(mAnimal == null){
            return false;
        }

        Calendar estaFecha = Calendar.getInstance();
        // Stays at now unless the animal has a birth date. The birth-date branch below is only
        // taken when that date exists.
        Calendar nacFecha = Calendar.getInstance();

        if(mAnimal != null && mAnimal.getFechaNacimiento() != null){
            nacFecha.setTime(mAnimal.getFechaNacimiento());
        }

        // Example: for an animal born ten days ago, a date eleven days back fails the birth-date
        // check and a date in the future fails the first check. Any date between the birth date
        // and now passes and clears the error.
        if(mDatePicked.after(estaFecha)){
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
        }else if(mAnimal.getFechaNacimiento() != null && mDatePicked.before(nacFecha)){
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
        }else{
            mInputDate.setError("");
            isOk = true;
        }

        // The save button follows the result, so it is only clickable while the form holds a valid
        // animal and date.
        if(isOk){
            enableButton();
        }else{
            disableButton();
        }

        return isOk;
    }

    public void initAnimalData() {
        if (mAnimal != null) {
            // Shows the animal's code, followed by " - " and the name when a name exists.
            StringBuilder text = new StringBuilder();
            text.append(mAnimal.getCodigo());
            if (mAnimal.getNombre() != null) {
                text.append(" - ");
                text.append(mAnimal.getNombre());
            }
            mInputAnimal.setText(text.toString());

            // Once an animal is set, the buttons read save and delete. clearData sets the report
            // label back.
            mButtonReport.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR));
            mButtonRemove.setText(I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR));
        }
    }

    private void initSwitch() {
        // setChecked calls in setMastitisAnimalData and clearData also fire this listener, so the
        // treatment fields follow the loaded or cleared state.
        mSwitchAnimalInTreatment.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                enableEditTexts();
            } else {
                disableEditTexts();
            }
        });
    }

    /**
     * Duration and description are shown and editable only while the treatment switch is on. The
     * switch also decides whether guardarDatos creates events.
     */
    private void enableEditTexts() {
        mInputTreatmentDuration.setEnabled(true);
        mInputTreatmentDescription.setEnabled(true);
        mInputTreatmentDuration.setVisibility(View.VISIBLE);
        mInputTreatmentDescription.setVisibility(View.VISIBLE);
    }

    private void disableEditTexts() {
        mInputTreatmentDuration.setEnabled(false);
        mInputTreatmentDescription.setEnabled(false);
        mInputTreatmentDuration.setVisibility(View.GONE);
        mInputTreatmentDescription.setVisibility(View.GONE);
    }

    /**
     * Both clickable and enabled are set, so the view neither takes clicks nor shows itself as
     * active while the form is invalid.
     */
    private void enableButton(){
        mButtonReport.setClickable(true);
        mButtonReport.setEnabled(true);
    }

    private void disableButton(){
        mButtonReport.setClickable(false);
        mButtonReport.setEnabled(false);
    }

    /**
     * Genera la tabla con los animales con mastitis
     */
    public void initDataTable() {
        // Rebuilt from mastitisAnimalList at start-up and after each save. The first callback
        // loads the clicked row into the form; the second does nothing.
        mTableData.setData(
                MastitisAnimalTable.getCurrent().generateTableForm(
                        mastitisAnimalList,
                        (mastitisClicked, position) -> setMastitisAnimalData(mastitisClicked),
                        (mastitisClicked, position) -> {
                        }
                )
        );
    }

    private void setMastitisAnimalData(MastitisAnimal mastitisAnimalSelected) {
        // A null report is ignored and leaves the form as it is.
        if (mastitisAnimalSelected != null) {

            // From here on, saving updates this report and removing deletes it.
            mSelectedMastitisAnimal = mastitisAnimalSelected;

            // Animal
            if(mastitisAnimalSelected.getAnimal() != null){
                // The animal is only replaced when the report has one, so a report without an
                // animal keeps whichever animal was chosen before.
                mAnimal = mastitisAnimalSelected.getAnimal();
                initAnimalData();
            }

            // Fecha
            mDatePicked.setTime(mastitisAnimalSelected.getFecha());
            mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mDatePicked.getTime()));

            // Ubre 1
            if(mastitisAnimalSelected.getNivelMastitisUbre01() != null){
                // The stored level is mapped to its position in the list that includes the default
                // entry. A null level selects position 0, which disables that quarter's toggle.
                mSpinnerUbre1.setSelection(NivelMastitisTable.getCurrent().indexOfAllWithDefault(mastitisAnimalSelected.getNivelMastitisUbre01()));
            }else{
                mSpinnerUbre1.setSelection(0);
            }

            // Ubre 2
            if(mastitisAnimalSelected.getNivelMastitisUbre02() != null){
                mSpinnerUbre2.setSelection(NivelMastitisTable.getCurrent().indexOfAllWithDefault(mastitisAnimalSelected.getNivelMastitisUbre02()));
            }else{
                mSpinnerUbre2.setSelection(0);
            }

            // Ubre 3
            if(mastitisAnimalSelected.getNivelMastitisUbre03() != null){
                mSpinnerUbre3.setSelection(NivelMastitisTable.getCurrent().indexOfAllWithDefault(mastitisAnimalSelected.getNivelMastitisUbre03()));
            }else{
                mSpinnerUbre3.setSelection(0);
            }

            // Ubre 4
            if(mastitisAnimalSelected.getNivelMastitisUbre04() != null){
                mSpinnerUbre4.setSelection(NivelMastitisTable.getCurrent().indexOfAllWithDefault(mastitisAnimalSelected.getNivelMastitisUbre04()));
            }else{
                mSpinnerUbre4.setSelection(0);
            }

            // Está en tratamiento switch
            mSwitchAnimalInTreatment.setChecked(mastitisAnimalSelected.getEnTratamiento());

            // Descripción del tratamiento
            mInputTreatmentDescription.setText(StringUtils.getStringNullSafe(mastitisAnimalSelected.getDescripcionTratamiento()));

            // Días del tratamiento
            mInputTreatmentDuration.setText(mastitisAnimalSelected.getDiasTratamiento() != null ? String.valueOf(mastitisAnimalSelected.getDiasTratamiento()) : "");


            // Only a loaded report can be deleted, so the button appears here and clearData hides
            // it again.
            mButtonRemove.setVisibility(View.VISIBLE);
        }
    }

    private void clearData(){
        // mAnimal is cleared before the date text is reset. The date watcher's checkForm then
        // returns false at once instead of checking the new date against the previous animal.
        mAnimal = null;
        mSelectedMastitisAnimal = null;
        mInputAnimal.setText("");
        mDatePicked = Calendar.getInstance();
        // The date is reset to the current moment, like a freshly opened form.
        mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mDatePicked.getTime()));
        mSpinnerUbre1.setSelection(0);
        mSpinnerUbre2.setSelection(0);
        mSpinnerUbre3.setSelection(0);
        mSpinnerUbre4.setSelection(0);
        // Unchecking hides the treatment fields through the switch listener.
        mSwitchAnimalInTreatment.setChecked(false);
        mInputTreatmentDuration.setText("");
        mInputTreatmentDescription.setText("");
        mButtonReport.setText(I18nUtils.getTranslatedResource(R.string.TR_REPORTAR));
        disableButton();
        mButtonRemove.setVisibility(View.GONE);
    }



}
