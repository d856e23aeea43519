package com.jalnomex.kfx.core.model.entity;

/**
 * A cached response of a request, keyed by url and params (the parameters as JSON, without the
 * fields that change on every call). A new entry is stamped with the current time and the API
 * version "4" the requests are sent with; older entries are purged by those two columns.
 */
public class RequestCacheEntity {

    private Long id;
    private String url;
    private String params;
    private String response;
    private long time;
    private String apiVersion;

    public RequestCacheEntity() {
        this.time = System.currentTimeMillis();
        this.apiVersion = "4";
    }

    public RequestCacheEntity(Long id, String url, String params, String response, long time, String apiVersion) {
        this.id = id;
        this.url = url;
        this.params = params;
        this.response = response;
        this.time = time;
        this.apiVersion = apiVersion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }
}
