/*
 * Describes one HTTP call: the response class, an id, the method, the URL, query params, JSON body
 * entries, headers and cache settings. Subclasses fill params and body in their constructors
 * through addParam and addJSONContent. BaseService then reads the request back: getUrl adds the
 * encoded query for GET and DELETE, getJsonData builds the body for POST and PUT, and
 * getIdForCache keys the cached reply text.
 */
package com.zenmeren.controlganadero.webservice.base;

import com.zenmeren.commons.utils.MD5Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest {

    public static final String GET  = "GET";
    public static final String POST = "POST";
    public static final String PUT = "PUT";
    public static final String DELETE  = "DELETE";

    /**
     * Must have a constructor taking a JSONObject, because BaseService creates the response by
     * reflection with that constructor.
     */
    private Class responseClass;

    private String id;
    private String method;
    private String url;
    /**
     * Stays null until addParam is first called. Insertion order is kept, so the query string, and
     * the MD5 cache key built from it, follow the order of addParam calls.
     */
    private LinkedHashMap<String, String> params;
    /**
     * Stays null until addJSONContent is first called. A HashMap, so key order in the sent body is
     * not fixed.
     */
    protected Map<String, Object> jsonContent;

    private boolean cacheable;
    /**
     * Defaults to 0. BaseService copies it into its own ttl on every call, which makes a cached
     * reply never expire by time.
     */
    private long ttl;
    private HashMap<String, String> headers;

    public BaseRequest(Class responseClass, String id, String method, String url) {
        super();
        this.responseClass = responseClass;
        this.id = id;
        this.method = method;
        this.url = url;
        this.cacheable = false;
        this.headers = new HashMap<String, String>();
    }

    public String getId() {
        return id;
    }

    /**
     * Only cacheable GET requests get a suffix. For example, id "FARMS" with params a=1 becomes
     * "FARMS_" plus the MD5 of "?a=1". Any other request uses the bare id, so every call with that
     * id shares one cache entry.
     */
    public String getIdForCache(){
        if(isCacheable() && GET.equals(getMethod())){
            return new StringBuilder(getId()).append("_").append(MD5Utils.calculateMD5(getExtraParams())).toString();
        }
        else{
            return getId();
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() throws UnsupportedEncodingException {
        // For POST and PUT the query params are left off the URL; only the JSON body is sent.
        if (method.equals(BaseRequest.GET) || method.equals(BaseRequest.DELETE)) {
            final StringBuilder url = new StringBuilder(this.url);
            url.append(getExtraParams());
            return url.toString();
        } else {
            return this.url;
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(LinkedHashMap<String, String> params) {
        this.params = params;
    }

    public Map<String, Object> getJsonParams() {
        return jsonContent;
    }

    public void setJsonParams(Map<String, Object> params) {
        this.jsonContent = params;
    }

    /**
     * Putting a key again replaces its value but keeps its first position in the query string.
     */
    public void addParam(String key, String value) {
        if (params == null) {
            params = new LinkedHashMap<String, String>();
        }
        params.put(key, value);
    }

    public void addJSONContent(String key, Object value){

        if(jsonContent == null){
            jsonContent = new HashMap<String,Object>();
        }
        jsonContent.put(key, value);
    }

    /**
     * Always returns an object, even when empty, so a POST with no content sends "{}". Android's
     * JSONObject.put drops a key whose value is null.
     */
    public JSONObject getJsonData() throws JSONException {
        JSONObject json = new JSONObject();
        if(jsonContent != null){
            final Set<String> keys = jsonContent.keySet();
            Iterator<String> iterator = keys.iterator();
            while(iterator.hasNext()){
                String key = iterator.next();
                json.put(key, jsonContent.get(key));
            }
        }
        return json;
    }

    public boolean hasHeaders(){
        return headers != null && !headers.isEmpty();
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    /**
     * The headers map is created in the constructor, so this never needs a null check.
     */
    public void addHeader(String key, String value) {
        this.headers.put(key, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private String getExtraParams() {
        if (params != null && params.size() > 0) {
            try{
                StringBuilder extraParams = new StringBuilder("?");
                for (final String key : params.keySet()) {
                    final String value = params.get(key);
                    if (extraParams.length() > 1) {
                        extraParams.append("&");
                    }
                    extraParams.append(key);
                    extraParams.append("=");
                    extraParams.append(URLEncoder.encode(value, "utf-8"));
                }
                return extraParams.toString();
            }catch(UnsupportedEncodingException e){
                e.printStackTrace();
                // On an encoding failure the URL gets no query at all.
                return "";
            }
        } else {
            return "";
        }
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public Class getResponseClass() {
        return responseClass;
    }
}
