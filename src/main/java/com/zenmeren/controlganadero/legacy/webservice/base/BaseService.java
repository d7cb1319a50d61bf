/*
 * Sends a BaseRequest over HttpURLConnection and turns the reply into its response class, either
 * on the calling thread with getSync or on a new thread with getGetAsync, which reports to an
 * IServiceResponse. processRequest chooses between network, cache and a locally built error reply:
 * cacheable requests are served from ControlGanaderoApplicationCache while their saved copy is
 * younger than the ttl, and a 200 reply refreshes both the copy and its timestamp. The ttl field
 * is copied from each request before the checks read it, so it is state shared by all calls on one
 * instance.
 */
package com.zenmeren.controlganadero.legacy.webservice.base;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseService {

    public static final String SERVICE_ID = "BASE_SERVICE";

    public static final String PREFIX_KEY = "SERVICE_VERSION_";

    /**
     * Default of five minutes, replaced by the request's ttl on every processRequest call.
     */
    private long ttl = JsonResources.SERVICE_TTL_DEFAULT;

    public long getTtl() {
        return ttl;
    }
    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public BaseResponse getSync(final BaseRequest baseRequest) throws Exception{

        Class responseClass = baseRequest.getResponseClass();
        // The response class needs a constructor taking one JSONObject; otherwise reflection
        // throws and the exception propagates.
        Constructor<BaseResponse> ctor = responseClass.getDeclaredConstructor(JSONObject.class);

        // processRequest may return null, and that null is passed to the constructor as it is.
        return ctor.newInstance(new Object[] { processRequest(baseRequest)} );
    }


    public void getGetAsync(final BaseRequest baseRequest, final IServiceResponse serviceResponse) {
        GetRequestThread getRequestThread = new GetRequestThread(baseRequest, serviceResponse);
        getRequestThread.start();
    }

    class GetRequestThread extends Thread{

        BaseRequest request;
        IServiceResponse listener;

        public GetRequestThread(final BaseRequest request, final IServiceResponse getRequestListener) {
            this.request = request;
            this.listener = getRequestListener;
        }

        @Override
        public void run() {
            try{
                BaseResponse baseResponse = getSync(request);
                if (baseResponse!= null){
                    // The listener runs on this worker thread, not on the thread that started the
                    // call.
                    listener.onCallObtained(request.getId(), baseResponse);
                }
                else {
                    listener.onCallObtained(request.getId(), new ErrorResponse(false, I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION)));
                }

            }
            catch (Exception e){
                e.printStackTrace();
                // Any failure, in the request or in the reflected constructor, still reaches the
                // listener as an unsuccessful ErrorResponse carrying the exception's message.
                listener.onCallObtained(request.getId(), new ErrorResponse(false, e.getMessage()));
            }
        }
    }


    public JSONObject processRequest(final BaseRequest baseRequest) throws IOException, JSONException {

        LogUtils.d(String.format("[%s] LAUNCH %s REQUEST TO %s ", baseRequest.getId(), baseRequest.getMethod(), baseRequest.getUrl()));

        // thereIsNewVersion reads this field, so it must be set before the cache checks below.
        setTtl(baseRequest.getTtl());

        // Goes to the network only when online and either the request is not cacheable, its copy
        // is stale with a nonzero ttl, or no copy is stored. Example: cacheable, ttl 300000, copy
        // saved 400000 ms ago means stale, so network; saved 100000 ms ago falls through to the
        // cache branch.
        if (NetworkUtils.isNetworkAvailable(ControlGanaderoApplication.getCurrent()) && (!baseRequest.isCacheable() || (thereIsNewVersion(baseRequest.getIdForCache()) && ttl != 0) || StringUtils.isEmpty(getResponseFromCache(baseRequest.getIdForCache())))){
            // Obtener de backend y guardar en cache si es necesario
            HttpURLConnection urlConnection = null;
            try{

                String response = "";

                Charset inEncoding = Charset.forName("UTF-8");

                URL url = new URL(baseRequest.getUrl());

                urlConnection = (HttpURLConnection) url.openConnection();
                // Both timeouts are 120000 ms, two minutes each.
                urlConnection.setReadTimeout(120000);
                urlConnection.setConnectTimeout(120000);
                urlConnection.setRequestMethod(baseRequest.getMethod());
                urlConnection.setRequestProperty("Accept-Charset", "UTF-8");
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");

                Map<String, String> headers = baseRequest.getHeaders();
                for (String key: headers.keySet()) {
                    String value = headers.get(key);
                    urlConnection.setRequestProperty(key, value);
                }

                // Only POST and PUT send a body; GET and DELETE carry their params in the URL from
                // getUrl.
                if(BaseRequest.POST.equals(baseRequest.getMethod()) || BaseRequest.PUT.equals(baseRequest.getMethod())){
                    JSONObject jsonContent = baseRequest.getJsonData();
                    if(jsonContent != null){
                        urlConnection.setDoOutput(true);
                        OutputStream outputStream = urlConnection.getOutputStream();
                        try {
                            byte[] buffer = new byte[1024];
                            InputStream in = new ByteArrayInputStream(jsonContent.toString().getBytes(inEncoding));
                            int bytesRead;
                            while ((bytesRead = in.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, bytesRead);
                            }
                        } finally {
                            outputStream.close();
                        }

                        // The body may carry credentials, so it is not logged
                        LogUtils.d(String.format("[%s] SEND JSON DATA", baseRequest.getId()));
                    }

                }

                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();
                LogUtils.d(String.format("[%s] RESPONSE CODE: %s" , baseRequest.getId(), statusCode));

                // getErrorStream returns a stream only after an error status with a body, so
                // successful replies are read from getInputStream.
                InputStream inputStream = urlConnection.getErrorStream();
                if(inputStream == null ){
                    inputStream = urlConnection.getInputStream();
                }

                BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream, inEncoding));
                StringBuilder resultadoBuffer = new StringBuilder();
                String line = "";
                try {
                    // readLine drops the line breaks, so a multi-line body is joined into one
                    // line.
                    while ((line = rd.readLine()) != null) {
                        resultadoBuffer.append(line);
                    }
                } finally {
                    rd.close();
                }
                // End get response message
                response = resultadoBuffer.toString();
                // Only 200 replies to cacheable requests are stored, stamped with the current time
                // that thereIsNewVersion later compares against the ttl.
                if(statusCode == HttpURLConnection.HTTP_OK && baseRequest.isCacheable()){
                    setLastVersion(baseRequest.getIdForCache(), System.currentTimeMillis());
                    saveResponseToCache(baseRequest.getIdForCache(), response);
                }

                // An error status with an empty body becomes a synthetic ERROR reply so the JSON
                // parse below still has input.
                if( statusCode != HttpURLConnection.HTTP_OK  && StringUtils.isEmpty(response)){
                    // Crear respuesta de error
                    JSONObject jsonResponse = new JSONObject();
                    jsonResponse.put(JsonResources.CODE, JsonResources.Code.ERROR);
                    jsonResponse.put(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                    response = jsonResponse.toString();
                }

                LogUtils.d(String.format("[%s] RETURN FROM NETWORK: %s", baseRequest.getId(), response));

                // A body that is not JSON throws here and the catch returns null; no failure on
                // this path falls back to the cache.
                return new JSONObject(response);
            }catch (Exception e){
                e.printStackTrace();
                return null;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        // Reached when offline, or when a cacheable request's copy is fresh or its ttl is 0. A ttl
        // of 0 therefore never expires a stored copy, while a stale copy with a nonzero ttl,
        // offline, ends in the error reply below.
        if (baseRequest.isCacheable() && (!thereIsNewVersion(baseRequest.getIdForCache()) || ttl == 0) && !StringUtils.isEmpty(getResponseFromCache(baseRequest.getIdForCache()))){
            // Obtener de cache
            LogUtils.d(String.format("[%s] RETURN FROM CACHE", baseRequest.getId()));
            return new JSONObject(getResponseFromCache(baseRequest.getIdForCache()));
        }

        // Sin conexion y sin version en cache
        // Pantalla de error / desconexion
        LogUtils.d(String.format("[%s] RETURN ERROR", baseRequest.getId()));
        try {
            // Same envelope shape as a server failure, so the response class sees code ERROR and
            // the generic message.
            JSONObject jsonResponse = new JSONObject();
            jsonResponse.put(JsonResources.CODE, JsonResources.Code.ERROR);
            jsonResponse.put(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));

            return jsonResponse;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The key is the request's cache id from getIdForCache.
     */
    public void saveResponseToCache(final String estrategiaServicio, final String response) {

        ControlGanaderoApplicationCache.getInstance().saveCacheResponseItem(estrategiaServicio, response);
    }

    public String getResponseFromCache(final String estrategiaServicio) {

        return ControlGanaderoApplicationCache.getInstance().getCacheResponseItem(estrategiaServicio);
    }

    /**
     * Compares the copy's save time with now: with ttl 300000 and a save at 1000000, now 1250000
     * gives 250000 ≤ ttl, so false; now 1400000 gives true. A copy never saved (Long.MIN_VALUE) is
     * always new, and ttl Long.MIN_VALUE counts only a save in this same millisecond as current.
     */
    public boolean thereIsNewVersion(final String estrategiaServicio) {
        long now = System.currentTimeMillis();

        long lastVersion = getLastVersion(estrategiaServicio);

        if(lastVersion == Long.MIN_VALUE) {
            return true;
        }

        if(ttl == Long.MIN_VALUE){
            return !(lastVersion == now);
        }
        else{
            return !(now - lastVersion <= ttl);
        }

    }

    /**
     * Timestamps live under "SERVICE_VERSION_" plus the cache id; Long.MIN_VALUE marks a key with
     * no stored value.
     */
    public long getLastVersion(final String estrategiaServicio) {
        if (ControlGanaderoApplicationCache.getInstance().getLong(PREFIX_KEY + estrategiaServicio) != null) {

            return ControlGanaderoApplicationCache.getInstance().getLong(PREFIX_KEY + estrategiaServicio);
        } else {
            return Long.MIN_VALUE;
        }
    }

    public void setLastVersion(final String estrategiaServicio, final long version) {

        ControlGanaderoApplicationCache.getInstance().saveLong(PREFIX_KEY + estrategiaServicio, version);
    }

}
