/*
 * Asks the account webservice to start password recovery for the given user. No data comes back,
 * so the task is typed on Void and success carries null. execute shows the progress dialog, points
 * a CODAccountService at the app's base URL with the recover-password service type, and routes
 * every listener outcome to the base class's notify methods, which hide the dialog and run the
 * callbacks on the UI thread. Two error types get translated messages; the rest show the server's
 * error text.
 */
package com.zenmeren.controlganadero.legacy.utils.longTermTask;

import android.app.Activity;

import com.zenmeren.codroidaccount.CODAccountSerializer;
import com.zenmeren.codroidaccount.webservices.CODAccountRequest;
import com.zenmeren.codroidaccount.webservices.CODAccountResponse;
import com.zenmeren.codroidaccount.webservices.CODAccountResponseListener;
import com.zenmeren.codroidaccount.webservices.CODAccountService;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.settings.AppSettings;

/**
 * Class to manage everything related to a long term password recovery request to the users webservice
 */
public class PasswordRecoveryLongTermTask extends LongTermTask<Void> {
    private final User mUser;

    /**
     * Creates a new asyncronous task to recover the users password.
     *
     * @param activity The activity from where the task will launch.
     * @param userEmail The user for whom to recover the password.
     */
    public PasswordRecoveryLongTermTask(Activity activity, User userEmail) {
        super(activity);
        this.mUser = userEmail;
    }

    @Override
    public void execute() {
        // This shows the progress dialog first; both the failure and success paths later hide it
        // through the base class.
        super.execute();

        CODAccountService codAccountService = new CODAccountService(mUser);
        codAccountService.setServiceUrl(AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL());
        codAccountService.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_RECOVER_PASSWORD);
        codAccountService.setServiceCODASerializer(new CODAccountSerializer());
        codAccountService.getCODAccountAsync(new CODAccountRequest(), new CODAccountResponseListener() {
            @Override
            public void onError(ServiceResponseError error) {
                // A transport-level failure passes the raw error message to the fail callback and
                // the error dialog.
                notifySomethingWentWrong(error.getMessage());
            }

            @Override
            public void onCODAccountResponse(final CODAccountResponse response) {
                if (response.getSuccess()) {
                    // null is the only value a Void result can hold, so success callbacks must not
                    // dereference their argument.
                    notifyEverythingWentWell(null);
                } else {
                    switch (response.getErrorObject().getErrorType()) {
                        // A failure to send the recovery email gets its own translated message,
                        // separate from the invalid-user case below.
                        case CODAccountErrorTypeErrorSendingEmail:
                            notifySomethingWentWrong(I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_USER_INVALID_RECOVERING));
                            break;
                        case CODAccountErrorTypeUserInvalid:
                            notifySomethingWentWrong(I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_USER_INVALID));
                            break;
                        default:
                            notifySomethingWentWrong(response.getError());
                            break;

                    }
                }
            }
        });
    }
}
