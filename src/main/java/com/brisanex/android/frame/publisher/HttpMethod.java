/*
 * Describes one network request and carries its result back. The caller fills in the URL,
 * parameters, headers and cache time, and the getters turn the maps into OkGo HttpParams and
 * HttpHeaders. The server's data is attached with put and read back with data.
 */
package com.brisanex.android.frame.publisher;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 一次网络请求：地址、参数、请求头、方式、缓存设置，以及服务端返回的 data
 */
public class HttpMethod implements Serializable {

    private String url;
    private Map<String, String> param;
    private Map<String, String> header;
    /**
     * Nothing in this class changes it, so getWay returns POST.
     */
    private HttpMethodWay way = HttpMethodWay.POST;
    /**
     * Derived from cacheTimeLive by its setter and never set on its own.
     */
    private boolean setCache;
    // 缓存有效时间，单位秒
    private long cacheTimeLive;
    private List<File> fileList;
    private JSONObject data;

    public HttpMethod(String url, Map<String, String> param) {
        this(url, param, null);
    }

    public HttpMethod(String url, Map<String, String> param, Map<String, String> header) {
        this.url = url;
        this.param = param;
        this.header = header;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParam() {
        return param;
    }

    public HttpMethodWay getWay() {
        return way;
    }

    public boolean isSetCache() {
        return setCache;
    }

    public long getCacheTimeLive() {
        return cacheTimeLive;
    }

    public void setCacheTimeLive(long cacheTimeLive) {
        this.cacheTimeLive = cacheTimeLive;
        // Caching is on only for a positive lifetime: 60 enables it, while 0 or -5 turn it off.
        this.setCache = cacheTimeLive > 0;
    }

    public List<File> getFileList() {
        return fileList;
    }

    public void setFileList(List<File> fileList) {
        this.fileList = fileList;
    }

    public HttpParams getHttpParams() {
        // A null map gives null rather than an empty HttpParams; otherwise each entry is copied
        // into a new one.
        if (param == null) {
            return null;
        }
        HttpParams params = new HttpParams();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        return params;
    }

    public HttpHeaders getHttpHeaders() {
        if (header == null) {
            return null;
        }
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> entry : header.entrySet()) {
            headers.put(entry.getKey(), entry.getValue());
        }
        return headers;
    }

    /**
     * 保存服务端返回的 data
     */
    public HttpMethod put(JSONObject data) {
        // Returns this so the call can be chained.
        this.data = data;
        return this;
    }

    public JSONObject data() {
        return data;
    }

    public String toJSONString() {
        // Only url, param, header, way and data are written; fileList and the cache settings are
        // left out.
        JSONObject json = new JSONObject();
        json.put("url", url);
        json.put("param", param);
        json.put("header", header);
        json.put("way", way);
        json.put("data", data);
        return json.toJSONString();
    }
}
