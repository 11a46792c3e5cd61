/*
 * Starts GET and POST builders on a URL with its parameters, adding the bearer header when a token
 * is stored. Callers finish and send the request through the returned builder.
 */
package com.dalbelio.chunhua.utils.http;

import android.content.Context;

import com.dalbelio.chunhua.Config;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.utils.http.builder.GetBuilder;
import com.dalbelio.chunhua.utils.http.builder.OkHttpRequestBuilder;
import com.dalbelio.chunhua.utils.http.builder.PostFormBuilder;

import java.util.Map;

/**
 * Requests to the app's server. While a user is logged in, each carries the stored token as
 * "Authorization: Bearer &lt;token&gt;".
 */
public class HttpUtils {

    public static GetBuilder get(Context context, String url, Map<String, String> params) {
        return withToken(context, OkHttpUtils.get().url(url).params(params));
    }

    public static PostFormBuilder post(Context context, String url, Map<String, String> params) {
        return withToken(context, OkHttpUtils.post().url(url).params(params));
    }

    /**
     * A null or empty token, e.g. before login, leaves the request without the header. The type
     * parameter hands back the same builder type that came in, so callers keep their GET- or
     * POST-specific methods.
     */
    private static <T extends OkHttpRequestBuilder> T withToken(Context context, T builder) {
        String token = LoginUtils.getInstance(context).getToken();
        if (token != null && !token.isEmpty()) {
            builder.addHeader(Config.Authorization, "Bearer " + token);
        }
        return builder;
    }
}
