/*
 * Records mastitis findings for a female animal: the udder level of each of four quarters, the
 * date, and optional treatment details. The same screen lists every stored record and lets the
 * user edit or delete one. Saving writes the record through AnimalManager. When treatment is on
 * and a duration is given, it rebuilds one calendar event per treatment day, then resets the form
 * and refreshes the table. The fields mAnimal, mSelectedMastitisAnimal and mDatePicked hold the
 * form state that checkForm, guardarDatos and setMastitisAnimalData read and write.
 */
package com.zenmeren.controlganadero.legacy.adddata.mastitis;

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
import com.zenmeren.controlganadero.legacy.adddata.mastitis.adapter.MastitisLevelAdapter;
import com.zenmeren.controlganadero.legacy.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.CGTableView;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.Evento;
import com.zenmeren.controlganadero.legacy.model.EventoTable;
import com.zenmeren.controlganadero.legacy.model.MastitisAnimal;
import com.zenmeren.controlganadero.legacy.model.MastitisAnimalTable;
import com.zenmeren.controlganadero.legacy.model.NivelMastitis;
import com.zenmeren.controlganadero.legacy.model.NivelMastitisTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.activity_mastitis_production)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_MASTITIS_MASIVO)
public class MastitisProductionActivity extends CGanaderoToolbarBaseActivity implements View.OnClickListener {

	/**
	 * Intent extra key for the primary key of a record to open for editing; only the second start
	 * overload sets it.
	 */
	private static final String ARG_MASTITIS_ID = "ARG_MASTITIS_ID";

	/**
	 * Animal chosen for the form; null until one is picked in the search screen or loaded from a
	 * record, and checkForm refuses to pass while it is null.
	 */
	private Animal mAnimal;
	/**
	 * Record being edited; null means the next save creates a new MastitisAnimal, and clearData
	 * sets it back to null after each save.
	 */
	private MastitisAnimal mSelectedMastitisAnimal;

	private I18nMaterialEditText mInputAnimal;
	private I18nMaterialEditText mInputDate;
	private I18nMaterialEditText mInputTreatmentDuration;
	private I18nMaterialEditText mInputTreatmentDescription;

	private I18nTextView mButtonReport;
	private I18nTextView mButtonRemove;
	private SwitchCompat mSwitchAnimalInTreatment;
	private AppCompatSpinner mSpinnerUbre1;
	private AppCompatSpinner mSpinnerUbre2;
	private AppCompatSpinner mSpinnerUbre3;
	private AppCompatSpinner mSpinnerUbre4;

	private ToggleButton mButtonUbre1;
	private ToggleButton mButtonUbre2;
	private ToggleButton mButtonUbre3;
	private ToggleButton mButtonUbre4;

	private CGTableView mTableData;

	/**
	 * The date that gets saved; the date field's text only mirrors it, and checkForm validates
	 * this Calendar, not the text.
	 */
	private Calendar mDatePicked;

	/**
	 * In-memory rows for the table; guardarDatos appends or replaces entries here after saving
	 * instead of reloading from storage.
	 */
	private List<MastitisAnimal> mastitisAnimalList;

	/**
	 * Request code passed to the animal search screen; onActivityResult handles only this code
	 * itself and hands all others to the superclass.
	 */
	public final int SEARCH_ANIMAL_REQUEST_CODE = 4898;


	public static void start(Context context) {
		Intent starter = new Intent(context, MastitisProductionActivity.class);
		context.startActivity(starter);
	}

	/**
	 * Opens the form with an existing record loaded; initArgs looks up mastitisId and fills the
	 * form if that record exists.
	 */
	public static void start(Context context, long mastitisId) {
		Intent starter = new Intent(context, MastitisProductionActivity.class);
		starter.putExtra(ARG_MASTITIS_ID, mastitisId);
		context.startActivity(starter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initAttr();
		this.initComponents();
        this.initData();
		this.initSpinners();
		this.initEditTexts();
		this.initSwitch();
		this.initButton();
		this.disableButton();
		this.disableEditTexts();
		this.disableMastitisButtons();
		this.initArgs();
        this.initDataTable();
	}

	private void initAttr() {
		this.mastitisAnimalList = new ArrayList<>();
	}

	private void initArgs() {
		// Long.MIN_VALUE is the default when the form was started without an id; the form stays
		// blank whenever the lookup returns null.
		long mastitisId = getIntent().getLongExtra(ARG_MASTITIS_ID, Long.MIN_VALUE);
		this.mSelectedMastitisAnimal = (MastitisAnimal) MastitisAnimalTable.getCurrent().findOneByPk(mastitisId);
		if (this.mSelectedMastitisAnimal != null) {
			this.setMastitisAnimalData(this.mSelectedMastitisAnimal);
		}
	}

	/**
	 * The toggle buttons only show which quarters have a level; they never react to taps, and the
	 * spinner listeners drive their enabled state and color.
	 */
	private void disableMastitisButtons() {
		this.mButtonUbre1.setClickable(false);
		this.mButtonUbre2.setClickable(false);
		this.mButtonUbre3.setClickable(false);
		this.mButtonUbre4.setClickable(false);
	}

	private void initEditTexts() {
		// The animal field is not focusable, so a tap opens the female-only search for a result
		// instead of showing a keyboard.
		this.mInputAnimal.setOnClickListener(view -> SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.FEMALE_ONLY, SEARCH_ANIMAL_REQUEST_CODE));
	}

	private void initSpinners() {
		// All four spinners share one adapter over the list that includes the default entry.
		// Position 0 is the "no level" choice that guardarDatos saves as null and that
		// setMastitisAnimalData selects for a quarter with no level.
		ArrayList<NivelMastitis> mastitisLevels = NivelMastitisTable.getCurrent().findAllWithDefault();

		final MastitisLevelAdapter mastitisLevelAdapter = new MastitisLevelAdapter(this, mastitisLevels, false);
		this.mSpinnerUbre1.setAdapter(mastitisLevelAdapter);
		this.mSpinnerUbre2.setAdapter(mastitisLevelAdapter);
		this.mSpinnerUbre3.setAdapter(mastitisLevelAdapter);
		this.mSpinnerUbre4.setAdapter(mastitisLevelAdapter);

		final ArrayList<AppCompatSpinner> spinners = new ArrayList<>();
		spinners.add(this.mSpinnerUbre1);
		spinners.add(this.mSpinnerUbre2);
		spinners.add(this.mSpinnerUbre3);
		spinners.add(this.mSpinnerUbre4);

		final ArrayList<ToggleButton> buttons = new ArrayList<>();
		buttons.add(this.mButtonUbre1);
		buttons.add(this.mButtonUbre2);
		buttons.add(this.mButtonUbre3);
		buttons.add(this.mButtonUbre4);

		for (int i = 0; i < spinners.size(); i++) {
			// Copied into a final local so each anonymous listener keeps its own quarter index, 0
			// to 3.
			final int finalI = i;
			spinners.get(i).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Choosing the first entry marks the quarter as having no level: its toggle is
					// disabled with red text. Any other entry enables it with white text. The
					// listener also fires on programmatic setSelection calls from clearData and
					// setMastitisAnimalData.
					if (position == 0) {
						buttons.get(finalI).setEnabled(false);
						buttons.get(finalI).setTextColor(getResources().getColor(R.color.color_B71C1C));
						spinners.get(finalI).setSelected(false);
					} else {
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
				// Long.MIN_VALUE means the search screen returned no id; that case shows an
				// unexpected-error toast and leaves the current animal unchanged.
				long selectedAnimalId = data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE);
				if (selectedAnimalId != Long.MIN_VALUE) {
					Animal selectedAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(selectedAnimalId);
					this.mAnimal = selectedAnimal;
					// Showing the animal also relabels the report button as save, and checkForm
					// then enables it if the date is valid for this animal.
					this.initAnimalData();
					this.checkForm();
				} else {
					Toast.makeText(MastitisProductionActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO), Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			// Results for other request codes go to the superclass; a cancelled search for this
			// code is ignored.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void initComponents() {
		this.mInputAnimal = findViewById(R.id.et_mastitis_production_animal);
		this.mInputAnimal.setFocusable(false);
		this.mInputDate = findViewById(R.id.et_mastitis_production_date);
		// Every change to the date text, including the ones made in code by chooseDate, clearData
		// and setMastitisAnimalData, re-runs checkForm so the save button tracks the date.
		this.mInputDate.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				checkForm();
			}
		});

		this.mSpinnerUbre1 = findViewById(R.id.spinner_mastitis_production_nivel_ubre1);
		this.mSpinnerUbre2 = findViewById(R.id.spinner_mastitis_production_nivel_ubre2);
		this.mSpinnerUbre3 = findViewById(R.id.spinner_mastitis_production_nivel_ubre3);
		this.mSpinnerUbre4 = findViewById(R.id.spinner_mastitis_production_nivel_ubre4);

		this.mSwitchAnimalInTreatment = findViewById(R.id.sw_mastitis_production_treatment_switch);
		this.mInputTreatmentDuration = findViewById(R.id.et_mastitis_production_treatment_duration);
		this.mInputTreatmentDescription = findViewById(R.id.et_mastitis_production_treatment_description);

		this.mButtonReport = findViewById(R.id.bt_mastitis_production_report);
		this.mButtonRemove = findViewById(R.id.bt_mastitis_production_remove);
		// Hidden until a stored record is loaded into the form; only then is there something to
		// delete.
		this.mButtonRemove.setVisibility(View.GONE);

		this.mButtonUbre1 = findViewById(R.id.tb_mastitis_production_nivel_ubre1);
		this.mButtonUbre2 = findViewById(R.id.tb_mastitis_production_nivel_ubre2);
		this.mButtonUbre3 = findViewById(R.id.tb_mastitis_production_nivel_ubre3);
		this.mButtonUbre4 = findViewById(R.id.tb_mastitis_production_nivel_ubre4);

		this.mTableData = findViewById(R.id.table_mastitis_data);

	}

	private void initData(){
		// Replaces the empty list from initAttr with every stored mastitis record; the table is
		// built from this list.
		this.mastitisAnimalList = MastitisAnimalTable.getCurrent().findAll();
		this.mDatePicked = Calendar.getInstance();
		this.mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(this.mDatePicked.getTime()));
		// mAnimal is still null at this point, so this call leaves the animal field and button
		// labels unchanged.
		this.initAnimalData();
		this.mInputDate.setOnClickListener(this);
	}

	private void initButton() {
		this.mButtonReport.setOnClickListener(this);
		this.mButtonRemove.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_mastitis_production_report:
				guardarDatos();
				break;

			case R.id.et_mastitis_production_date:
				chooseDate();
				break;
			case R.id.bt_mastitis_production_remove:
				// Deletion needs the same permission as saving. After the user confirms, the
				// record and its events are removed and the screen closes, so mastitisAnimalList
				// is never updated for a removal.
				if (PermissionManager.getInstance().canAddOrModifyData()) {
					DialogUtils.showDialogWithListener(this.mButtonRemove.getContext(), I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_MASTITIS), I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_MASTITIS_CONFIRMAR),
							(dialogInterface, i) -> {
						this.removeActiveMastitis();
						finish();
					});
				} else {
					showActionNotAllowedDialog();
				}
				break;

			default:
				break;

		}

	}

	/**
	 * Deletes the record's calendar events before the record itself. The toast uses the
	 * application context because the activity finishes right after this call.
	 */
	private void removeActiveMastitis() {
		this.removeCalendarEvents(this.mSelectedMastitisAnimal);
		AnimalManager.getInstance().removeMastitisAnimal(this.mSelectedMastitisAnimal);
		Toast.makeText(this.baseApplication, I18nUtils.getTranslatedResource(R.string.TR_MASTITIS_ELIMINADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();

	}


	private void chooseDate() {
		// The picker opens on the current picked date; today is used only if none exists yet.
		Calendar calendar = this.mDatePicked != null ? this.mDatePicked : Calendar.getInstance();

		DatePickerDialog datePickerDialog =
				DatePickerDialog.newInstance((view1, year, monthOfYear, dayOfMonth) -> {
					// monthOfYear arrives zero-based, the same as Calendar.MONTH, so it is stored
					// unchanged; setting the text then triggers checkForm through the watcher.
					this.mDatePicked = createCalendarFrom(year, monthOfYear, dayOfMonth);
					this.mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mDatePicked.getTime()));
				},
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)
                );
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
		datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        datePickerDialog.setAccentColor(0xFF4CB767);
        datePickerDialog.setCancelColor(0xFF000000);
        datePickerDialog.setOkColor(0xFFE53935);
        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");

	}

	/**
	 * Keeps the current time of day and replaces only year, month and day. For example, picking
	 * today at 10:00 yields today at about 10:00, which is not after the "now" that checkForm
	 * builds later, so today passes the future-date check.
	 */
	private Calendar createCalendarFrom(int pYear, int pMonth, int pDay) {
		Calendar pceDate = Calendar.getInstance();
		pceDate.set(Calendar.YEAR, pYear);
		pceDate.set(Calendar.MONTH, pMonth);
		pceDate.set(Calendar.DAY_OF_MONTH, pDay);
		return pceDate;
	}

	private void guardarDatos() {
		if (!PermissionManager.getInstance().canAddOrModifyData()) {
			showActionNotAllowedDialog();
			return;
		}
		// A duration, when given, must be a whole number of at most six digits, as in the other
		// forms; any other text could not be stored, so nothing is saved.
		String treatmentDuration = this.mInputTreatmentDuration.getText().toString();
		if (!StringUtils.isEmpty(treatmentDuration) && (treatmentDuration.length() > 6 || !TextUtils.isDigitsOnly(treatmentDuration))) {
			return;
		}
		// checkForm both validates and updates the button state; nothing is written unless the
		// animal is set and the date is neither in the future nor before the birth date.
		if (this.checkForm()) {
			boolean isNew = false;
			if (this.mSelectedMastitisAnimal == null) {
				this.mSelectedMastitisAnimal = new MastitisAnimal();
				isNew = true;
			}


			this.mSelectedMastitisAnimal.setFecha(this.mDatePicked.getTime());

			this.mSelectedMastitisAnimal.setAnimal(this.mAnimal);

			this.mSelectedMastitisAnimal.setEnTratamiento(this.mSwitchAnimalInTreatment.isChecked());

			if (!StringUtils.isEmpty(this.mInputTreatmentDuration.getText().toString()))
				this.mSelectedMastitisAnimal.setDiasTratamiento(Integer.parseInt(this.mInputTreatmentDuration.getText().toString()));

			this.mSelectedMastitisAnimal.setDescripcionTratamiento(this.mInputTreatmentDescription.getText().toString());

			// An item id of 0 counts as "no level" and is stored as null, so a quarter can be
			// cleared by choosing the first entry again.
			if (this.mSpinnerUbre1.getSelectedItem() == null || this.mSpinnerUbre1.getSelectedItemId() == 0) {
				this.mSelectedMastitisAnimal.setNivelMastitisUbre01(null);
			} else {
				this.mSelectedMastitisAnimal.setNivelMastitisUbre01((NivelMastitis) this.mSpinnerUbre1.getSelectedItem());
			}

			if (this.mSpinnerUbre2.getSelectedItem() == null || this.mSpinnerUbre2.getSelectedItemId() == 0) {
				this.mSelectedMastitisAnimal.setNivelMastitisUbre02(null);
			} else {
				this.mSelectedMastitisAnimal.setNivelMastitisUbre02((NivelMastitis) this.mSpinnerUbre2.getSelectedItem());
			}

			if (this.mSpinnerUbre3.getSelectedItem() == null || this.mSpinnerUbre3.getSelectedItemId() == 0) {
				this.mSelectedMastitisAnimal.setNivelMastitisUbre03(null);
			} else {
				this.mSelectedMastitisAnimal.setNivelMastitisUbre03((NivelMastitis) this.mSpinnerUbre3.getSelectedItem());
			}

			if (this.mSpinnerUbre4.getSelectedItem() == null || this.mSpinnerUbre4.getSelectedItemId() == 0) {
				this.mSelectedMastitisAnimal.setNivelMastitisUbre04(null);
			} else {
				this.mSelectedMastitisAnimal.setNivelMastitisUbre04((NivelMastitis) this.mSpinnerUbre4.getSelectedItem());
			}

			// Links and saves the record before creating events, because each event points at this
			// record.
			this.mSelectedMastitisAnimal.linkIfExists();
			AnimalManager.getInstance().saveMastitisAnimal(this.mSelectedMastitisAnimal);

			// Events are rebuilt only when treatment is on and a duration is given; otherwise
			// existing events stay as they are. A duration of "0" deletes the old events and
			// creates none.
			if (this.mSwitchAnimalInTreatment.isChecked() && !StringUtils.isEmpty(this.mInputTreatmentDuration.getText().toString())) {
				this.removeCalendarEvents(this.mSelectedMastitisAnimal);
				this.addAppCalendarEventForEachDay();
			}
			this.launchManualSynchronization();

			// A new record is appended. An edited record replaces every entry with the same oid,
			// so the table shows the saved object without a reload.
			if (isNew) {
				mastitisAnimalList.add(this.mSelectedMastitisAnimal);
			} else {
				for (int i = 0; i < mastitisAnimalList.size(); i++) {
					if (this.mSelectedMastitisAnimal.getOid().equals(mastitisAnimalList.get(i).getOid())) {
						mastitisAnimalList.set(i, this.mSelectedMastitisAnimal);
					}
				}
			}

			// The form is reset to a blank new entry after each successful save, and the table is
			// rebuilt from the updated list.
			clearData();
			initDataTable();
			Feedback.dataSuccess();
		}
	}

	private void removeCalendarEvents(MastitisAnimal pMastitisAnimal) {
		// A null record, such as one not yet saved, has no events, so nothing happens.
		if (pMastitisAnimal != null) {
			for (Evento evento : pMastitisAnimal.getEventos()) {
				evento.delete();
			}
		}
	}

	private void addAppCalendarEventForEachDay() {
		int nDias;
		// The value was already checked in guardarDatos as at most six digits. The fallback of 1
		// covers only text that still fails to parse.
		try {
			nDias = Integer.parseInt(this.mInputTreatmentDuration.getText().toString());
		} catch (Exception ex) {
			nDias = 1;
		}

		// Works on a copy so that advancing through the days never moves mDatePicked.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(this.mDatePicked.getTime());
		// For a duration of 3 and a picked day D, events fall on D, D+1 and D+2; the first pass
		// skips the add so day one is the picked date itself.
		for (int i = 0; i < nDias; i++) {
			// One event per consecutive treatment day, starting on the picked date
			if (i > 0) {
				calendar.add(Calendar.DAY_OF_YEAR, 1);
			}
			Evento evento = EventoTable.createEventWithDefaultData();
			// The title is the translated treatment label followed by the animal's name, or its
			// code when it has no name.
			evento.setNombre(String.format(I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTO_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_MASTITIS)) + ": " + (this.mAnimal.getNombre() != null ? this.mAnimal.getNombre() : this.mAnimal.getCodigo()));
			evento.setFecha(calendar.getTime());
			evento.setMastitisAnimal(this.mSelectedMastitisAnimal);
			if (this.mAnimal != null) {
				evento.setAnimalId(this.mAnimal.getOid());
			}
			if (!StringUtils.isEmpty(this.mInputTreatmentDescription.getText().toString())) {
				evento.setNota(this.mInputTreatmentDescription.getText().toString());
			}
			evento.linkIfExists();
			evento.save();
		}

	}

	private boolean checkForm() {
		// Returns false before touching the date error or the button when no animal is chosen.
		if (this.mAnimal == null) {
			return false;
		}
		Calendar today = Calendar.getInstance();
		// Defaults to now, but the birth-date branch only runs when a birth date exists, so this
		// default never enters the comparison.
		Calendar fechaNacimiento = Calendar.getInstance();
		if (this.mAnimal != null && this.mAnimal.getFechaNacimiento() != null) {
			fechaNacimiento.setTime(this.mAnimal.getFechaNacimiento());
		}

		boolean isCorrect = true;

		// Compares full timestamps: a date after this moment is rejected as future. A date before
		// the animal's birth timestamp is rejected as earlier than birth. An empty error string
		// clears any earlier message.
		if (this.mDatePicked.after(today)) {
			this.mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
			isCorrect = false;
		} else if (this.mAnimal.getFechaNacimiento() != null && this.mDatePicked.before(fechaNacimiento)) {
			this.mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
			isCorrect = false;
		} else {
			this.mInputDate.setError("");
		}

		if (isCorrect) {
			this.enableButton();
		} else {
			this.disableButton();
		}

		return isCorrect;
	}

	/**
	 * Shows the primary code, plus " - name" when the animal has a name. Once an animal is set,
	 * the buttons get their save and delete labels.
	 */
	public void initAnimalData() {
		if (this.mAnimal != null) {
			StringBuilder text = new StringBuilder();
			text.append(this.mAnimal.getPrimaryCode());
			if (this.mAnimal.getNombre() != null) {
				text.append(" - ");
				text.append(this.mAnimal.getNombre());
			}
			this.mInputAnimal.setText(text.toString());
			this.mButtonReport.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR));
			this.mButtonRemove.setText(I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR));
		}
	}

	private void initSwitch() {
		// Turning treatment on shows and enables the duration and description fields; turning it
		// off hides and disables them but keeps their text.
		this.mSwitchAnimalInTreatment.setOnCheckedChangeListener((compoundButton, isChecked) -> {
			if (isChecked) {
				enableEditTexts();
			} else {
				disableEditTexts();
			}
		});
	}

	private void enableEditTexts() {
		this.mInputTreatmentDuration.setEnabled(true);
		this.mInputTreatmentDescription.setEnabled(true);
		this.mInputTreatmentDuration.setVisibility(View.VISIBLE);
		this.mInputTreatmentDescription.setVisibility(View.VISIBLE);
	}

	private void disableEditTexts() {
		this.mInputTreatmentDuration.setEnabled(false);
		this.mInputTreatmentDescription.setEnabled(false);
		this.mInputTreatmentDuration.setVisibility(View.GONE);
		this.mInputTreatmentDescription.setVisibility(View.GONE);
	}

	private void enableButton() {
		this.mButtonReport.setClickable(true);
		this.mButtonReport.setEnabled(true);
	}

	private void disableButton() {
		this.mButtonReport.setClickable(false);
		this.mButtonReport.setEnabled(false);
	}

	/**
	 * Rebuilds the table from mastitisAnimalList. A row click loads that record into the form; the
	 * second row callback does nothing.
	 */
	public void initDataTable() {
		this.mTableData.setData(MastitisAnimalTable.getCurrent().generateTableForm(this.mastitisAnimalList,
				//Clic en el registro de mastitis
				(object, position) -> setMastitisAnimalData(object),
				(object, position) -> {

				}));
	}

	private void setMastitisAnimalData(MastitisAnimal pMastitisAnimal) {
		if (pMastitisAnimal != null) {
			this.mSelectedMastitisAnimal = pMastitisAnimal;

			// A record without an animal keeps whatever animal is already in the form.
			if (pMastitisAnimal.getAnimal() != null) {
				this.mAnimal = pMastitisAnimal.getAnimal();
				this.initAnimalData();
			}

			// Sets the existing Calendar in place, so mDatePicked must already exist; the text
			// change then re-runs checkForm.
			this.mDatePicked.setTime(pMastitisAnimal.getFecha());
			this.mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mDatePicked.getTime()));

			// A quarter with no stored level goes back to the empty first entry.
			if (pMastitisAnimal.getNivelMastitisUbre01() != null) {
				// indexOfAllWithDefault gives the level's position in the same default-including
				// list the spinner adapter uses, so the stored level is shown selected.
				this.mSpinnerUbre1.setSelection(NivelMastitisTable.getCurrent().indexOfAllWithDefault(pMastitisAnimal.getNivelMastitisUbre01()));
			} else {
				this.mSpinnerUbre1.setSelection(0);
			}
			if (pMastitisAnimal.getNivelMastitisUbre02() != null) {
				this.mSpinnerUbre2.setSelection(NivelMastitisTable.getCurrent().indexOfAllWithDefault(pMastitisAnimal.getNivelMastitisUbre02()));
			} else {
				this.mSpinnerUbre2.setSelection(0);
			}
			if (pMastitisAnimal.getNivelMastitisUbre03() != null) {
				this.mSpinnerUbre3.setSelection(NivelMastitisTable.getCurrent().indexOfAllWithDefault(pMastitisAnimal.getNivelMastitisUbre03()));
			} else {
				this.mSpinnerUbre3.setSelection(0);
			}
			if (pMastitisAnimal.getNivelMastitisUbre04() != null) {
				this.mSpinnerUbre4.setSelection(NivelMastitisTable.getCurrent().indexOfAllWithDefault(pMastitisAnimal.getNivelMastitisUbre04()));
			} else {
				this.mSpinnerUbre4.setSelection(0);
			}

			// Setting the switch fires its listener, which shows or hides the treatment fields to
			// match the record.
			this.mSwitchAnimalInTreatment.setChecked(pMastitisAnimal.getEnTratamiento());
			this.mInputTreatmentDescription.setText(StringUtils.getStringNullSafe(pMastitisAnimal.getDescripcionTratamiento()));
			this.mInputTreatmentDuration.setText(pMastitisAnimal.getDiasTratamiento() != null ? String.valueOf(pMastitisAnimal.getDiasTratamiento()) : "");

			this.mButtonRemove.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns the form to a blank new entry: no animal and no selected record, today's date, every
	 * quarter at its first entry, treatment off, the report label, a disabled save button and the
	 * delete button hidden.
	 */
	private void clearData() {
		this.mAnimal = null;
		this.mSelectedMastitisAnimal = null;
		this.mInputAnimal.setText("");
		this.mDatePicked = Calendar.getInstance();
		this.mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mDatePicked.getTime()));
		this.mSpinnerUbre1.setSelection(0);
		this.mSpinnerUbre2.setSelection(0);
		this.mSpinnerUbre3.setSelection(0);
		this.mSpinnerUbre4.setSelection(0);
		this.mSwitchAnimalInTreatment.setChecked(false);
		this.mInputTreatmentDuration.setText("");
		this.mInputTreatmentDescription.setText("");
		this.mButtonReport.setText(I18nUtils.getTranslatedResource(R.string.TR_REPORTAR));
		this.disableButton();
		this.mButtonRemove.setVisibility(View.GONE);
	}
}
