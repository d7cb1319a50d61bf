/*
 * Shows the current user's profile in editable fields and sends the changes to the server.
 * onCreate binds the views, fills the country spinner, pre-fills every field from UserTable's
 * current user, wires the save button and formats the phone field as it is typed. Saving needs a
 * network connection. It copies the fields into the current user, saves that user locally, then
 * runs EditProfileLongTermTask. Only when the task succeeds does the returned user get saved,
 * RESULT_OK get set and the screen close.
 */
package com.zenmeren.controlganadero.profile;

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
import com.zenmeren.controlganadero.access.TextWatcherThreeDigitsSeparador;
import com.zenmeren.controlganadero.access.register.CountryAdapter;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.model.Pais;
import com.zenmeren.controlganadero.model.PaisTable;
import com.zenmeren.controlganadero.model.User;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.longTermTask.EditProfileLongTermTask;
import com.zenmeren.controlganadero.utils.longTermTask.LongTermTask;

@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_EDITAR_PERFIL)
@CGLayoutResource(resourceId = R.layout.activity_edit_profile)
public class EditProfileActivity extends CGanaderoToolbarBaseActivity {

    private I18nMaterialEditText mInputName;

    private I18nMaterialEditText mInputLastName;

    private I18nMaterialEditText mInputEmail;

    private I18nMaterialEditText mInputCityDepartment;

    private EditText mInputPhoneCountryCode;

    private EditText mInputPhoneNumber;

    private AppCompatSpinner mSpinnerCountry;

    private Button mButtonSave;

    private CountryAdapter mAdapterCountries;

    /**
     * Launches through the provider's startActivityForResult, so the caller receives requestCode
     * back in onActivityResult; RESULT_OK comes only from a successful save.
     */
    public static void start(ResultCallbacksProvider resultCallbacksProvider, int requestCode) {
        Intent starter = new Intent(resultCallbacksProvider.getContext(), EditProfileActivity.class);
        resultCallbacksProvider.startActivityForResult(starter, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step reads the view fields, so they are bound first; the spinner adapter
        // must exist before initData, which looks up the user's country position in it.
        initComponents();

        initSpinnerCountries();
        initData();
        initButtons();
        initPhoneWatcher();
    }

    private void initPhoneWatcher() {
        mInputPhoneNumber.addTextChangedListener(new TextWatcherThreeDigitsSeparador());
    }

    private void initButtons() {
        mButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetworkUtils.isNetworkAvailable(EditProfileActivity.this)) {
                    User usuario = UserTable.getCurrentUser();
                    usuario.setPais((Pais) mSpinnerCountry.getSelectedItem());
                    // The screen has no password input, so the stored encrypted value is copied
                    // into the password field.
                    usuario.setPassword(usuario.getEncryptedPassword());
                    usuario.setLastName(mInputLastName.getText().toString());
                    usuario.setEmail(mInputEmail.getText().toString());
                    // Stored as code, one space, then the trimmed number, e.g. "+57" and " 300
                    // 1234567" become "+57 300 1234567"; initData splits the prefix back off at
                    // that first space.
                    usuario.setPhone(mInputPhoneCountryCode.getText().toString() + " " + mInputPhoneNumber.getText().toString().trim());
                    usuario.setCity(mInputCityDepartment.getText().toString());
                    usuario.setName(mInputName.getText().toString());
                    // The edited user is saved locally before the server call, and the user
                    // returned by the task is saved again on success.
                    usuario.save();
                    // Only a success callback is registered, so setResult and finish happen only
                    // when the task succeeds; otherwise the screen stays open.
                    new EditProfileLongTermTask(getContext(), usuario).onSuccess(new LongTermTask.SuccessCallback<User>() {
                        @Override
                        public void onTaskSuccess(User data) {
                            data.save();
                            setResult(RESULT_OK);
                            Feedback.dataSuccess();
                            finish();
                        }
                    }).execute();
                } else {
                    // Without a connection nothing is changed, not even locally.
                    DialogUtils.showDialog(
                            EditProfileActivity.this,
                            I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
                }
            }
        });
    }

    private void initData() {
        User usuario = UserTable.getCurrentUser();

        // The prefix defaults to the user's country prefix, or to an empty string when the user
        // has no country.
        String prefijo = StringUtils.getStringNullSafe( usuario.getPais() != null ? usuario.getPais().getPrefijo() : "" );
        // A phone saved here with a prefix other than the country's, e.g. "+593 600123", keeps its own.
        if (!usuario.getPhone().startsWith(prefijo) && usuario.getPhone().matches("\\+\\S* .*")) {
            // The regex has already proved there is a space, so indexOf never returns -1 here.
            prefijo = usuario.getPhone().substring(0, usuario.getPhone().indexOf(' '));
        }
        mInputPhoneCountryCode.setText(prefijo);

        mInputCityDepartment.setText(usuario.getCity());
        // replace removes every occurrence of the prefix; "+57 300 1234567" with prefix "+57"
        // shows " 300 1234567", and the save step trims that leading space. With an empty prefix
        // the phone shows unchanged.
        mInputPhoneNumber.setText(usuario.getPhone().replace(prefijo, ""));
        mSpinnerCountry.setSelection(mAdapterCountries.getPosition(usuario.getPais()));
        mInputLastName.setText(usuario.getLastName());
        mInputEmail.setText(usuario.getEmail());
        mInputName.setText(usuario.getName());
    }

    private void initSpinnerCountries() {
        // The spinner lists every country returned by PaisTable's findAll, and this adapter is the
        // one initData searches for the user's country.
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
