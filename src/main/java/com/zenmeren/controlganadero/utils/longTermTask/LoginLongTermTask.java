/*
 * Logs a user in against the account web service and reports the outcome through the LongTermTask
 * callbacks. execute first shows the progress dialog through the base class. It then configures a
 * CODAccountService for the given user with the base URL from AppSettings, the login service type
 * and a serializer, and starts an asynchronous call with an empty request. Transport errors pass
 * on their message, and a successful reply passes on the returned User.
 */
package com.zenmeren.controlganadero.utils.longTermTask;

import android.app.Activity;
import android.util.Log;

import com.zenmeren.codroidaccount.CODAccountSerializer;
import com.zenmeren.codroidaccount.webservices.CODAccountRequest;
import com.zenmeren.codroidaccount.webservices.CODAccountResponse;
import com.zenmeren.codroidaccount.webservices.CODAccountResponseListener;
import com.zenmeren.codroidaccount.webservices.CODAccountService;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.User;
import com.zenmeren.controlganadero.settings.AppSettings;

public class LoginLongTermTask extends LongTermTask<User> {

    private final User mUser;

    public LoginLongTermTask(Activity activity, User user) {
        super(activity);
        mUser = user;
    }

    @Override
    public void execute() {
        super.execute();

        CODAccountService codAccountServiceForLogin = new CODAccountService(mUser);
        // Writes the configured base URL to the error log under the DEVTAG tag before it is used.
        Log.e("DEVTAG",AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL());
        codAccountServiceForLogin.setServiceUrl(AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL());
        codAccountServiceForLogin.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_LOGIN);
        codAccountServiceForLogin.setServiceCODASerializer(new CODAccountSerializer());

        codAccountServiceForLogin.getCODAccountAsync(new CODAccountRequest(), new CODAccountResponseListener() {
            @Override
            public void onError(ServiceResponseError error) {
                notifySomethingWentWrong(error.getMessage());
            }

            @Override
            public void onCODAccountResponse(CODAccountResponse response) {
                // Failure replies are mapped by error type. An invalid user and an invalid
                // password each get their own translated text, and every other type shows the
                // message from the response's error object.
                if (response.getSuccess())
                    notifyEverythingWentWell((User)response.getCodaObject());
                else
                    switch (response.getErrorObject().getErrorType()) {
                        // We'll handle specific error types
                        case CODAccountErrorTypeUserInvalid:
                            notifySomethingWentWrong(I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_USER_INVALID));
                            break;
                        case CODAccountErrorTypePasswordInvalid:
                            notifySomethingWentWrong(I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_PASS_INVALID));
                            break;
                        default:
                            notifySomethingWentWrong(response.getErrorObject().getErrorMessage());
                    }
            }
        });
    }
}
