/*
 * Registers a new user with the account web service and hands the returned User to the success
 * callback. execute shows the progress dialog through the base class. It then configures a
 * CODAccountService with the base URL from AppSettings, the user-register type and a serializer,
 * and starts an asynchronous call with an empty request. Transport errors pass on their message.
 */
package com.zenmeren.controlganadero.utils.longTermTask;

import android.app.Activity;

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

public class RegisterLongTermTask extends LongTermTask<User> {

    private User mUser;

    public RegisterLongTermTask(Activity activity, User user) {
        super(activity);
        mUser = user;
    }

    @Override
    public void execute() {
        super.execute();

        CODAccountService codAccountServiceForRegister = new CODAccountService(mUser);
        codAccountServiceForRegister.setServiceUrl(AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL());
        codAccountServiceForRegister.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_USER_REGISTER);
        codAccountServiceForRegister.setServiceCODASerializer(new CODAccountSerializer());

        codAccountServiceForRegister.getCODAccountAsync(new CODAccountRequest(), new CODAccountResponseListener() {
            @Override
            public void onError(ServiceResponseError error) {
                notifySomethingWentWrong(error.getMessage());
            }

            @Override
            public void onCODAccountResponse(CODAccountResponse response) {
                // The returned object is cast to User. An already existing user gets the
                // translated user-exists text, and every other error type gets the response's own
                // error text.
                if (response.getSuccess())
                    notifyEverythingWentWell((User)response.getCodaObject());
                else
                    switch (response.getErrorObject().getErrorType()) {
                        // We'll handle specific error types
                        case CODAccountErrorTypeUserAlreadyExists:
                            notifySomethingWentWrong(I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_USER_EXISTS));
                            break;
                        default:
                            notifySomethingWentWrong(response.getError());
                    }
            }
        });
    }
}
