/*
 * Asks for an email address and sends a password-recovery request for it. Send checks the email,
 * then runs PasswordRecoveryLongTermTask with a User that holds only that email. On success the
 * dialog closes with RESULT_OK, which reaches the owner through the result callback it registered;
 * LoginActivity uses that to show the instructions message.
 */
package com.zenmeren.controlganadero.legacy.access.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseDialog;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.utils.longTermTask.LongTermTask;
import com.zenmeren.controlganadero.legacy.utils.longTermTask.PasswordRecoveryLongTermTask;

@CGLayoutResource(resourceId = R.layout.dialog_forgot_password)
public class PasswordRecoveryDialog extends CGanaderoBaseDialog {

    private TextView mButtonSend;
    private EditText mInputEmail;


    public PasswordRecoveryDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before initButtons attaches the click listener to mButtonSend.
        initComponents();
        initButtons();
    }

    private void initButtons() {
        mButtonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkFields()) {
                    return;
                }
                // The task gets the owner activity as its context, not the context passed to the
                // constructor.
                final PasswordRecoveryLongTermTask task = new PasswordRecoveryLongTermTask(getOwnerActivity(), generateUserFromFields());
                task.onSuccess(new LongTermTask.SuccessCallback<Void>() {
                    @Override
                    public void onTaskSuccess(Void taskResult) {
                        // No failure callback is registered here, so only a successful task closes
                        // the dialog.
                        dismissWithCode(Activity.RESULT_OK);
                    }
                });
                task.execute();
            }
        });
    }

    private User generateUserFromFields(){
        User user = new User();
        user.setEmail(mInputEmail.getText().toString());
        return user;
    }

    /**
     * The same email rules as the login form: an empty field gets the required error; otherwise a
     * value that fails Patterns.EMAIL_ADDRESS gets the invalid error. Only one message is set per
     * check.
     */
    private boolean checkFields(){
        boolean isOk = true;
        if(mInputEmail.getText().toString().isEmpty()){
            mInputEmail.setError(I18nUtils.getTranslatedResource(R.string.TR_EMAIL_OBLIGATORIO));
            isOk = false;
        } else if(!Patterns.EMAIL_ADDRESS.matcher(mInputEmail.getText().toString()).matches()){
            mInputEmail.setError(I18nUtils.getTranslatedResource(R.string.TR_EMAIL_NO_VALIDO_MENSAJE));
            isOk = false;
        }
        return isOk;
    }

    private void initComponents() {
        mButtonSend = findViewById(R.id.password_recovery_button_send);
        mInputEmail = findViewById(R.id.password_recovery_input_email);
    }
}
