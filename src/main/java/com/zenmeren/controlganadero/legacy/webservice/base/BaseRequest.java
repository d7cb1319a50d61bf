/*
 * Describes one web service call: id, HTTP method, URL, query parameters, JSON body, headers,
 * cache settings and the response class that BaseService instantiates. GET and DELETE calls carry
 * params as a query string that getUrl appends, while POST and PUT carry jsonContent, which
 * getJsonData turns into the body. Subclasses fill these in their constructors through addParam
 * and addJSONContent.
 */
package com.zenmeren.controlganadero.legacy.webservice.base;

import com.zenmeren.commons.utils.MD5Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest {

    public static final String PUT = "PUT";
    public static final String DELETE = "DELETE";
    public static final String POST = "POST";
    public static final String GET = "GET";

    private String id;
    private String method;
    private String url;
    /**
     * Insertion-ordered, so the query string lists parameters in the order they were added; null
     * until addParam first runs.
     */
    private LinkedHashMap<String, String> params;
    /**
     * A plain HashMap, so key order in the JSON body is not fixed; null until addJSONContent first
     * runs, and getJsonData then yields an empty object.
     */
    protected Map<String, Object> jsonContent;
    private boolean cacheable;
    /**
     * Cache lifetime in ms that processRequest copies into BaseService; it stays 0 unless set, and
     * for a cacheable request 0 means a stored copy never expires.
     */
    private long ttl;
    private Class responseClass;
    private HashMap<String, String> headers;

    public BaseRequest(final Class responseClass, final String id, final String method, final String url){
        this.responseClass = responseClass;
        this.id = id;
        this.method = method;
        this.url = url;
        cacheable = false;
        headers = new HashMap<>();
    }

    public String getId() {
        return id;
    }
    /**
     * Cacheable GET calls get one key per parameter set: id GET_USER_FARMS with params ?a=1
     * becomes GET_USER_FARMS_ followed by the MD5 of "?a=1"; any other call uses the bare id.
     */
    public String getIdForCache() {
        if(isCacheable() && GET.equals(getMethod())){
            return new StringBuilder(getId()).append("_").append(MD5Utils.calculateMD5(getExtraParams())).toString();
        }
        return getId();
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

    /**
     * Only GET and DELETE carry params in the URL; other methods get the bare url, and method must
     * not be null here.
     */
    public String getUrl() throws UnsupportedEncodingException {
        if (method.equals(GET) || method.equals(DELETE)){
            return url + getExtraParams();
        }

        return url;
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
    public void setJsonParams(Map<String, Object> jsonParams) {
        this.jsonContent = jsonParams;
    }

    public void addParam(String key, String value) {
        if(this.params == null) {
            this.params = new LinkedHashMap<>();
        }
        this.params.put(key, value);
    }

    public void addJSONContent(String key, Object content) {
        if(jsonContent == null) {
            jsonContent = new HashMap<>();
        }
        jsonContent.put(key, content);
    }

    public JSONObject getJsonData() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (jsonContent != null) {
            for (String key : jsonContent.keySet()) {
                jsonObject.put(key, jsonContent.get(key));
            }
        }

        return jsonObject;
    }

    public boolean hasHeaders() {
        return headers != null && !headers.isEmpty();
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    /**
     * headers is created in the constructor, so no null check is needed.
     */
    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * Builds "?key=value&..." with values URL-encoded as UTF-8: {a:"1", b:"x y"} gives
     * "?a=1&b=x+y". Returns "" when there are no params.
     */
    private String getExtraParams() {
        if(params != null && params.size() > 0){
            try {
                StringBuilder extraParams = new StringBuilder("?");
                for(String key: params.keySet()){
                    String value = params.get(key);
                    // The builder holds only "?" before the first pair, so the length test puts
                    // "&" only between pairs.
                    if(extraParams.length() > 1) extraParams.append("&");
                    extraParams.append(key).append("=").append( URLEncoder.encode(value, "utf-8"));
                }
                return extraParams.toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public boolean isCacheable() {
        return cacheable;
    }
    /**
     * Only cacheable requests use the cache in BaseService, and getIdForCache adds the parameter
     * hash only for cacheable GETs.
     */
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
