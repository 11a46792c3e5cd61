/*
 * Turns a response body into a typed result for the subclass. parseNetworkResponse reads the body
 * as text on the network thread, then onResponse(String, int) parses the JSON envelope, checks its
 * code, and either forwards the decoded data or reports an error. parse decodes data with the type
 * from dataType, which reads the type argument the concrete subclass fixed and falls back to
 * String when it cannot. Any exception raised while parsing, or by the subclass's own onResponse,
 * ends in onError.
 */
package com.dalbelio.chunhua.utils.http.callback;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Reads the server's envelope {"code": 200, "message": "...", "data": ...}. Code 200 hands data,
 * parsed to M (the type argument the subclass gives), and the message to onResponse(M, String);
 * any other code hands the message to onError(String).
 */
public abstract class DataBaseBeanCallback<M> extends Callback<String> {
    public static final int SUCCESS = 200;
    protected Context context;
    private final Gson gson = new Gson();

    public DataBaseBeanCallback(Context context) {
        this.context = context;
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }

    @Override
    public void onResponse(String response, int id) {
        // msg is declared before the try so the catch can still report a server message read
        // before the failure; for example, a code 200 envelope whose data fails to decode yields
        // that message rather than the fixed text.
        String msg = "";
        try {
            JsonObject envelope = JsonParser.parseString(response).getAsJsonObject();
            JsonElement message = envelope.get("message");
            msg = message == null || message.isJsonNull() ? "" : message.getAsString();
            // A missing "code" field throws here and lands in the catch, so it is handled like a
            // parse failure.
            if (envelope.get("code").getAsInt() != SUCCESS) {
                onError(msg);
                return;
            }
            // An exception thrown by the subclass's onResponse is caught below as well and also
            // reported through onError.
            onResponse(parse(envelope.get("data")), msg);
        } catch (Exception e) {
            Log.e("==``", "response not handled: " + response, e);
            onError(msg.isEmpty() ? "数据解析失败" : msg);
        }
    }

    @SuppressWarnings("unchecked")
    private M parse(JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        Type type = dataType();
        // A JSON primitive for a String target is read directly with getAsString, so a number 5
        // becomes "5".
        if (type == String.class && data.isJsonPrimitive()) {
            return (M) data.getAsString();
        }
        return gson.fromJson(data, type);
    }

    private Type dataType() {
        // The type argument is found only when the runtime class's direct superclass carries a
        // concrete argument, as in an anonymous new DataBaseBeanCallback<User>(context) { }; a
        // type variable there, or a non-generic superclass, falls back to String.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                return arg;
            }
        }
        return String.class;
    }

    public abstract void onResponse(M data, String msg) throws Exception;

    public abstract void onError(String error);
}
