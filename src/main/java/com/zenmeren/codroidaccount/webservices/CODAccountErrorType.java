package com.zenmeren.codroidaccount.webservices;

/** Why the account service refused a request; on the wire, the name without the prefix, e.g. "UserInvalid". */
public enum CODAccountErrorType {
    CODAccountErrorTypeUserInvalid,
    CODAccountErrorTypePasswordInvalid,
    CODAccountErrorTypeUserDeleted,
    CODAccountErrorTypeErrorSendingEmail,
    CODAccountErrorTypeUserAlreadyExists,
    CODAccountErrorTypeUnknown;

    static CODAccountErrorType fromWire(String name) {
        for (CODAccountErrorType type : values()) {
            if (type.name().equals("CODAccountErrorType" + name)) {
                return type;
            }
        }
        return CODAccountErrorTypeUnknown;
    }
}
