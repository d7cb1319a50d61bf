/*
 * Key names and code values of the reply envelope, shared by requests, responses and the service,
 * plus the default cache lifetime.
 */
package com.zenmeren.controlganadero.legacy.webservice.base;

public class JsonResources {

    public static final String DATA = "data";
    public static final String CODE = "code";
    public static final String ERROR_MESSAGE = "errorMessage";

    public static final String JSON_NULL_RESERVED_WORD = "null";

    /**
     * 1000 × 60 × 5 = 300000 ms, five minutes.
     */
    public static final long SERVICE_TTL_DEFAULT = 1000L * 60 * 5;

    public static class Code{
        public static final String SUCCESS = "SUCCESS";
        public static final String ERROR = "ERROR";
    }
}
