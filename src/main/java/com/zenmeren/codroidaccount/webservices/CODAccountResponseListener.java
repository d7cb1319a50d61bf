package com.zenmeren.codroidaccount.webservices;

import com.zenmeren.commons.webservice.ServiceResponseError;

/** Called on the request's own thread with the service's answer, or with the failure to get one. */
public interface CODAccountResponseListener {
    void onCODAccountResponse(CODAccountResponse response);

    void onError(ServiceResponseError error);
}
