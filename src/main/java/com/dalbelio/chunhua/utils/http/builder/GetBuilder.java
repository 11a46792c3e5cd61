/*
 * Builds a GET request from the shared builder state.
 */
package com.dalbelio.chunhua.utils.http.builder;

import com.dalbelio.chunhua.utils.http.OkHttpUtils;
import com.dalbelio.chunhua.utils.http.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET request; the parameters go into the query string.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        // The URL first passes through OkHttpUtils.url, which may move it to another server. The
        // parameters are then appended in insertion order and encoded, e.g. {a=1, b="x y"} gives
        // ?a=1&b=x%20y.
        HttpUrl.Builder urlBuilder = OkHttpUtils.url(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return call(new Request.Builder().url(urlBuilder.build()).get());
    }
}
