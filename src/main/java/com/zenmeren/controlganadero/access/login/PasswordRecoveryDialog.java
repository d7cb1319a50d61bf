/*
 * Dialog that asks for an email, validates it, and sends a recovery request through a background
 * task. The dialog stays open when validation fails or the task does not succeed. A successful
 * task dismisses it with Activity.RESULT_OK, the code its owner listens for through onResult.
 */
package com.zenmeren.controlganadero.access.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseDialog;
import com.zenmeren.controlganadero.model.User;
import com.zenmeren.controlganadero.utils.longTermTask.LongTermTask;
import com.zenmeren.controlganadero.utils.longTermTask.PasswordRecoveryLongTermTask;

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
        // Views are bound before initButtons attaches the click listener.
        initComponents();
        initButtons();
    }

    private void initButtons() {
        mButtonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!checkFields()) return;
                // The User carries only the email, and getOwnerActivity() serves as the task's
                // context.
                new PasswordRecoveryLongTermTask(getOwnerActivity(), generateUserFromFields()).onSuccess(new LongTermTask.SuccessCallback<Void>() {
                    @Override
                    public void onTaskSuccess(Void aVoid) {
                        // Matches the result code LoginActivity registered with onResult, which
                        // then shows the recovery instructions.
                        dismissWithCode(Activity.RESULT_OK);
                    }
                }).execute();
            }
        });
    }

    private User generateUserFromFields() {
        User user = new User();
        user.setEmail(mInputEmail.getText().toString());
        return user;
    }

    /**
     * Empty input gets the required message. Non-empty input that fails Patterns.EMAIL_ADDRESS,
     * such as "farm@", gets the invalid message. Either way false is returned and no request is
     * sent.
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

        return fieldsOk;
    }

    private void initComponents() {
        mButtonSend = (TextView)findViewById(R.id.password_recovery_button_send);
        mInputEmail = (EditText)findViewById(R.id.password_recovery_input_email);
    }
}
