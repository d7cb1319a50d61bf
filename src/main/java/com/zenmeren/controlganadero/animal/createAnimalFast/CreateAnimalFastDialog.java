/*
 * Runs a small form for quickly creating an animal: code, name, sex, race, birth date and whether
 * the animal is on the farm. The caller passes an Animal, and writeDataToAnimal copies the form
 * into that same object. dismissWithCode then reports how the dialog ended: 1 for more data,
 * RESULT_OK after validation, RESULT_CANCELED on a plain dismiss. refreshData copies part of the
 * animal back into the views, and a Volley queue is started and stopped with the dialog.
 */
package com.zenmeren.controlganadero.animal.createAnimalFast;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.animal.createAnimal.RaceAdapter;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseDialog;
import com.zenmeren.controlganadero.custom.CGSwitchText;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.RazaTable;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@CGLayoutResource(resourceId = R.layout.dialog_create_animal_fast)
public class CreateAnimalFastDialog extends CGanaderoBaseDialog {

    /**
     * Set only by the date picker callback and null until a date is chosen. While it is null,
     * writeDataToAnimal leaves the animal's birth date unchanged.
     */
    private Calendar mSelectedBirthDate;

    private AppCompatSpinner mSpinnerMachoHembra;
    private AppCompatSpinner mSpinnerRace;
    private I18nMaterialEditText mInputBirthDate;
    private TextView mButtonMoreData;
    private TextView mButtonCreate;
    private I18nMaterialEditText mInputCode;
    private I18nMaterialEditText mInputName;
    private CGSwitchText mSwitchInFinca;

    /**
     * Caller-owned animal that the dialog writes into. It is assigned only in the constructors, so
     * the caller sees every edit through its own reference.
     */
    private Animal mAnimalDataToFill;

    /**
     * Sex adapter whose ids double as spinner positions; see initMachoSpinner.
     */
    private MachoHembraAdapter mAdapterMachoHembra;
    private RaceAdapter mAdapterRace;
    private long animal_id;
    private Activity activity;
    /**
     * Volley queue created in onCreate with its cache cleared, then started in onStart and stopped
     * in onStop.
     */
    private RequestQueue queue;
    private String url="";

    public CreateAnimalFastDialog(Context context, Animal animalDataToFill) {
        super(context);
        this.mAnimalDataToFill = animalDataToFill;
    }

    public CreateAnimalFastDialog(Context context, Animal animalDataToFill, long oid) {
        super(context);
        this.animal_id = oid;
        this.mAnimalDataToFill = animalDataToFill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue is built before the views, and its cache is cleared, so no cached response
        // from an earlier queue on this context is reused.
        queue = Volley.newRequestQueue(getContext());
        queue.getCache().clear();
        // initComponents must run first, because every later init step reads the view fields it
        // sets. initData comes after the spinner adapters so that setSelection has rows to choose
        // from.
        initComponents();
        initRaceSpinner();
        initMachoSpinner();
        initDateBirthDialog();
        initData();
        initDismissListener();
        initButtons();

        reportAnalytics();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The queue is assigned only in onCreate, so this guard covers an onStart that runs
        // without it.
        if (queue != null) {
            queue.start();
        }
    }

    @Override
    protected void onStop() {
        // Stops the queue before the base class handles onStop, so pending requests pause while
        // the dialog is not visible.
        if (queue != null) {
            queue.stop();
        }
        super.onStop();
    }

    private void initComponents() {
        mSpinnerMachoHembra = (AppCompatSpinner) findViewById(R.id.create_animal_fast_spinner_macho_hembra);
        mInputBirthDate = (I18nMaterialEditText) findViewById(R.id.create_animal_fast_input_birth_date);
        mButtonMoreData = (TextView) findViewById(R.id.create_animal_fast_button_more_data);
        mButtonCreate = (TextView) findViewById(R.id.create_animal_fast_button_create);
        mSpinnerRace = (AppCompatSpinner) findViewById(R.id.create_animal_fast_spinner_race);
        mInputName = (I18nMaterialEditText) findViewById(R.id.create_animal_fast_input_name);
        mInputCode = (I18nMaterialEditText) findViewById(R.id.create_animal_fast_input_code);
        mSwitchInFinca = (CGSwitchText) findViewById(R.id.create_animal_fast_switch_in_finca);
    }

    private void reportAnalytics() {
        TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_CREATE_QUICK_ANIMAL);
    }

    private void initButtons() {
        // More data skips validation: whatever is typed is copied into the animal and the dialog
        // closes with code 1.
        mButtonMoreData.setOnClickListener(v -> {
            writeDataToAnimal();
            dismissWithCode(1);
        });
        mButtonCreate.setOnClickListener(v -> {
            // Create closes the dialog only when allFieldsOk passes; otherwise the field errors
            // stay visible and the dialog stays open.
            if (allFieldsOk()) {
                writeDataToAnimal();
                dismissWithCode(Activity.RESULT_OK);
            }
        });
    }

    private void addParto() {
        url = "https://api.livestock.example/webservice.php/add-parto/";
        Log.d("TRACE-url", url);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TRACE-response", response);
                        try {

                            JSONObject obj = new JSONObject(response);
                            String codigo = obj.getString("ok");
                            if(codigo.equals("true")){

                                writeDataToAnimal();
                                dismissWithCode(Activity.RESULT_OK);
                            }

                        } catch (JSONException e) {
                            Log.e("TRACE-response", "invalid response", e);
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error.networkResponse != null) {
                            Log.d("TRACE-err", error.networkResponse.statusCode+"");
                        } else {
                            Log.d("TRACE-err", String.valueOf(error));
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String,  String>  params = new HashMap<>();
                params.put("Content-Type",  "application/x-www-form-urlencoded");
                params.put("Accept-Charset", "UTF-8");

                Log.d("TRACE-header", params.toString());
                return params;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {

                String body ="animal_id="+animal_id;
                try {
                    body+="&fecha="+ URLEncoder.encode(DateFormat.format("yyyy-MM-dd HH:mm:s", mSelectedBirthDate.getTime()).toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.e("ERROR", "exception", e);
                    return null;
                }
                return body.getBytes();
            }
        };

        queue.add(postRequest);


    }



    private boolean allFieldsOk() {
        // Every check runs even after one fails, so all invalid fields show their errors at once.
        // A field that passes has its error reset to an empty string.
        boolean allFieldsOk = true;
        Calendar today = Calendar.getInstance();
        if (mInputCode.getText().toString().isEmpty()) {
            mInputCode.setError(I18nUtils.getTranslatedResource(R.string.TR_CODIGO_OBLIGATORIO));
            allFieldsOk = false;
        } else {
            // Uniqueness is checked against AnimalTable only when a code was typed, so an empty
            // code reports only the required-field error.
            if (AnimalTable.getCurrent().doesAnimalExistWithCode(mInputCode.getText().toString())) {
                mInputCode.setError(I18nUtils.getTranslatedResource(R.string.TR_CODIGO_REPETIDO));
                allFieldsOk = false;
            } else {
                mInputCode.setError("");
            }
        }
        if (mInputBirthDate.getText().toString().isEmpty()) {
            mInputBirthDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO_OBLIGATORIA));
            allFieldsOk = false;
        } else {
            // The compared date keeps the time of day from when it was picked, while today is
            // taken at validation time. So a date picked as today is not after today and passes,
            // but tomorrow's date fails.
            if (mSelectedBirthDate.after(today)) {
                mInputBirthDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO_NO_PUEDE_SER_FUTURA));
                allFieldsOk = false;
            } else {
                mInputBirthDate.setError("");
            }
        }
        return allFieldsOk;
    }

    private void initDateBirthDialog() {
        // The click listener covers taps on a field that already has focus, and the focus listener
        // covers the first tap, which gives focus.
        mInputBirthDate.setOnClickListener(v -> openDateSelectorDialog());

        mInputBirthDate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                openDateSelectorDialog();
            }
        });
    }

    private void openDateSelectorDialog() {
        // The picked month goes straight into Calendar.MONTH, which counts January as 0.
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (picker, year, month, dayOfMonth) -> {
                    mSelectedBirthDate = createCalendarFrom(year, month, dayOfMonth);
                    updateBirthDate(mSelectedBirthDate);
                }
        );
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO));
        datePickerDialog.setAccentColor(0xff4cb767);
        datePickerDialog.setCancelColor(0xff000000);
        datePickerDialog.setOkColor(0xffe53935);
        // Shown through the owner activity's fragment manager, so the dialog needs an owner
        // activity set before the date field is used.
        datePickerDialog.show(getOwnerActivity().getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    private Calendar createCalendarFrom(int year, int month, int day) {
        // Starts from the current instant, so hour, minute and second keep the time of picking;
        // only year, month and day are replaced.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    private void updateBirthDate(Calendar calendarFrom) {
        // The text only displays the date; mSelectedBirthDate is what validation and
        // writeDataToAnimal read.
        mInputBirthDate.setText(StaticResources.DATE_FORMAT_NORMAL.format(calendarFrom.getTime()));
    }

    private void initMachoSpinner() {
        // includeNull is false here, and refreshData passes SELECTED_MACHO and SELECTED_HEMBRA to
        // setSelection as positions, relying on them matching the order of the two rows.
        mAdapterMachoHembra = new MachoHembraAdapter(getContext(), false);
        mSpinnerMachoHembra.setAdapter(mAdapterMachoHembra);
    }

    private void initRaceSpinner() {
        // Lists every race from RazaTable.findAll. The selected row's id, the race oid, becomes
        // the animal's race id in writeDataToAnimal.
        mAdapterRace = new RaceAdapter(getContext(), RazaTable.getCurrent().findAll(), false);
        mSpinnerRace.setAdapter(mAdapterRace);
    }

    private void initDismissListener() {
        // Every dismissal copies the current form into the animal and then reports
        // RESULT_CANCELED.
        this.setOnDismissListener(dialog -> {
            writeDataToAnimal();
            dismissWithCode(Activity.RESULT_CANCELED);
        });
    }

    private void writeDataToAnimal() {
        // An empty code or name leaves the animal's earlier value in place rather than clearing
        // it.
        if (!mInputCode.getText().toString().isEmpty()) {
            mAnimalDataToFill.setCodigo(mInputCode.getText().toString());
        }
        if (!mInputName.getText().toString().isEmpty()) {
            mAnimalDataToFill.setNombre(mInputName.getText().toString());
        }
        if (mSelectedBirthDate != null) {
            mAnimalDataToFill.setFechaNacimiento(mSelectedBirthDate.getTime());
        }
        // The selected id is a long and SELECTED_MACHO is an Integer, which is unboxed and widened
        // for the comparison. So id 0 means male, and any other id, including the female row's 1,
        // means female.
        mAnimalDataToFill.setMacho((mSpinnerMachoHembra.getSelectedItemId() == MachoHembraAdapter.SELECTED_MACHO));
        mAnimalDataToFill.setRazaId(mSpinnerRace.getSelectedItemId());
        // The switch state is always copied, so an unchecked switch stores false even if the
        // animal had no value.
        mAnimalDataToFill.setInFinca(mSwitchInFinca.isChecked());
    }

    private void initData() {
        refreshData();
    }

    /**
     * Public and possibly called before onCreate, so each view is null-checked. Only name, sex and
     * the farm switch are restored; code, race and birth date keep whatever the views already
     * show.
     */
    public CreateAnimalFastDialog refreshData() {
        if(mInputName != null){
            mInputName.setText(mAnimalDataToFill.getNombre());
        }

        if(mSpinnerMachoHembra != null){
            // The sex flag picks a spinner position, 0 for male and 1 for female.
            mSpinnerMachoHembra.setSelection((mAnimalDataToFill.getMacho() ? MachoHembraAdapter.SELECTED_MACHO : MachoHembraAdapter.SELECTED_HEMBRA));
        }

        if(mSwitchInFinca != null){
            // A null inFinca leaves the switch unchecked, because only Boolean.TRUE counts as
            // checked.
            mSwitchInFinca.setChecked(Boolean.TRUE.equals(mAnimalDataToFill.getInFinca()));
        }

        // Returns the dialog so the call can be chained.
        return this;
    }
}
