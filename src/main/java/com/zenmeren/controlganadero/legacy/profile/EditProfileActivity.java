/*
 * Edits the current user's profile. The fields are filled from the stored user, with the phone
 * split into a prefix and a number. On save, the fields are written back, the user is saved
 * locally and then sent through EditProfileLongTermTask. RESULT_OK is set and the screen closed
 * only in that task's success callback, after the returned user is saved. Without a network
 * nothing is saved, and a dialog says a connection is needed.
 */
package com.zenmeren.controlganadero.legacy.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.access.TextWatcherThreeDigitsSeparador;
import com.zenmeren.controlganadero.legacy.access.register.CountryAdapter;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.model.Pais;
import com.zenmeren.controlganadero.legacy.model.PaisTable;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.longTermTask.EditProfileLongTermTask;
import com.zenmeren.controlganadero.legacy.utils.longTermTask.LongTermTask;

/**
 * Allows editing the profile of the current user.
 */
@CGLayoutResource(resourceId = R.layout.activity_edit_profile)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_EDITAR_PERFIL)
public class EditProfileActivity extends CGanaderoToolbarBaseActivity {

    // adapters
    private CountryAdapter mAdapterCountries;

    // views
    private AppCompatSpinner mSpinnerCountry;
    private Button mButtonSave;
    private I18nMaterialEditText mInputName;
    private I18nMaterialEditText mInputLastName;
    private I18nMaterialEditText mInputEmail;
    private EditText mInputPhoneCountryCode;
    private EditText mInputPhoneNumber;
    private I18nMaterialEditText mInputCityDepartment;

    /**
     * Started for a result through the provider, so the caller receives RESULT_OK under
     * requestCode when the save succeeds.
     */
    public static void start(ResultCallbacksProvider resultCallbacksProvider, int requestCode) {
        Intent intent = new Intent(resultCallbacksProvider.getContext(), EditProfileActivity.class);
        resultCallbacksProvider.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init graphical elements
        initComponents();
        // The adapter has to exist before initData, which looks up the user's country position in
        // it, and initComponents has to find the views before either of them.
        initSpinnerCountries();
        initData();
        initButtons();

        // phone filter
        initPhoneWatcher();
    }

    // ========================================================================
    // INITIALIZATION METHODS
    // ========================================================================

    /**
     * Apply text mask to phone edit text.
     */
    private void initPhoneWatcher() {
        mInputPhoneNumber.addTextChangedListener(new TextWatcherThreeDigitsSeparador());
    }

    /**
     * Initializes the save button to perform the update of the user information.
     */
    private void initButtons() {

        mButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(EditProfileActivity.this)) {
                    User user = UserTable.getCurrentUser();
                    // The user object from the table is changed in place, starting with the
                    // country chosen in the spinner.
                    user.setPais((Pais) mSpinnerCountry.getSelectedItem());
                    // The stored encrypted password is copied into the password field before the
                    // user is saved and sent.
                    user.setPassword(user.getEncryptedPassword());
                    user.setLastName(mInputLastName.getText().toString());
                    user.setEmail(mInputEmail.getText().toString());
                    // The prefix and the trimmed number are joined by one space. For example,
                    // "+57" and " 300 123 " become "+57 300 123", the format initData splits
                    // again.
                    user.setPhone(mInputPhoneCountryCode.getText().toString() + " " + mInputPhoneNumber.getText().toString().trim());
                    user.setCity(mInputCityDepartment.getText().toString());
                    user.setName(mInputName.getText().toString());
                    // The user is saved locally before the remote update and saved again, from the
                    // task's result, on success.
                    user.save();

                    new EditProfileLongTermTask(getContext(), user).onSuccess(new LongTermTask.SuccessCallback<User>() {
                        @Override
                        public void onTaskSuccess(User result) {
                            result.save();

                            // RESULT_OK is set only here, so if the task does not succeed, the
                            // activity stays open without a result.
                            setResult(Activity.RESULT_OK);
                            Feedback.dataSuccess();
                            finish();
                        }
                    }).execute();

                } else {
                    DialogUtils.showDialog(EditProfileActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
                }
            }
        });
    }

    /**
     * Sets the current user info into the corresponding fields.
     */
    private void initData() {
        User currentUser = UserTable.getCurrentUser();
        // The prefix defaults to the country's calling prefix, or to empty text when the user has
        // no country.
        String prefix = StringUtils.getStringNullSafe(currentUser.getPais() != null ? currentUser.getPais().getPrefijo() : "");
        // a phone saved with a prefix other than the country's ("+593 300...") keeps its own prefix
        if (!currentUser.getPhone().startsWith(prefix) && currentUser.getPhone().matches("\\+\\S* .*")) {
            // For example, with country prefix "+57" and stored phone "+593 3001234", the phone
            // does not start with the prefix but fits the pattern, so the prefix becomes "+593".
            prefix = currentUser.getPhone().substring(0, currentUser.getPhone().indexOf(' '));
        }
        mInputPhoneCountryCode.setText(prefix);
        mInputCityDepartment.setText(currentUser.getCity());
        // Every occurrence of the prefix is removed, so "+593 3001234" shows as " 3001234",
        // keeping its leading space.
        mInputPhoneNumber.setText(currentUser.getPhone().replace(prefix, ""));
        mSpinnerCountry.setSelection(mAdapterCountries.getPosition(currentUser.getPais()));
        mInputLastName.setText(currentUser.getLastName());
        mInputEmail.setText(currentUser.getEmail());
        mInputName.setText(currentUser.getName());
    }

    private void initSpinnerCountries() {
        // Fills the spinner with every country in PaisTable.
        mAdapterCountries = new CountryAdapter(getContext(), PaisTable.getCurrent().findAll(), false);
        mAdapterCountries.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        mSpinnerCountry.setAdapter(mAdapterCountries);
    }

    private void initComponents() {
        mInputPhoneCountryCode = findViewById(R.id.edit_profile_input_phone_number_country_code);
        mInputCityDepartment = findViewById(R.id.edit_profile_input_city_department);
        mInputPhoneNumber = findViewById(R.id.edit_profile_input_phone_number);
        mSpinnerCountry = findViewById(R.id.edit_profile_spinner_country);
        mInputLastName = findViewById(R.id.edit_profile_input_last_name);
        mInputEmail = findViewById(R.id.edit_profile_input_email);
        mButtonSave = findViewById(R.id.edit_profile_button_save);
        mInputName = findViewById(R.id.edit_profile_input_name);
    }

}
