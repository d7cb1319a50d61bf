/*
 * Collects registration details from a form, validates them and submits a User built from the
 * fields through RegisterLongTermTask. On success the new user is logged in and a manual
 * synchronization is started. The outcome comes back through the IApplicationUpdaterListener
 * callbacks, which are registered only while the activity is resumed. infoUpdated then sets up
 * periodic updates, opens the app's start intents and closes this screen. The country spinner
 * fills the phone prefix field on each selection and falls back to one built-in country when the
 * country table is empty.
 */
package com.zenmeren.controlganadero.legacy.access.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.access.TextWatcherThreeDigitsSeparador;
import com.zenmeren.controlganadero.legacy.access.info.LegalInfoActivity;
import com.zenmeren.controlganadero.legacy.access.info.MoreInfoActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.model.Pais;
import com.zenmeren.controlganadero.legacy.model.PaisTable;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.legacy.utils.longTermTask.RegisterLongTermTask;
import com.zenmeren.controlganadero.wrapper.Translation;

import java.util.Collections;

@CGLayoutResource(resourceId = R.layout.activity_register)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_REGISTRO)
public class RegisterActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {

    private AppCompatSpinner mSpinnerCountry;
    private EditText mInputPrefixNumber;
    private EditText mInputEmail;
    private EditText mInputEmailRepeat;
    private EditText mInputName;
    private EditText mInputLastName;
    private EditText mInputPhoneNumber;
    private EditText mInputPassword;
    private SwitchCompat mSwitchFarmOwner;
    private Button mButtonAccess;
    private TextView mButtonLegalInfo;
    private TextView mButtonMoreInfo;
    private EditText mInputCityDept;

    private CountryAdapter mAdapter;

    /**
     * Opens the registration screen with a plain startActivity, so no result is returned to the
     * caller.
     */
    public static void start(Context c) {
        Intent i = new Intent(c, RegisterActivity.class);
        c.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes this activity the receiver of synchronization outcomes, so the callbacks at the
        // end of the class react to the synchronization started after registration.
        setSynchronizationPerformedListener(this);
        // initComponents must run first because the spinner, watcher and button setup all use the
        // view fields it assigns and would throw NullPointerException on null views.
        initComponents();
        initSpinner();
        initNumberWatcher();
        initButtons();
    }

    private void initButtons() {
        mButtonAccess.setOnClickListener(v -> {
            // Errors left from a previous attempt are cleared first, so only the problems found by
            // this check stay flagged.
            clearInputErrors();
            if(!checkFields()) {
                return;
            }
            // Registration runs as a long-term task. With the returned user, a successful login
            // starts the synchronization that later triggers infoUpdated. A failed login goes to
            // errorUpdatingInfo, which does nothing here, so the user stays on the form.
            new RegisterLongTermTask(getContext(), generateUserFromFields()).onSuccess(newUser -> {
                if(LoginUtils.loginWithUser(newUser)) {
                    launchManualSynchronization();
                } else {
                    errorUpdatingInfo();
                }
            }).execute();
        });
        mButtonLegalInfo.setOnClickListener((v) -> LegalInfoActivity.start(getContext()));
        mButtonMoreInfo.setOnClickListener((v) -> MoreInfoActivity.start(getContext()));
    }

    /**
     * The password is stored as its MD5 hash, never as typed text. The last name and city are
     * copied without any check, so they may be empty.
     */
    private User generateUserFromFields() {
        User u = new User();
        u.setEmail(mInputEmail.getText().toString());
        u.setName(mInputName.getText().toString());
        u.setLastName(mInputLastName.getText().toString());
        u.setPassword(MD5Utils.calculateMD5(mInputPassword.getText().toString()));
        // The prefix and the number are each trimmed and joined with no separator, so "+34 " and
        // "600" give "+34600".
        u.setPhone(mInputPrefixNumber.getText().toString().trim() + mInputPhoneNumber.getText().toString().trim());
        u.setIsOwner(mSwitchFarmOwner.isChecked());
        u.setCity(mInputCityDept.getText().toString());
        // The selected item is cast straight to Pais. It may be the built-in fallback country with
        // oid 0.
        u.setPais((Pais) mSpinnerCountry.getSelectedItem());
        return u;
    }

    /**
     * The last name is never flagged by checkFields, so it has no error to clear.
     */
    private void clearInputErrors() {
        mInputEmail.setError(null);
        mInputEmailRepeat.setError(null);
        mInputName.setError(null);
        mInputPassword.setError(null);
        mInputPhoneNumber.setError(null);
        mInputCityDept.setError(null);
        mInputPrefixNumber.setError(null);
    }

    private boolean checkFields() {
        // Any address that does not match Android's email pattern gets the not-valid message.
        boolean fieldsCorrect = Patterns.EMAIL_ADDRESS.matcher(mInputEmail.getText().toString()).matches();
        if(!fieldsCorrect) {
            mInputEmail.setError(I18nUtils.getTranslatedResource(R.string.TR_EMAIL_NO_VALIDO_MENSAJE));
        } else {
            if(mInputEmail.getText().toString().isEmpty()) {
                mInputEmail.setError(I18nUtils.getTranslatedResource(R.string.TR_EMAIL_OBLIGATORIO));
                fieldsCorrect = false;
            }
        }

        // Only emptiness is checked here, so a name made only of spaces passes.
        if(mInputName.getText().toString().isEmpty()) {
            mInputName.setError(I18nUtils.getTranslatedResource(R.string.TR_NOMBRE_OBLIGATORIO));
            fieldsCorrect = false;
        }

        if(mInputPassword.getText().toString().isEmpty()) {
            mInputPassword.setError(I18nUtils.getTranslatedResource(R.string.TR_CONTRASENYA_OBLIGATORIA));
            fieldsCorrect = false;
        }

        if(!mInputEmailRepeat.getText().toString().equals(mInputEmail.getText().toString())) {
            mInputEmailRepeat.setError(Translation.get(R.string.TR_EMAIL_ERROR_NOT_MISMATCH));
            fieldsCorrect = false;
        }

        // Every check runs even after an earlier one fails, so all invalid fields show their
        // errors at once.
        return fieldsCorrect;
    }

    private void initNumberWatcher() {
        mInputPhoneNumber.addTextChangedListener(new TextWatcherThreeDigitsSeparador());
    }

    private void initSpinner() {
        // An empty country table is replaced by a one-item list holding the built-in country, so
        // the spinner always has a selectable entry. findAll is queried twice when the table has
        // rows.
        mAdapter = new CountryAdapter(getContext(),
                PaisTable.getCurrent().findAll().isEmpty() ? Collections.singletonList(createDummyCountry()) : PaisTable.getCurrent().findAll(),
                false);
        mSpinnerCountry.setAdapter(mAdapter);
        mSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection overwrites the prefix field with that country's prefijo,
                // replacing any prefix the user typed by hand.
                mInputPrefixNumber.setText(mAdapter.getItem(position).getPrefijo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Used when the spinner has no selection.
                mInputPrefixNumber.setText("+00");
            }
        });
    }

    /**
     * Built-in fallback country with oid 0, used only when no countries are stored.
     */
    private Pais createDummyCountry() {
        Pais p = new Pais();
        p.setOid(0l);
        p.setNombre("España");
        p.setPrefijo("+34");
        return p;
    }

    private void initComponents() {
        mInputPrefixNumber = findViewById(R.id.register_input_country_phone_prefix);
        mInputPhoneNumber = findViewById(R.id.register_input_phone_number);
        mSwitchFarmOwner = findViewById(R.id.register_switch_farm_owner);
        mButtonLegalInfo = findViewById(R.id.register_button_legal_info);
        mButtonMoreInfo = findViewById(R.id.register_button_text_more_info);
        mSpinnerCountry = findViewById(R.id.register_spinner_country);
        mInputPassword = findViewById(R.id.register_input_password);
        mInputLastName = findViewById(R.id.register_input_last_name);
        mInputCityDept = findViewById(R.id.register_input_city_department);
        mButtonAccess = findViewById(R.id.register_button_access);
        mInputEmail = findViewById(R.id.register_input_email);
        mInputEmailRepeat = findViewById(R.id.register_input_email_repeat);
        mInputName = findViewById(R.id.register_input_name);
    }

    /**
     * runOnUiThread keeps the activity start and finish on the main thread, whichever thread
     * delivers the callback. The synchronization manager is configured before its periodic updates
     * start. finish removes the registration screen from the back stack once the start intents are
     * launched.
     */
    @Override
    public void infoUpdated() {
        runOnUiThread(() -> {
            ControlGanaderoApplication.getInstance().configureSynchronizationManagerWithAppInfo();
            ControlGanaderoApplication.getInstance().getSynchronizationManager().startPeriodicUpdates();
            startActivities(ControlGanaderoApplication.getInstance().getIntentStartApps());
            finish();
        });
    }

    /**
     * With errors, the user stays on the registration form.
     */
    @Override
    public void infoUpdatedWithErrors(String errors) {
        //Do nothing
    }

    @Override
    public void errorUpdatingInfo() {
        //Do nothing
    }

    @Override
    public void authErrorUpdatingInfo() {
        //Do nothing
    }

    /**
     * Pairs with onPause, so synchronization callbacks are received only while this screen is in
     * the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAsSynchronizationListener();
    }
}
