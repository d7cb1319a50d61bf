/*
 * Submits a new user to the account webservice for registration and passes the user the service
 * returns to the success callback. Like the other account tasks, execute shows the progress
 * dialog, configures a CODAccountService for the user-register service type and the app's base
 * URL, and resolves every response through notifySomethingWentWrong or notifyEverythingWentWell on
 * the UI thread. Only an already-existing user gets a translated message; every other error type
 * shows response.getError().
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
 * Class to manage everything related to a long term new user registration request to the users webservice
 */
public class RegisterLongTermTask extends LongTermTask<User> {
    private User mUser;

    /**
     * Creates a new asyncronous task to register a new user.
     * @param activity The activity from where the task will launch.
     * @param user The user to regiter.
     */
    public RegisterLongTermTask(Activity activity, User user) {
        super(activity);
        this.mUser = user;
    }

    @Override
    public void execute() {
        // The progress dialog goes up before the request; each listener branch below is what takes
        // it down.
        super.execute();

        CODAccountService codAccountService = new CODAccountService(mUser);
        codAccountService.setServiceUrl(AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL());
        codAccountService.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_USER_REGISTER);
        codAccountService.setServiceCODASerializer(new CODAccountSerializer());
        codAccountService.getCODAccountAsync(new CODAccountRequest(), new CODAccountResponseListener() {
            @Override
            public void onError(ServiceResponseError error) {
                // A transport-level failure passes its raw message to both the fail callback and
                // the error dialog.
                notifySomethingWentWrong(error.getMessage());
            }

            @Override
            public void onCODAccountResponse(final CODAccountResponse response) {
                if (response.getSuccess()) {
                    // The (User) cast assumes the service returns a User on success; any other
                    // type throws ClassCastException.
                    notifyEverythingWentWell((User) response.getCodaObject());
                } else {
                    switch (response.getErrorObject().getErrorType()) {
                        case CODAccountErrorTypeUserAlreadyExists:
                            notifySomethingWentWrong(I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_USER_EXISTS));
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
