/*
 * Registration screen that collects account details, validates the required ones, and sends a new
 * User through a background task. A successful response is stored through LoginUtils and followed
 * by a manual sync, whose success callback starts periodic updates, opens the app and closes this
 * screen. The country spinner fills the phone prefix field, and the prefix and number are joined
 * into one phone value when the User is built.
 */
package com.zenmeren.controlganadero.access.register;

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
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.access.TextWatcherThreeDigitsSeparador;
import com.zenmeren.controlganadero.access.info.LegalInfoActivity;
import com.zenmeren.controlganadero.access.info.MoreInfoActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.model.Pais;
import com.zenmeren.controlganadero.model.PaisTable;
import com.zenmeren.controlganadero.model.User;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.longTermTask.RegisterLongTermTask;

import java.util.Collections;

@CGLayoutResource(resourceId = R.layout.activity_register)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_REGISTRO)
public class RegisterActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {

    private Button mButtonAccess;

    private TextView mButtonLegalInfo;
    private TextView mButtonMoreInfo;

    private EditText mInputEmail;
    private EditText mInputPhoneNumber;
    private EditText mInputPrefixNumber;
    private EditText mInputPassword;
    private EditText mInputCityDept;
    private EditText mInputLastName;
    private EditText mInputName;
    private SwitchCompat mSwitchFarmOwner;

    private AppCompatSpinner mSpinnerCountry;

    /**
     * Kept as a field because the selection listener reads the chosen Pais from it by position.
     */
    private CountryAdapter mAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, RegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any sync can be launched, so results reach infoUpdated here.
        setSynchronizationPerformedListener(this);
        // initComponents must run first, because the other init methods use the views it binds.
        initComponents();
        initSpinner();
        initNumberWatcher();
        initButtons();
    }

    private void initButtons() {
        mButtonAccess.setOnClickListener(v -> {
            if (!checkFields()) return;
            // loginWithUser decides the outcome: true starts the sync, whose result arrives in
            // infoUpdated; false calls errorUpdatingInfo.
            new RegisterLongTermTask(getContext(), generateUserFromFields()).onSuccess(user ->{
                if (LoginUtils.loginWithUser(user)) {
                    launchManualSynchronization();
                }else{
                    errorUpdatingInfo();
                }
            }).execute();
        });

        mButtonLegalInfo.setOnClickListener(v -> {
            LegalInfoActivity.start(getContext());
        });

        mButtonMoreInfo.setOnClickListener(v -> {
            MoreInfoActivity.start(getContext());
        });

    }

    private User generateUserFromFields() {
        User user = new User();
        user.setEmail(mInputEmail.getText().toString());
        user.setName(mInputName.getText().toString());
        user.setLastName(mInputLastName.getText().toString());
        // The password is hashed with MD5Utils before it is placed in the User.
        user.setPassword(MD5Utils.calculateMD5(mInputPassword.getText().toString()));
        // Each part is trimmed only at its ends, then the two are joined with no separator, so
        // inner spaces stay. Example: prefix " +12" and number "987 654 " give "+12987 654".
        user.setPhone(mInputPrefixNumber.getText().toString().trim()+mInputPhoneNumber.getText().toString().trim());
        user.setIsOwner(mSwitchFarmOwner.isChecked());
        user.setCity(mInputCityDept.getText().toString());
        // The selected spinner item is cast straight to Pais; the adapter is built with showNone
        // set to false.
        user.setPais(((Pais)mSpinnerCountry.getSelectedItem()));
        return user;
    }

    /**
     * Only email, name and password are required; last name, city and phone are not checked. All
     * three checks run so every error shows at once, and an empty email skips the format check.
     */
    private boolean checkFields() {
        boolean fieldsOk = true;
        if(mInputEmail.getText().toString().isEmpty()){
            mInputEmail.setError(I18nUtils.getTranslatedResource(R.string.TR_EMAIL_OBLIGATORIO));
            fieldsOk = false;
        }else if(!Patterns.EMAIL_ADDRESS.matcher(mInputEmail.getText().toString()).matches()){
            mInputEmail.setError(I18nUtils.getTranslatedResource(R.string.TR_EMAIL_NO_VALIDO_MENSAJE));
            fieldsOk = false;
        }

        if(mInputName.getText().toString().isEmpty()){
            mInputName.setError(I18nUtils.getTranslatedResource(R.string.TR_NOMBRE_OBLIGATORIO));
            fieldsOk = false;
        }

        if(mInputPassword.getText().toString().isEmpty()){
            mInputPassword.setError(I18nUtils.getTranslatedResource(R.string.TR_CONTRASENYA_OBLIGATORIA));
            fieldsOk = false;
        }

        return fieldsOk;
    }

    private void initNumberWatcher() {
        // Attached to the number field only, not to the prefix field.
        mInputPhoneNumber.addTextChangedListener(new TextWatcherThreeDigitsSeparador());
    }

    /**
     * findAll is called once for the emptiness check and again to supply the data. The fallback
     * means the spinner always has at least one entry.
     */
    private void initSpinner() {
        // Falls back to a single default country when none are stored yet
        mAdapter = new CountryAdapter(
                getContext(),
                PaisTable.getCurrent().findAll().isEmpty() ? Collections.singletonList(createDummyCountry()) : PaisTable.getCurrent().findAll(),
                false);
        mSpinnerCountry.setAdapter(mAdapter);
        mSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a country overwrites the prefix field with that country's prefix,
                // replacing any manual edit.
                mInputPrefixNumber.setText(mAdapter.getItem(position).getPrefijo());
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection, a fixed placeholder prefix is written instead.
                mInputPrefixNumber.setText("+00");
            }
        });
    }

    /**
     * Built only in memory for the spinner fallback, with oid 0; it is not saved to PaisTable
     * here.
     */
    private Pais createDummyCountry() {
        Pais pais = new Pais();
        pais.setOid(0L);
        pais.setNombre("Espa\u00f1a");
        pais.setPrefijo("+34");
        return pais;
    }

    private void initComponents() {
        mInputPrefixNumber = (EditText)findViewById(R.id.register_input_country_phone_prefix);
        mInputPhoneNumber = (EditText)findViewById(R.id.register_input_phone_number);
        mSwitchFarmOwner = (SwitchCompat)findViewById(R.id.register_switch_farm_owner);
        mButtonLegalInfo = (TextView)findViewById(R.id.register_button_legal_info);
        mButtonMoreInfo = (TextView)findViewById(R.id.register_button_text_more_info);
        mSpinnerCountry = (AppCompatSpinner) findViewById(R.id.register_spinner_country);
        mInputPassword = (EditText) findViewById(R.id.register_input_password);
        mInputLastName = (EditText)findViewById(R.id.register_input_last_name);
        mInputCityDept = (EditText)findViewById(R.id.register_input_city_department);
        mButtonAccess = (Button)findViewById(R.id.register_button_access);
        mInputEmail = (EditText)findViewById(R.id.register_input_email);
        mInputName = (EditText)findViewById(R.id.register_input_name);
    }

    @Override
    public void infoUpdated() {
        // Same sequence as after login: configure the sync manager, start periodic updates, launch
        // the app's start intents and finish this screen.
        runOnUiThread(()->{
            ControlGanaderoApplication.getInstance().configureSynchronizationManagerWithAppInfo();
            ControlGanaderoApplication.getInstance().getSynchronizationManager().startPeriodicUpdates();
            startActivities(ControlGanaderoApplication.getInstance().getIntentStartApps());
            finish();
        });
    }

    @Override
    public void infoUpdatedWithErrors(String message) {
    }

    @Override
    public void authErrorUpdatingInfo() {

    }


    @Override
    public void errorUpdatingInfo() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered while visible and removed in onPause, matching the listener set in onCreate.
        registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAsSynchronizationListener();
    }
}
