/*
 * Lets the user create or edit an event or task, optionally tied to one animal, saves it and then
 * forces a synchronization. The static start overloads put either an event OID (edit mode) or an
 * animal OID in the intent. onCreate finds the views, fills both spinners from their tables, and
 * only then runs initData, which loads the event and animal and applies selections, the switch
 * state and the date to widgets that are already populated. The date picker, setDateIntoEditText
 * and the save handler share calendarDate and the date field's error text. After saving,
 * launchManualSynchronization runs and every synchronization callback closes the screen.
 */
package com.zenmeren.controlganadero.legacy.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.events.adapters.EventUserTypeAdapter;
import com.zenmeren.controlganadero.legacy.events.adapters.RepetitionTypeAdapter;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.Evento;
import com.zenmeren.controlganadero.legacy.model.EventoTable;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.TipoAvisoEvento;
import com.zenmeren.controlganadero.legacy.model.TipoEventoUsuarioTable;
import com.zenmeren.controlganadero.legacy.model.TipoRepeticionTable;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_NUEVO_EVENTO)
@CGLayoutResource(resourceId = R.layout.activity_create_event_task)
public class CreateEventTaskActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {
    /**
     * Intent extra keys. When an extra is absent, the lookups in initData use Long.MIN_VALUE as
     * the key, and a null result selects the no-event or no-animal path.
     */
    private static final String EVENT_OID = "EVENT_OID";
    private static final String ANIMAL_OID = "ANIMAL_OID";
    /**
     * Set only by initData when an existing event was loaded. It picks the edit titles and makes
     * save update currentEvent instead of creating a new object.
     */
    private boolean isEdit = false;
    //Vars
    private Evento currentEvent;
    /**
     * Animal from the ANIMAL_OID extra. When present it is shown in the header, attached to the
     * saved event, and its birth date is the lower bound for the event date.
     */
    private Animal mAnimal;
    /**
     * The picker overwrites only year, month and day, so the time of day inherited from the
     * event's date stays and takes part in the birth date comparisons.
     */
    private Calendar calendarDate = Calendar.getInstance();
    //elements
    private I18nMaterialEditText mInputName;
    private I18nMaterialEditText mInputDate;
    private AppCompatSpinner mSpinnerRepetition;
    private RepetitionTypeAdapter mAdapterRepetitionType;

    private I18nMaterialEditText mInputNotes;
    private Button mButtonSave;

    private SwitchCompat mSwitchAsTask;
    private AppCompatSpinner mSpinnerEventUserType;
    private EventUserTypeAdapter mAdapterEventUserType;
    private SimpleDateFormat sdfDate;
    private SimpleDateFormat sdfDay;
    /**
     * Created on the UI thread, so the posted progress dialog and finish calls run there.
     */
    private Handler mHandler;

    private ViewGroup mContainerAnimalData;
    private TextView mTextAnimalName;
    private TextView mTextAnimalCode;

    /**
     * Call to launch Activity adding an event to the selected farm
     *
     * @param context Application context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CreateEventTaskActivity.class);
        context.startActivity(intent);
    }

    /**
     * Call to launch Activity editing a event
     *
     * @param context Application context
     * @param eventId Event OID
     */
    public static void start(Context context, long eventId) {
        Intent intent = new Intent(context, CreateEventTaskActivity.class);
        intent.putExtra(EVENT_OID, eventId);
        context.startActivity(intent);
    }

    public static void start(Context context, Animal mAnimal) {
        Intent intent = new Intent(context, CreateEventTaskActivity.class);
        intent.putExtra(ANIMAL_OID, mAnimal.getOid());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSynchronizationPerformedListener(this);
        // Order matters: initComponents finds the spinners the next two methods fill, and initData
        // sets spinner selections, which needs the adapters attached first.
        initComponents();
        initSpinnerRepetition();
        initSpinnerEventUserType();
        initData();
        initButtons();
    }

    private void initComponents() {
        mHandler = new Handler();
        // Both formats use the device locale; setDateIntoEditText joins them as the weekday name,
        // then day, full month name and year.
        sdfDate = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        sdfDay = new SimpleDateFormat("EEEE", Locale.getDefault());

        // Writes the picked day into calendarDate and refreshes the text, which also re-runs the
        // birth date check.
        final DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            calendarDate.set(Calendar.YEAR, year);
            calendarDate.set(Calendar.MONTH, monthOfYear);
            calendarDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            setDateIntoEditText(calendarDate.getTime());
        };

        mInputName = findViewById(R.id.et_create_event_task_name);
        mInputDate = findViewById(R.id.et_create_event_task_date);
        mInputDate.setOnClickListener(v -> {
            // Opens on the date currently held rather than on today.
            final DatePickerDialog dpd = DatePickerDialog.newInstance(
                    dateSetListener,
                    calendarDate.get(Calendar.YEAR),
                    calendarDate.get(Calendar.MONTH),
                    calendarDate.get(Calendar.DAY_OF_MONTH)
            );
            dpd.setVersion(DatePickerDialog.Version.VERSION_2);
            dpd.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
            dpd.setAccentColor(getResources().getColor(R.color.primary));
            dpd.setCancelColor(getResources().getColor(R.color.accent));
            dpd.setOkColor(getResources().getColor(R.color.primary));
            dpd.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
        });

        mSpinnerRepetition = findViewById(R.id.et_create_event_task_repetition);


        mSwitchAsTask = findViewById(R.id.switch_create_event_task_as_task);
        mSwitchAsTask.setText(I18nUtils.getTranslatedResource(R.string.TR_CREAR_COMO_TAREA));
        // Task titles when checked, event titles otherwise, with isEdit choosing new or edit
        // wording. initData flips the switch before isEdit becomes true, so it sets the title
        // again itself afterwards.
        mSwitchAsTask.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(isEdit ? R.string.TR_EDITAR_TAREA : R.string.TR_NUEVA_TAREA));
            } else {
                getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(isEdit ? R.string.TR_EDITAR_EVENTO : R.string.TR_NUEVO_EVENTO));
            }
        });
        // A new entry defaults to a plain event; since the switch is already off, the listener
        // does not fire here.
        mSwitchAsTask.setChecked(false);
        mSpinnerEventUserType = findViewById(R.id.et_create_event_task_event_type_user);

        mInputNotes = findViewById(R.id.et_create_event_task_notes);
        mButtonSave = findViewById(R.id.edit_profile_button_save);

        mContainerAnimalData = findViewById(R.id.container_create_event_animal_data);
        mTextAnimalName = findViewById(R.id.tv_create_event_animal_name);
        mTextAnimalCode = findViewById(R.id.tv_create_event_animal_code);
    }

    private void initButtons() {
        mButtonSave.setOnClickListener(v -> {
            // Users without edit rights get a notice, and nothing is validated or saved.
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }

            // setDateIntoEditText sets an empty error when the date is accepted, so only a
            // non-empty message blocks the save; the user already sees that message on the field.
            if (mInputDate.getError() != null && !mInputDate.getError().toString().isEmpty()) {
                return;
            }

            // Defaults to now, but is only compared when an animal is attached.
            Calendar mBirthCalendar = Calendar.getInstance();
            if (mAnimal != null) {
                mBirthCalendar.setTime(mAnimal.getFechaNacimiento());
            }

            // Each failed rule shows a dialog and leaves the form open for correction.
            if (StringUtils.isEmpty(mInputName.getText().toString())) {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NOMBRE_EVENTO_OBLIGATORIO));
            } else if (mAnimal != null && calendarDate.before(mBirthCalendar)) {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
            }
            else {
                // Disabled so repeated taps cannot save twice. It is not re-enabled because every
                // synchronization callback finishes the activity.
                mButtonSave.setClickable(false);
                mHandler.post(() ->
                        showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_GUARDANDO_EVENTO)));
                // In create mode a new object is built here instead of using the placeholder from
                // initData, so every field below is written explicitly.
                Evento evento = isEdit ? currentEvent : EventoTable.getCurrent().createNewObject();
                evento.setNombre(mInputName.getText().toString());
                evento.setFecha(calendarDate.getTime());
                evento.setFinca(FincaTable.getSelectedFarm());
                evento.setUser(UserTable.getCurrentUser());
                // Spinner item ids are stored directly as the foreign keys; initData maps them
                // back to positions by subtracting one.
                evento.setTipoRepeticionId(mSpinnerRepetition.getSelectedItemId());
                evento.setTipoEventoUsuariosId(mSpinnerEventUserType.getSelectedItemId());
                // An already completed task stays completed when edited with the switch still on.
                // Otherwise the switch chooses an open task or a plain event, so turning it off
                // drops task status entirely. In create mode currentEvent is the placeholder, and
                // its notice type is null-checked first.
                if (currentEvent.getTipoAvisoEvento()!=null && currentEvent.getTipoAvisoEvento().getOid().equals(TipoAvisoEvento.TAREA_REALIZADA)&&mSwitchAsTask.isChecked()){
                    evento.setTipoAvisoEventoId(TipoAvisoEvento.TAREA_REALIZADA);
                }else{
                    evento.setTipoAvisoEventoId(mSwitchAsTask.isChecked() ? TipoAvisoEvento.TAREA_SIN_REALIZAR : TipoAvisoEvento.NO_TAREA); // 1 = Evento, 2 = Tarea, 3 = TareaCompletada
                }

                evento.setNota(mInputNotes.getText().toString());
                // Without an animal the animal id is left untouched, so editing keeps any existing
                // link.
                if (mAnimal != null) {
                    evento.setAnimalId(mAnimal.getOid());
                }
                // Same linkIfExists-then-save order as the mark-as-done action in
                // DetailEventTaskActivity; the forced sync that follows triggers the callbacks
                // that close this screen.
                evento.linkIfExists();
                evento.save();
                // Force synchronization
                launchManualSynchronization();
            }
        });
    }

    private void initSpinnerRepetition() {
        // Types are listed in the order findAll returns them. Positions must equal id minus one
        // for the selection in initData to be right.
        mAdapterRepetitionType = new RepetitionTypeAdapter(getContext(), TipoRepeticionTable.getCurrent().findAll(), false);
        mAdapterRepetitionType.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        mSpinnerRepetition.setAdapter(mAdapterRepetitionType);
    }

    private void initSpinnerEventUserType() {
        mAdapterEventUserType = new EventUserTypeAdapter(getContext(), TipoEventoUsuarioTable.getCurrent().findAll(), false);
        mAdapterEventUserType.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        mSpinnerEventUserType.setAdapter(mAdapterEventUserType);
    }

    private void initData() {
        currentEvent = (Evento) EventoTable.getCurrent().findOneByPk(getIntent().getLongExtra(EVENT_OID, Long.MIN_VALUE));

        if (currentEvent == null) {
            currentEvent = EventoTable.getCurrent().createNewObject();
        } else {
            mInputName.setText(currentEvent.getNombre());
            mInputNotes.setText(currentEvent.getNota());
            // Maps a stored id to a spinner position by subtracting one; for example, repetition
            // id 3 selects position 2.
            mSpinnerRepetition.setSelection((int) (currentEvent.getTipoRepeticionId() - 1));
            mSpinnerEventUserType.setSelection((int) (currentEvent.getTipoEventoUsuariosId() - 1));
            mSwitchAsTask.setChecked(currentEvent.getTipoAvisoEventoId() != TipoAvisoEvento.NO_TAREA);
            isEdit = true;

            if (currentEvent.getTipoAvisoEventoId().equals(TipoAvisoEvento.NO_TAREA)) {
                getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(isEdit ? R.string.TR_EDITAR_EVENTO : R.string.TR_NUEVO_EVENTO));
            } else {
                getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(isEdit ? R.string.TR_EDITAR_TAREA : R.string.TR_NUEVA_TAREA));
            }
        }
        // Runs in both modes, so the picker and validation start from the event's own date.
        calendarDate.setTime(currentEvent.getFecha());
        setDateIntoEditText(currentEvent.getFecha());

        // Loaded after the setDateIntoEditText call above, so that first call sees mAnimal as null
        // and sets no birth date error. The check applies from the next picked date and again at
        // save.
        mAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(getIntent().getLongExtra(ANIMAL_OID, Long.MIN_VALUE));
        if (mAnimal != null) {
            mContainerAnimalData.setVisibility(View.VISIBLE);
            mTextAnimalName.setText(StringUtils.getStringNullSafe(mAnimal.getNombre()));
            mTextAnimalCode.setText(StringUtils.getStringNullSafe(mAnimal.getCodigo()));
        } else {
            mContainerAnimalData.setVisibility(View.GONE);
        }
    }

    /**
     * A date before the animal's birth puts a message in the field's error, which the save handler
     * treats as blocking; an empty error string marks the date as accepted. Today's date is shown
     * only as the translated word for today, without the date itself.
     */
    private void setDateIntoEditText(Date date) {
        if (mAnimal != null && isDateBefore(date, mAnimal.getFechaNacimiento())) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
        }
        else {
            mInputDate.setError("");
        }
        if (DateUtils.isToday(date.getTime())) {
            mInputDate.setText(I18nUtils.getTranslatedResource(R.string.TR_HOY));
        } else {
            mInputDate.setText(String.format("%s, %s", sdfDay.format(date), sdfDate.format(date)));
        }
    }

    /**
     * Compares full instants including time of day, so a moment earlier on the birth day itself
     * still counts as before.
     */
    private boolean isDateBefore(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);

        return c1.before(c2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregistering in onPause, so sync callbacks are received only between resume
        // and pause.
        registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAsSynchronizationListener();
    }

    @Override
    public void infoUpdated() {
        // Success gives data-saved feedback and closes the screen. The three failure callbacks
        // below close it without feedback, since save already ran before the sync started.
        mHandler.post(() -> {
            Feedback.dataSuccess();
            finish();
        });
    }

    @Override
    public void infoUpdatedWithErrors(String errorMessage) {
        mHandler.post(this::finish);
    }

    @Override
    public void errorUpdatingInfo() {
        mHandler.post(this::finish);
    }

    @Override
    public void authErrorUpdatingInfo() {
        mHandler.post(this::finish);
    }
}
