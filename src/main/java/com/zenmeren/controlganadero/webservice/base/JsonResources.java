/*
 * Holds the key names of the reply envelope, the code values success is checked against, and
 * BaseService's default cache lifetime.
 */
package com.zenmeren.controlganadero.webservice.base;

public class JsonResources {

    public static final String ERROR_MESSAGE = "errorMessage";
    public static final String CODE = "code";
    public static final String DATA = "data";

    public static final String JSON_NULL_RESERVED_WORD = "null";

    /**
     * 1000 * 60 * 5 = 300000 ms, computed in int and then widened to long.
     */
    public static final long SERVICE_TTL_DEFAULT = 1000 * 60 * 5; // 5 minutos

    public static class Code{
        public static final String SUCCESS = "SUCCESS";
        public static final String ERROR = "ERROR";
    }
}
