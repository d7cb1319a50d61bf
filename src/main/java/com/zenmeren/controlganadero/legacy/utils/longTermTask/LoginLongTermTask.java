/*
 * Sends a login request for the given user to the account webservice and hands the user returned
 * by the service to the success callback. The flow matches the other account tasks: the progress
 * dialog from super.execute, a CODAccountService set to the login service type, then a listener
 * whose every branch calls one of the base class's notify methods. Server-side failures for an
 * unknown user or a wrong password are mapped to translated messages, and any other error type
 * passes the server's own message through.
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
 * Class that handles the long term task that sends a login request to the users webService.
 */
public class LoginLongTermTask extends LongTermTask<User> {
    private final User mUser;

    /**
     * Creates a new asyncronous task to log the user.
     * @param activity The activity from where the task will launch.
     * @param user The user that wants to log.
     */
    public LoginLongTermTask(Activity activity, User user) {
        super(activity);
        this.mUser = user;
    }

    @Override
    public void execute() {
        // This must come before the request so the dialog is visible before any response can hide
        // it.
        super.execute();
        CODAccountService codAccountService = new CODAccountService(mUser);
        codAccountService.setServiceUrl(AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL());
        codAccountService.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_LOGIN);
        codAccountService.setServiceCODASerializer(new CODAccountSerializer());
        codAccountService.getCODAccountAsync(new CODAccountRequest(), new CODAccountResponseListener() {
            @Override
            public void onError(ServiceResponseError error) {
                // A transport-level failure shows the raw message from the ServiceResponseError.
                notifySomethingWentWrong(error.getMessage());
            }

            @Override
            public void onCODAccountResponse(final CODAccountResponse response) {
                if (response.getSuccess()) {
                    // On success the caller receives the object built by the service, cast to
                    // User, not the mUser passed into the constructor.
                    notifyEverythingWentWell((User) response.getCodaObject());
                } else {
                    switch (response.getErrorObject().getErrorType()) {
                        case CODAccountErrorTypeUserInvalid:
                            notifySomethingWentWrong(I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_USER_INVALID));
                            break;
                        case CODAccountErrorTypePasswordInvalid:
                            notifySomethingWentWrong(I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_PASS_INVALID));
                            break;
                        default:
                            // Unlike the other account tasks, the fallback takes its text from the
                            // error object instead of response.getError().
                            notifySomethingWentWrong(response.getErrorObject().getErrorMessage());
                            break;

                    }
                }
            }
        });
    }
}
