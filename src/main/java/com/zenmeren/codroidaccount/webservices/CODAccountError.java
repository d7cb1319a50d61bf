/*
 * Immutable pair that CODAccountService fills from a non-SUCCESS answer's errorType and
 * errorMessage; the message is null when the answer has none.
 */
package com.zenmeren.codroidaccount.webservices;

/** The refusal the account service answered with. */
public class CODAccountError {

    private final CODAccountErrorType errorType;
    private final String errorMessage;

    CODAccountError(CODAccountErrorType errorType, String errorMessage) {
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public CODAccountErrorType getErrorType() {
        return errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
