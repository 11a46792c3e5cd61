/*
 * Builds a form-encoded POST request from the shared builder state.
 */
package com.dalbelio.chunhua.utils.http.builder;

import com.dalbelio.chunhua.utils.http.OkHttpUtils;
import com.dalbelio.chunhua.utils.http.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * POST request; the parameters go as a form body.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    public RequestCall build() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A parameter whose value is null is skipped, so its key is not sent at all.
            if (param.getValue() != null) {
                body.add(param.getKey(), param.getValue());
            }
        }
        // The body goes to the URL as given, or to the server OkHttpUtils.url moves it to.
        return call(new Request.Builder().url(OkHttpUtils.url(url)).post(body.build()));
    }
}
