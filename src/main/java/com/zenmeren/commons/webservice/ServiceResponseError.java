package com.zenmeren.commons.webservice;

/** A web-service call that failed before an answer could be read (network, HTTP status, format). */
public class ServiceResponseError {

    private final String message;

    public ServiceResponseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
