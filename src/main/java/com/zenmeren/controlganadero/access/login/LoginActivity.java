/*
 * Login screen that validates email and password, sends them through a background task and, on
 * success, stores the user and starts a manual synchronization. The activity registers itself as
 * the synchronization listener. The outcome arrives later through infoUpdated, which opens the app
 * and closes this screen, or through one of the error callbacks, which hide the progress dialog
 * and show an error. It also offers password recovery and links to registration and more
 * information.
 */
package com.zenmeren.controlganadero.access.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.access.info.MoreInfoActivity;
import com.zenmeren.controlganadero.access.register.RegisterActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.I18nEditText;
import com.zenmeren.controlganadero.model.User;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.longTermTask.LoginLongTermTask;

@CGLayoutResource(resourceId = R.layout.activity_login)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_INICIAR_SESION)
public class LoginActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {

    /**
     * Created once in initDialogs and reused each time the forgot-password link is tapped.
     */
    private PasswordRecoveryDialog mDialogPasswordRecovery;

    private TextView mButtonForgotPassword;
    private TextView mButtonMoreInfo;
    private TextView mButtonRegister;
    private Button mButtonAccess;

    private I18nEditText mInputEmail;
    private EditText mInputPassword;



    public static void start(Context context){
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the access button can launch a sync, because the sync outcome is
        // delivered to this activity's IApplicationUpdaterListener methods.
        setSynchronizationPerformedListener(this);
        // Views are bound before initDialogs and initButtons, because initButtons attaches
        // listeners to these fields.
        initGraphicalElements();
        initDialogs();
        initButtons();
    }

    private void initDialogs() {
        mDialogPasswordRecovery = new PasswordRecoveryDialog(this);
        // Pairs with dismissWithCode(Activity.RESULT_OK) in the dialog, so the instructions
        // message appears only after a recovery request succeeded.
        mDialogPasswordRecovery.onResult(Activity.RESULT_OK, this::shoDialogRecoveryInstructions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister call in onPause, so the listener registration follows the
        // screen's visible lifetime.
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

    private void initButtons() {
        mButtonAccess.setOnClickListener(view->{
            // The network check comes first, so with no connection the fields are not validated
            // and no task starts.
            if(!NetworkUtils.isNetworkAvailable(this)) {
                DialogUtils.showDialog(LoginActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
                return;
            }
            if(!checkFields()) return;
            Log.e("DEBUGTAG", "22");
            // On success, loginWithUser picks the branch. True shows the progress dialog, hides
            // the keyboard and launches the sync, whose result returns through infoUpdated or an
            // error callback; false reports an error at once.
            new LoginLongTermTask(getContext(), generateUserFromFields()).onSuccess(user->{
                Log.e("DEBUGTAG", "OK login");
                if(LoginUtils.loginWithUser(user)) {
                    runOnUiThread(()->{
                        showProgressDialog("");
                        hideKeyboard();
                    });
                    launchManualSynchronization();
                }else{
                    errorUpdatingInfo();
                }
            }).execute();

        });

        mButtonForgotPassword.setOnClickListener(view->{
            mDialogPasswordRecovery.show();
        });

        mButtonRegister.setOnClickListener(v->{
            RegisterActivity.start(v.getContext());
            // finish removes the login screen from the back stack, so leaving registration does
            // not return here.
            finish();
        });

        mButtonMoreInfo.setOnClickListener(view->{
            MoreInfoActivity.start(getContext());
        });
    }

    /**
     * Every field is checked even after one fails, so all errors appear at once. Example: email
     * "abc" with an empty password sets both the invalid-email and the password-required errors,
     * and returns false.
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

        if(mInputPassword.getText().toString().isEmpty()){
            mInputPassword.setError(I18nUtils.getTranslatedResource(R.string.TR_CONTRASENYA_OBLIGATORIA));
            fieldsOk = false;
        }

        return fieldsOk;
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

        mButtonForgotPassword = (TextView)findViewById(R.id.login_button_forgot_password);
        mButtonMoreInfo = (TextView)findViewById(R.id.login_button_text_mas_informacion);
        mButtonRegister = (TextView)findViewById(R.id.login_button_register);
        mInputPassword = (EditText) findViewById(R.id.login_input_password);
        mButtonAccess = (Button)findViewById(R.id.login_button_access);
        mInputEmail = (I18nEditText)findViewById(R.id.login_input_email);
    }

    @Override
    public void infoUpdated() {
        // Runs after a successful sync: it configures the sync manager from the fresh app info,
        // starts periodic updates, opens the app's start intents, then finishes so Back does not
        // return to login.
        runOnUiThread(()->{
            ControlGanaderoApplication.getInstance().configureSynchronizationManagerWithAppInfo();
            ControlGanaderoApplication.getInstance().getSynchronizationManager().startPeriodicUpdates();
            startActivities(ControlGanaderoApplication.getInstance().getIntentStartApps());
            finish();
        });
    }

    @Override
    public void infoUpdatedWithErrors(String message) {
        runOnUiThread(()->{
            // Hides the progress dialog shown before the sync so the user can try again.
            hideProgressDialog();
            DialogUtils.showDialog(LoginActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INICIANDO_APP));
        });
    }

    @Override
    public void errorUpdatingInfo() {
        runOnUiThread(()->{
            hideProgressDialog();
            DialogUtils.showDialog(LoginActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INICIANDO_APP));
        });
    }

    @Override
    public void authErrorUpdatingInfo() {
        // Authentication failures get the same error dialog as other failures.
        errorUpdatingInfo();
    }

}
