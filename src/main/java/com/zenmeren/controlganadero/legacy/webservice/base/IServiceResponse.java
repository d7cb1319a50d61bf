/*
 * Callback through which getGetAsync reports each request's id and its response.
 */
package com.zenmeren.controlganadero.legacy.webservice.base;

public interface IServiceResponse {
    void onCallObtained(final String id, final BaseResponse response);

}
