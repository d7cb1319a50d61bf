/*
 * Set the service type, URL and serializer before calling getCODAccountAsync; none of them is
 * checked, so one left unset ends as an exception handed to onError. A call runs on its own thread
 * through getCODAccount, which merges the serialized account into the request body, then post
 * sends the body and parses the JSON reply, and getCODAccount turns that reply into a
 * CODAccountResponse. The account given at construction is shared by every call and only read; a
 * returned account is always a new record of its table.
 */
package com.zenmeren.codroidaccount.webservices;

import com.zenmeren.codroidaccount.CODAccountSerializer;
import com.zenmeren.codroidaccount.ICODAccountObject;
import com.zenmeren.commons.utils.IOUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.zenmeren.mdf.CODAccountObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Calls the account service for a user account. Each service is a POST of JSON to the service URL
 * plus its path, with the account's fields (see {@link CODAccountSerializer}); logging in sends the
 * password as {@link ICODAccountObject#getEncryptedPassword()}, the others the account's password
 * field as it is. The answer is {@code {"code":"SUCCESS","data":{account}}} or
 * {@code {"code":"ERROR","errorType":"UserInvalid","errorMessage":"..."}}.
 */
public class CODAccountService {

    /**
     * Each path is joined to the service URL by plain concatenation, so a base URL ending in a
     * slash yields a double slash before "account".
     */
    public enum CODAccountServiceType {
        SERVICE_LOGIN("/account/login/"),
        SERVICE_USER_REGISTER("/account/register/"),
        SERVICE_UPDATE_USER("/account/update-user/"),
        SERVICE_RECOVER_PASSWORD("/account/recover-password/");

        private final String path;

        CODAccountServiceType(String path) {
            this.path = path;
        }
    }

    /**
     * Applied separately to connecting and to each read, so one call can hold its thread for
     * longer than two minutes.
     */
    private static final int TIMEOUT_MILLIS = 120000;

    private final CODAccountObject account;
    private CODAccountServiceType serviceType;
    private String serviceUrl;
    private CODAccountSerializer serializer;

    /**
     * The bound makes the caller pass an object that is both a table record and an
     * ICODAccountObject; only the record type is kept in the field.
     */
    public <T extends CODAccountObject & ICODAccountObject> CODAccountService(T account) {
        this.account = account;
    }

    public void setServiceType(CODAccountServiceType serviceType) {
        this.serviceType = serviceType;
    }

    /** The base URL of the web service. */
    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setServiceCODASerializer(CODAccountSerializer serializer) {
        this.serializer = serializer;
    }

    /** Sends the request on a thread of its own; the listener is called on that thread. */
    public void getCODAccountAsync(final CODAccountRequest request, final CODAccountResponseListener listener) {
        // A new thread is started for every call, and the listener runs on it, so code that
        // touches views must post back to the main thread itself.
        new Thread(() -> {
            CODAccountResponse response;
            try {
                response = getCODAccount(request);
            } catch (IOException | JSONException | RuntimeException e) {
                LogUtils.e(e);
                listener.onError(new ServiceResponseError(e.getMessage()));
                // Returning here keeps a failed call from also reaching onCODAccountResponse.
                return;
            }
            listener.onCODAccountResponse(response);
        }, "CODAccountService").start();
    }

    private CODAccountResponse getCODAccount(CODAccountRequest request) throws IOException, JSONException {
        // The fields go into the caller's request object, so a reused request resends keys it
        // already holds, with the account's values overwriting any of the same name.
        request.putAll(serializer.serialize(account));
        if (serviceType == CODAccountServiceType.SERVICE_LOGIN) {
            // Must come after putAll, so this value replaces the password key that the serializer
            // wrote.
            request.put(CODAccountSerializer.PASSWORD, account.getEncryptedPassword());
        }
        JSONObject answer = post(serviceUrl + serviceType.path, request.getBody());
        // Any other code, including a missing one (optString gives an empty string), is handled as
        // a refusal.
        if ("SUCCESS".equals(answer.optString("code"))) {
            JSONObject data = answer.optJSONObject("data");
            // A SUCCESS answer without a data object still gives a successful response, with a
            // null account.
            return new CODAccountResponse(data == null ? null : serializer.deserialize(data, account.getTable()), null);
        }
        // A missing errorType arrives as an empty string and maps to CODAccountErrorTypeUnknown; a
        // missing errorMessage stays null.
        return new CODAccountResponse(null, new CODAccountError(
                CODAccountErrorType.fromWire(answer.optString("errorType")), answer.optString("errorMessage", null)));
    }

    private JSONObject post(String url, JSONObject body) throws IOException, JSONException {
        LogUtils.d("[CODAccountService] POST " + url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, because getInputStream
            // throws for them; the body must still be JSON.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            // getErrorStream may return null, which is read as an empty body.
            String text = in == null ? "" : new String(IOUtils.getByteArray(in), StandardCharsets.UTF_8);
            // A blank body at any status becomes an IOException carrying the status, instead of a
            // JSON parse error.
            if (text.trim().isEmpty()) {
                throw new IOException("HTTP " + status + " without an answer from " + url);
            }
            return new JSONObject(text);
        } finally {
            // Runs also when writing, reading or parsing throws, so the connection is released on
            // every path.
            connection.disconnect();
        }
    }
}
