/*
 * Collects a request's URL, headers and parameters, each setter returning the concrete builder
 * type so that calls chain. Subclasses turn the parameters into a query string or a body in build,
 * and end by calling call, which applies the headers.
 */
package com.dalbelio.chunhua.utils.http.builder;

import com.dalbelio.chunhua.utils.http.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * URL, headers and parameters shared by the GET and POST builders.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    /**
     * LinkedHashMap keeps insertion order; adding the same key twice keeps only the last value.
     */
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        // A null map adds nothing; the entries merge into whatever earlier calls added.
        if (params != null) {
            this.params.putAll(params);
        }
        return (T) this;
    }

    public abstract RequestCall build();

    /** The request with the headers added. */
    protected RequestCall call(Request.Builder builder) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header replaces any value the request already has under that name.
            builder.header(header.getKey(), header.getValue());
        }
        return new RequestCall(builder.build());
    }
}
