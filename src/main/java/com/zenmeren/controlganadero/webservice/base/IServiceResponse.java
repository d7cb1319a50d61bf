/*
 * Callback for asynchronous calls. BaseService's worker thread calls it with the request id and
 * either the parsed response or an ErrorResponse.
 */
package com.zenmeren.controlganadero.webservice.base;

public interface IServiceResponse {

    public void onCallObtained(String id, BaseResponse response);

}
