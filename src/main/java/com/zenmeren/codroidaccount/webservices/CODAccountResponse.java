package com.zenmeren.codroidaccount.webservices;

import com.zenmeren.mdf.CODAccountObject;

/** The account service's answer: the account it returned, or why it refused the request. */
public class CODAccountResponse {

    private final CODAccountObject codaObject;
    private final CODAccountError errorObject;

    CODAccountResponse(CODAccountObject codaObject, CODAccountError errorObject) {
        this.codaObject = codaObject;
        this.errorObject = errorObject;
    }

    public boolean getSuccess() {
        return errorObject == null;
    }

    /** The account returned (a new record); null on a refusal or when none was returned. */
    public CODAccountObject getCodaObject() {
        return codaObject;
    }

    /** Null on success. */
    public CODAccountError getErrorObject() {
        return errorObject;
    }

    /** The refusal's message; null on success. */
    public String getError() {
        return errorObject == null ? null : errorObject.getErrorMessage();
    }
}
