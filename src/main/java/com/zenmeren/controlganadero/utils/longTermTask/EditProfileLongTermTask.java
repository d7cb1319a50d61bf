/*
 * Sends the edited user to the account web service as an update request and turns the reply into
 * the task's success or failure callbacks. execute shows the progress dialog through the base
 * class. It then configures a CODAccountService with the base URL from AppSettings, the
 * update-user type and a serializer, and starts an asynchronous call with an empty request.
 * Transport errors pass on their message, and a successful reply passes on the updated User.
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

public class EditProfileLongTermTask extends LongTermTask<User> {

    private final User mUser;

    public EditProfileLongTermTask(Activity activity, User user) {
        super(activity);
        mUser = user;
    }

    @Override
    public void execute() {
        super.execute();

        // Sending the updated user to the server
        CODAccountService codAccountService = new CODAccountService(mUser);
        codAccountService.setServiceUrl(AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL());
        codAccountService.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_UPDATE_USER);
        codAccountService.setServiceCODASerializer(new CODAccountSerializer());

        codAccountService.getCODAccountAsync(new CODAccountRequest(), new CODAccountResponseListener() {
            @Override
            public void onError(ServiceResponseError error) {
                notifySomethingWentWrong(error.getMessage());
            }

            @Override
            public void onCODAccountResponse(CODAccountResponse response) {
                // On success the response object is cast to User. A deleted user is reported with
                // the translated invalid-user text, and any other error type with the response's
                // own error text.
                if (response.getSuccess())
                    notifyEverythingWentWell((User)response.getCodaObject());
                else
                    switch (response.getErrorObject().getErrorType()) {
                        // We'll handle specific error types
                        case CODAccountErrorTypeUserDeleted:
                            notifySomethingWentWrong(I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_USER_INVALID));
                            break;
                        default:
                            notifySomethingWentWrong(response.getError());
                    }
            }
        });
    }
}
