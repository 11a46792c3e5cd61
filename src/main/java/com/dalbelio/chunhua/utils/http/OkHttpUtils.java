package com.dalbelio.chunhua.utils.http;

import android.os.Handler;
import android.os.Looper;

import com.dalbelio.chunhua.utils.http.builder.GetBuilder;
import com.dalbelio.chunhua.utils.http.builder.PostFormBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient of the app and hands callbacks back to the main thread.
 * <p>
 * The system property {@link #SERVER} ("scheme://host:port"), when set, sends every request of the
 * app to that server in place of the host the URL names.
 */
public class OkHttpUtils {
    public static final String SERVER = "chunhua.server";
    private static OkHttpUtils instance;
    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void runOnMain(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * The URL to request: unchanged, or on the server named by {@link #SERVER}.
     */
    public static HttpUrl url(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty(SERVER);
        if (server == null || server.isEmpty()) {
            return httpUrl;
        }
        HttpUrl target = HttpUrl.get(server);
        return httpUrl.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
