/*
 * Sends a BaseRequest over HttpURLConnection and turns the reply into a response object, with
 * optional caching of the raw reply text. processRequest chooses between the network, the cache
 * and a built ERROR envelope. getSync then builds the request's response class from that JSON by
 * reflection, and getGetAsync runs getSync on a new thread and reports to an IServiceResponse.
 * Cached text and its save time live in ControlGanaderoApplicationCache, under getIdForCache and
 * under PREFIX_KEY plus that key. The ttl field is overwritten by every processRequest call, so
 * thereIsNewVersion uses the ttl of the most recent call.
 */
package com.zenmeren.controlganadero.webservice.base;

import android.util.Log;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseService {

    public static final String SERVICE_ID = "BASE_SERVICE";

    public static final String PREFIX_KEY = "SERVICE_VERSION_";

    /**
     * Replaced on each call by the request's ttl, so this default only matters before the first
     * call.
     */
    private long ttl = JsonResources.SERVICE_TTL_DEFAULT; // milliseconds

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    /**
     * If processRequest returns null, the response constructor throws and the error arrives
     * wrapped by reflection. Callers therefore get an exception, not null.
     */
    public BaseResponse getSync(BaseRequest request) throws Exception {
        return (BaseResponse) request.getResponseClass()
                .getDeclaredConstructor(JSONObject.class)
                .newInstance(processRequest(request));
    }

    /**
     * The listener is called on the new worker thread, not the caller's thread.
     */
    public void getGetAsync(BaseRequest request, IServiceResponse serviceResponse) {
        new GetRequestThread(request, serviceResponse).start();
    }

    public JSONObject processRequest(BaseRequest request) throws IOException, JSONException {
        LogUtils.d(String.format("[%s] LAUNCH %s REQUEST TO %s ", request.getId(), request.getMethod(), request.getUrl()));
        Log.d("DEV-URL", request.getUrl());
        Log.d("DEV-method", request.getMethod());
        setTtl(request.getTtl());
        // Goes to the network when a connection exists and the request is not cacheable, or the
        // cache is stale with a nonzero ttl, or no cached text exists. For example, with ttl
        // 300000 and text saved 60000 ms ago, the cache branch is taken instead. With ttl 0,
        // cached text is reused for as long as it exists.
        if (NetworkUtils.isNetworkAvailable(ControlGanaderoApplication.getCurrent()) && (!request.isCacheable() || (thereIsNewVersion(request.getIdForCache()) && ttl != 0) || StringUtils.isEmpty(getResponseFromCache(request.getIdForCache())))) {
            HttpURLConnection connection = null;
            OutputStream os = null;
            BufferedReader streamReader = null;
            try {
                InputStream inputstream;
                final URL url = new URL(request.getUrl());
                final Charset UTF_8 = Charset.forName("UTF-8");
                connection = (HttpURLConnection) url.openConnection();
                // The read timeout is 20 s and the connect timeout is 30 s.
                connection.setReadTimeout(20000 /* milliseconds */);
                connection.setConnectTimeout(30000 /* milliseconds */);

                connection.setRequestMethod(request.getMethod());
                connection.setRequestProperty("Accept-Charset", UTF_8.name());
                connection.setRequestProperty("Content-Type", "application/json;charset="+UTF_8.name());


                // Request headers are set after the defaults, so a header named Content-Type
                // replaces the JSON content type.
                final Map<String, String> headers = request.getHeaders();
                final Set<String> keys = headers.keySet();
                for(String key:keys){
                    connection.setRequestProperty(key, headers.get(key));
                }

                if(BaseRequest.POST.equals(request.getMethod()) || BaseRequest.PUT.equals(request.getMethod())){
                    final JSONObject data = request.getJsonData();
                    // getJsonData never returns null, so a POST or PUT always sends a body, at
                    // least "{}".
                    if(data != null){
                        connection.setDoOutput(true);
                        os = connection.getOutputStream();
                        byte[] buffer = new byte[1024];
                        int dataLength;
                        // The body is copied to the connection in 1024-byte chunks.
                        ByteArrayInputStream bis = new ByteArrayInputStream(data.toString().getBytes(UTF_8));
                        while((dataLength = bis.read(buffer)) != -1){
                            os.write(buffer, 0, dataLength);
                        }
                        os.close();
                        // The body carries credentials, so it is not logged
                        LogUtils.d(String.format("[%s] SEND JSON DATA", request.getId()));
                    }
                }

                // Opening the output stream already connected, and connect is ignored once
                // connected, so this matters only for GET and DELETE.
                connection.connect();
                final int responseCode = connection.getResponseCode();
                LogUtils.d(String.format("[%s] RESPONSE CODE: %s", request.getId(), responseCode));

                // The error stream is non-null only for error statuses, so the server's error body
                // is read; otherwise the normal stream is used.
                inputstream = connection.getErrorStream();
                if(inputstream == null){
                    inputstream = connection.getInputStream();
                }

                streamReader = new BufferedReader(new InputStreamReader(inputstream, UTF_8));
                final StringBuilder responseStrBuilder = new StringBuilder();

                String inputStr;
                // readLine drops line breaks, which is harmless for JSON because a line break can
                // only be whitespace there.
                while ((inputStr = streamReader.readLine()) != null)
                    responseStrBuilder.append(inputStr);

                streamReader.close();

                String response = responseStrBuilder.toString();

                // Only status 200 replies are stored, stamped with the current time. The body is
                // not checked, so a stored reply can carry an ERROR code.
                if (responseCode == HttpURLConnection.HTTP_OK && request.isCacheable()) {
                    setLastVersion(request.getIdForCache(),System.currentTimeMillis());
                    saveResponseToCache(request.getIdForCache(), response);
                }

                // A failed status with an empty body becomes the generic ERROR envelope. A failed
                // status with a body is passed on unchanged.
                if(responseCode != HttpURLConnection.HTTP_OK && StringUtils.isEmpty(response)){
                    final JSONObject jsonOject = new JSONObject();
                    jsonOject.put(JsonResources.CODE, JsonResources.Code.ERROR);
                    jsonOject.put(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                    response = jsonOject.toString();
                }

                LogUtils.d(String.format("[%s] RETURN FROM NETWORK: %s", request.getId(), response));

                // A body that is not JSON throws here and is handled by the catch.
                return new JSONObject(response);
            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(os);
                closeQuietly(streamReader);
                if (connection != null) {
                    connection.disconnect();
                }
            }

        } else if (request.isCacheable() && (!thereIsNewVersion(request.getIdForCache()) || ttl == 0)
                && !StringUtils
                .isEmpty(getResponseFromCache(request.getIdForCache()))) {
            LogUtils.d(String.format("[%s] RETURN FROM CACHE", request.getId()));
            return new JSONObject(getResponseFromCache(request.getIdForCache()));
        } else {
            // Offline with nothing usable in the cache gives a generic ERROR envelope instead of
            // null.
            LogUtils.d(String.format("[%s] RETURN ERROR", request.getId()));
            try {
                final JSONObject jsonOject = new JSONObject();
                jsonOject.put(JsonResources.CODE, JsonResources.Code.ERROR);
                jsonOject.put(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                return jsonOject;
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached after a network failure, or if building the error envelope threw.
        return null;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void saveResponseToCache(String id, String response) {
        ControlGanaderoApplicationCache.getInstance().saveCacheResponseItem(id, response);
    }

    public String getResponseFromCache(String id) {
        return ControlGanaderoApplicationCache.getInstance().getCacheResponseItem(id);
    }

    /**
     * With no stored time (the Long.MIN_VALUE sentinel) the cache counts as stale. With ttl
     * Long.MIN_VALUE it counts as stale unless saved in this very millisecond. Otherwise it is
     * stale once elapsed time exceeds ttl: with ttl 300000 and a save at 1000, it is fresh at
     * 301000 and stale at 301001.
     */
    public boolean thereIsNewVersion(String id) {
        final long now = System.currentTimeMillis();
        final long lastversion = getLastVersion(id);
        if (lastversion == Long.MIN_VALUE) {
            return true;
        }
        if (ttl == Long.MIN_VALUE) {
            return !(lastversion == now);
        }

        return !(now - lastversion <= ttl);
    }

    public long getLastVersion(String id) {
        // getLong returns a boxed value or null; a null becomes the Long.MIN_VALUE sentinel below.
        if (ControlGanaderoApplicationCache.getInstance().getLong(PREFIX_KEY + id) != null) {
            return ControlGanaderoApplicationCache.getInstance().getLong(PREFIX_KEY + id);
        } else {
            return Long.MIN_VALUE;
        }
    }

    public void setLastVersion(String id, long version) {
        ControlGanaderoApplicationCache.getInstance().saveLong(PREFIX_KEY + id, version);
    }

    class GetRequestThread extends Thread {

        BaseRequest request;
        IServiceResponse listener;

        public GetRequestThread(BaseRequest request, IServiceResponse listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Any exception, including one from the reflective construction, is reported as an
            // ErrorResponse carrying the exception's message.
            try {
                final BaseResponse response = getSync(request);
                if (response != null) {
                    listener.onCallObtained(request.getId(), response);
                } else {
                    listener.onCallObtained(request.getId(), new ErrorResponse(false, I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                listener.onCallObtained(request.getId(), new ErrorResponse(false, e.getMessage()));
            }
        }
    }
}
