package com.zenmeren.codroidaccount;

/** The account of a user, as the account service needs it. */
public interface ICODAccountObject {
    /** The user's id on the web service; null before it has one. */
    Long getUserId();

    /** The MD5 of the password the user logs in with. */
    String getEncryptedPassword();

    String getFacebookId();
}
