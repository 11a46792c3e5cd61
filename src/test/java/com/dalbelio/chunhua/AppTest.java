/*
 * Base class for Robolectric tests that drive the app against a local backend server. Before each
 * test it starts the server once, points the app at it through a system property, and resets
 * static state left by the previous test. After each test it waits for pending requests, undoes
 * membership changes and clears event subscriptions. Subclasses use login and member to set up
 * accounts, waitUntil and settle to let answers arrive on the main looper, and texts to read what
 * a screen shows.
 */
package com.dalbelio.chunhua;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalbelio.chunhua.db.user.LoginBean;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.ui.base.ActBase;
import com.dalbelio.chunhua.ui.base.FmBase;
import com.dalbelio.chunhua.ui.main.MainActivity;
import com.dalbelio.chunhua.utils.ActivityController;
import com.dalbelio.chunhua.utils.http.OkHttpUtils;
import com.dalbelio.chunhua.utils.im.ImUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Helpers for tests that run the app against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public abstract class AppTest {
    /**
     * The field is static, so one server serves every test in the JVM; it is started on first use
     * and not stopped here.
     */
    protected static BackendServer backend;
    protected Application app;
    /**
     * Undo actions registered by member, run in closeActivities after requests settle.
     */
    private final List<Runnable> lapses = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start();
        }
        // Points the property at this server's URL before each test.
        System.setProperty("chunhua.server", backend.getUrl());
        app = RuntimeEnvironment.getApplication();
        // Each test has a new database; drop what the previous one kept in statics.
        for (String name : new String[]{"userUtils", "userDao", "userInfoBean"}) {
            Field field = LoginUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        ActivityController.getInstance().getActivities().clear();
        // Clears MyApp's static activity field by reflection, as with the LoginUtils fields above.
        Field resumed = MyApp.class.getDeclaredField("activity");
        resumed.setAccessible(true);
        resumed.set(null, null);
        ImUtils.setChatLayout(null);
        MyApp.setIscalling(false);
        MainActivity.phone = null;
        MainActivity.location = null;
        // Logs out of the IM SDK with a callback that ignores the outcome, so a login from the
        // previous test does not carry over.
        TIMManager.getInstance().logout(new Quiet());
    }

    /** Lets open requests answer and unsubscribes what a test left open from the event bus, so the next test hears neither. */
    @After
    public void closeActivities() {
        // Settling first lets the finished test's callbacks run before membership is restored and
        // subscriptions are cleared, so a late answer still sees the test's data.
        settle();
        lapses.forEach(Runnable::run);
        for (Activity activity : ActivityController.getInstance().getActivities()) {
            // Every tracked activity must be an ActBase, or this cast throws.
            ActBase<?> screen = (ActBase<?>) activity;
            screen.getRxManager().clear();
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FmBase) {
                    ((FmBase<?>) fragment).getRxManager().clear();
                }
            }
        }
    }

    /** Runs the main looper until the condition holds; answers come from the network threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Waits 15 seconds in all, polling every 20 ms; each round first drains the main looper so
        // posted callbacks run, then checks the condition.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reaching the deadline fails the test instead of returning.
        fail("condition not met in time");
    }

    /** Waits until the app's requests are answered and their callbacks have run. */
    protected static void settle() {
        okhttp3.Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Both counts at zero means no call is queued or running; the final idle then runs any
        // callbacks those calls posted to the main thread.
        waitUntil(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the backend's phone login as the app does, and stores the user. */
    protected LoginBean login(String phone) throws Exception {
        // A separate client keeps these requests out of the dispatcher that settle watches.
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(backend.getUrl() + "/yw_api/v1/sendMsg/" + phone).build()).execute().close();
        // backend.codeFor supplies the verification code for the phone; the sendMsg request above
        // runs first.
        FormBody body = new FormBody.Builder().add("phone", phone).add("code", backend.codeFor(phone)).build();
        String json = client.newCall(new Request.Builder().url(backend.getUrl() + "/yw_api/v1/android/phoneLogin").post(body).build())
                .execute().body().string();
        JsonObject envelope = JsonParser.parseString(json).getAsJsonObject();
        LoginBean bean = new Gson().fromJson(envelope.get("data"), LoginBean.class);
        // Stores the user as the app's session, then logs into IM with its id and signature,
        // ignoring the result.
        LoginUtils.getInstance(app).saveUser(bean);
        TIMManager.getInstance().login(bean.getUser_id(), bean.getIm_sign(), new Quiet());
        return bean;
    }

    /** Makes the account a paying member with these days left, as a payment would; it lapses after the test. */
    protected void member(String userId, int days) throws Exception {
        // Holding the backend's monitor follows the rule given on backendData; the lapse takes the
        // same lock when it restores the fields.
        synchronized (backend) {
            for (JsonElement element : backendData().getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                if (user.get("user_id").getAsString().equals(userId)) {
                    // The snapshot lets the lapse put back all three fields; a field absent before
                    // comes back as JSON null.
                    JsonObject before = user.deepCopy();
                    lapses.add(() -> {
                        synchronized (backend) {
                            for (String key : new String[]{"isVip", "openedVip", "days"}) user.add(key, before.get(key));
                        }
                    });
                    // Every user with that id gets all three fields set; an id with no match
                    // changes nothing.
                    user.addProperty("isVip", true);
                    user.addProperty("openedVip", true);
                    user.addProperty("days", days);
                }
            }
        }
    }

    /** The data the backend stand-in loaded and serves; change it only while holding the backend. */
    protected static JsonObject backendData() throws Exception {
        // Reads the server's private data field by reflection; the returned object is live, so
        // edits change what the server answers.
        Field field = BackendServer.class.getDeclaredField("data");
        field.setAccessible(true);
        return (JsonObject) field.get(backend);
    }

    /** The texts of the view and every view inside it. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only visible TextViews count, subclasses such as Button included; children of a hidden
        // group are still visited, each judged by its own visibility, parent text first.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * A TIM callback that ignores both outcomes, for logins and logouts whose result the tests
     * don't need.
     */
    protected static class Quiet implements TIMCallBack {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess() {
        }
    }
}
