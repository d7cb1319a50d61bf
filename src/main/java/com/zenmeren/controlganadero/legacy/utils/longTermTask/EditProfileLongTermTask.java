/*
 * Sends the given user's profile to the account webservice as an update request and reports the
 * outcome through the LongTermTask callbacks. execute first shows the base class's progress
 * dialog, then sets up a CODAccountService with the app's base URL, the update-user service type
 * and a serializer before issuing the request. Both listener methods end in
 * notifySomethingWentWrong or notifyEverythingWentWell, which hide the dialog and run the
 * callbacks on the activity's UI thread, so onSuccess and onFail should be set before execute.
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
 * Class to manage everything related to a long term edit profile request to the users webservice
 */
public class EditProfileLongTermTask extends LongTermTask<User> {
    private final User mUser;

    /**
     * Creates a new asyncronous task to update the user's profile.
     *
     * @param activity The activity from where the task will launch.
     * @param user The user whose profile will be updated.
     */
    public EditProfileLongTermTask(Activity activity, User user) {
        super(activity);
        this.mUser = user;
    }

    @Override
    public void execute() {
        // Calling super first puts the progress dialog on screen before the request starts; every
        // response path later hides it.
        super.execute();

        CODAccountService codAccountService = new CODAccountService(mUser);
        codAccountService.setServiceUrl(AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL());
        codAccountService.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_UPDATE_USER);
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
                    // The returned object is cast to User, so a success response carrying any
                    // other type would throw ClassCastException here.
                    notifyEverythingWentWell((User) response.getCodaObject());
                } else {
                    switch (response.getErrorObject().getErrorType()) {
                        // A deleted account is reported with the same translated text as an
                        // invalid user.
                        case CODAccountErrorTypeUserDeleted:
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
