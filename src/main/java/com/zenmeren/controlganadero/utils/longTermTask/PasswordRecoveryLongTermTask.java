/*
 * Asks the account web service to send a password recovery mail for the given user and reports
 * only whether it worked, so the result type is Void. execute shows the progress dialog through
 * the base class. It then configures a CODAccountService with the base URL from AppSettings, the
 * recover-password type and a serializer, and starts an asynchronous call with an empty request.
 * Transport errors pass on their message.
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

public class PasswordRecoveryLongTermTask extends LongTermTask<Void> {

    private final User mUser;

    public PasswordRecoveryLongTermTask(Activity activity, User user) {
        super(activity);
        mUser = user;
    }

    @Override
    public void execute() {
        super.execute();

        // Sending mail to recover password
        CODAccountService codAccountServiceForPasswordRecovery = new CODAccountService(mUser);
        codAccountServiceForPasswordRecovery.setServiceUrl(AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL());
        codAccountServiceForPasswordRecovery.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_RECOVER_PASSWORD);
        codAccountServiceForPasswordRecovery.setServiceCODASerializer(new CODAccountSerializer());

        codAccountServiceForPasswordRecovery.getCODAccountAsync(new CODAccountRequest(), new CODAccountResponseListener() {
            @Override
            public void onError(ServiceResponseError error) {
                notifySomethingWentWrong(error.getMessage());
            }

            @Override
            public void onCODAccountResponse(CODAccountResponse response) {
                // Success carries no data and is reported with null. A failure to send the mail
                // and an invalid user each get their own translated text, and any other error type
                // shows the response's error text.
                if (response.getSuccess())
                    notifyEverythingWentWell(null);
                else
                    switch (response.getErrorObject().getErrorType()) {
                        // We'll handle specific error types
                        case CODAccountErrorTypeErrorSendingEmail:
                            notifySomethingWentWrong(I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_USER_INVALID_RECOVERING));
                            break;
                        case CODAccountErrorTypeUserInvalid:
                            notifySomethingWentWrong(I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_USER_INVALID));
                            break;
                        default:
                            notifySomethingWentWrong(response.getError());
                    }
            }
        });
    }
}
