/*
 * Logs a user in with email and password, then runs a manual synchronization and, on success,
 * opens the application's start activities. The access button checks the network, then the fields,
 * then sends a LoginLongTermTask. A successful login is stored through LoginUtils and starts the
 * sync. The sync result comes back through the IApplicationUpdaterListener callbacks set up in
 * onCreate, listened for between onResume and onPause. Links open the password-recovery dialog,
 * registration and more information.
 */
package com.zenmeren.controlganadero.legacy.access.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.access.info.MoreInfoActivity;
import com.zenmeren.controlganadero.legacy.access.register.RegisterActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nEditText;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.legacy.utils.longTermTask.LoginLongTermTask;

@CGLayoutResource(resourceId = R.layout.activity_login)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_INICIAR_SESION)
public class LoginActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {

    /**
     * Created in initDialogs; a RESULT_OK outcome shows the message that recovery instructions
     * were sent.
     */
    private PasswordRecoveryDialog mDialogPasswordRecovery;

    private TextView mButtonForgotPassword;
    private TextView mButtonMoreInfo;
    private TextView mButtonRegister;
    private I18nEditText mInputEmail;
    private EditText mInputPassword;
    private Button mButtonAccess;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes this activity the receiver of the synchronization outcome: infoUpdated or one of
        // the error callbacks.
        setSynchronizationPerformedListener(this);

        // Views are bound first because initDialogs and initButtons attach listeners to these
        // fields.
        initGraphicalElements();
        initDialogs();
        initButtons();
    }

    private void initDialogs(){
        mDialogPasswordRecovery = new PasswordRecoveryDialog(this);
        mDialogPasswordRecovery.onResult(Activity.RESULT_OK, this::shoDialogRecoveryInstructions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister call in onPause, so this activity listens for sync results
        // only while it is resumed.
        registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAsSynchronizationListener();
    }

    private void shoDialogRecoveryInstructions(){
        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_RECORDANDO_CONTRASENYA_SUCCESS));
    }

    private void initButtons(){
        mButtonAccess.setOnClickListener(view -> {
            // The network check comes first, so with no connection the user sees that message and
            // no field errors.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
                return;
            }
            if (!checkFields()) {
                return;
            }
            // The User holds the email and password exactly as typed.
            final LoginLongTermTask task = new LoginLongTermTask(getContext(), generateUserFromFields());
            // The UI work is posted with runOnUiThread, while launchManualSynchronization is
            // called directly from the callback. If LoginUtils rejects the user, this takes the
            // same error path as a failed sync.
            task.onSuccess(user -> {
                if (LoginUtils.loginWithUser(user)) {
                    runOnUiThread(() -> {
                        // The progress dialog stays up until infoUpdated finishes the activity or
                        // an error callback hides it.
                        showProgressDialog("");
                        hideKeyboard();
                    });
                    launchManualSynchronization();
                }else{
                    errorUpdatingInfo();
                }
            });
            task.execute();
        });

        mButtonForgotPassword.setOnClickListener(view -> mDialogPasswordRecovery.show());
        mButtonRegister.setOnClickListener(view -> {
            RegisterActivity.start(view.getContext());
            // Finishing removes login from the back stack, so going back from registration does
            // not return here.
            finish();
        });
        mButtonMoreInfo.setOnClickListener(view -> MoreInfoActivity.start(getContext()));
    }


    /**
     * Every field is checked rather than stopping at the first failure, so all errors show at
     * once. For example, an empty email and an empty password set both errors and return false.
     * The email gets either the required error or the invalid-format error, never both.
     */
    private boolean checkFields() {
        boolean isOk = true;
        if (mInputEmail.getText().toString().isEmpty()) {
            mInputEmail.setError(I18nUtils.getTranslatedResource(R.string.TR_EMAIL_OBLIGATORIO));
            isOk = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mInputEmail.getText().toString()).matches()) {
            mInputEmail.setError(I18nUtils.getTranslatedResource(R.string.TR_EMAIL_NO_VALIDO_MENSAJE));
            isOk = false;
        }
        if (mInputPassword.getText().toString().isEmpty()) {
            mInputPassword.setError(I18nUtils.getTranslatedResource(R.string.TR_CONTRASENYA_OBLIGATORIA));
            isOk = false;
        }
        return isOk;
    }

    private User generateUserFromFields() {
        User user = new User();
        user.setEmail(mInputEmail.getText().toString());
        user.setPassword(mInputPassword.getText().toString());
        return user;
    }

    @Override
    protected void initGraphicalElements() {
        super.initGraphicalElements();
        mButtonForgotPassword = findViewById(R.id.login_button_forgot_password);
        mButtonMoreInfo = findViewById(R.id.login_button_text_mas_informacion);
        mButtonRegister = findViewById(R.id.login_button_register);
        mInputPassword = findViewById(R.id.login_input_password);
        mButtonAccess = findViewById(R.id.login_button_access);
        mInputEmail = findViewById(R.id.login_input_email);
    }

    @Override
    public void infoUpdated() {
        runOnUiThread(() -> {
            // Order: configure the sync manager from the freshly synced app info, start periodic
            // updates, then open the start activities and close login.
            ControlGanaderoApplication.getInstance().configureSynchronizationManagerWithAppInfo();
            ControlGanaderoApplication.getInstance().getSynchronizationManager().startPeriodicUpdates();
            startActivities(ControlGanaderoApplication.getInstance().getIntentStartApps());
            finish();
        });
    }

    @Override
    public void infoUpdatedWithErrors(String errorMessage) {
        runOnUiThread(() -> {
            hideProgressDialog();
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INICIANDO_APP));
        });
    }

    @Override
    public void authErrorUpdatingInfo() {
        // Authentication failures get the same handling as any other update error.
        this.errorUpdatingInfo();
    }

    @Override
    public void errorUpdatingInfo() {
        runOnUiThread(() -> {
            hideProgressDialog();
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INICIANDO_APP));
        });
    }

}
