/*
 * Checks HttpUtils with DataCallBack against the test backend: a successful envelope yields its
 * data, an error yields the server's message, a request without a login gets a 401 code, and empty
 * data arrives as null. Each callback writes into results, which the test reads after settle. The
 * last test checks that the login stored on disk survives clearing the static instance LoginUtils
 * keeps.
 */
package com.dalbelio.chunhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalbelio.chunhua.db.user.LoginBean;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.ui.main.WhetherVipBean;
import com.dalbelio.chunhua.utils.http.HttpUtils;
import com.dalbelio.chunhua.utils.http.callback.DataCallBack;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The HTTP layer: the server's envelope, the token, and the stored login.
 */
public class HttpTest extends AppTest {
    /**
     * Values the callbacks record, in arrival order; the tests read them by index.
     */
    private final List<Object> results = new ArrayList<>();

    @Test
    public void theEnvelopeGivesDataOrTheServersMessage() throws Exception {
        // Only onResponse is overridden here and only onError below, so each request records one
        // kind of outcome.
        HttpUtils.get(app, "https://app.clinic.example/yw_api/v1/consumerPhone", null).build()
                .execute(new DataCallBack<String>(app) {
                    @Override
                    public void onResponse(String data, String msg) {
                        results.add(data);
                    }
                });
        HttpUtils.get(app, "https://app.clinic.example/yw_api/v1/info/nobody", null).build()
                .execute(new DataCallBack<String>(app) {
                    @Override
                    public void onError(String error) {
                        results.add("error " + error);
                    }
                });
        settle();
        // The first request's data and the second's server message are both present, whichever
        // arrived first.
        assertTrue(results.contains("400-820-6688"));
        assertTrue(results.contains("error 用户不存在"));
    }

    @Test
    public void aLoggedInRequestCarriesTheTokenAndAStrangerGets401() throws Exception {
        HttpUtils.get(app, "https://app.clinic.example/yw_api/v1/user/whetherVip", null).build()
                .execute(new DataCallBack<WhetherVipBean>(app) {
                    @Override
                    public void onError(Call call, Exception e, int id, int code) {
                        // This onError overload receives the HTTP status, which is what gets
                        // recorded.
                        results.add(code);
                    }
                });
        settle();
        // Not logged in yet, so the request carries no token and gets 401.
        assertEquals(401, results.get(0));

        login("13800138000");
        HttpUtils.get(app, "https://app.clinic.example/yw_api/v1/user/whetherVip", null).build()
                .execute(new DataCallBack<WhetherVipBean>(app) {
                    @Override
                    public void onResponse(WhetherVipBean data, String msg) {
                        results.add(data);
                    }
                });
        settle();
        assertTrue(((WhetherVipBean) results.get(1)).isOpenedVip());
    }

    @Test
    public void emptyDataReachesTheCallerAsNull() throws Exception {
        login("13900139000");
        // A placeholder at index 0, so a callback that never runs leaves "before" and fails the
        // null check instead of passing it.
        results.add("before");
        HttpUtils.get(app, "https://app.clinic.example/yw_api/v1/user/healthManager", null).build()
                .execute(new DataCallBack<Object>(app) {
                    @Override
                    public void onResponse(Object data, String msg) {
                        // Replaces the placeholder with whatever data arrived, null included.
                        results.set(0, data);
                    }
                });
        settle();
        assertNull(results.get(0));
    }

    @Test
    public void theStoredLoginOutlivesLoginUtils() throws Exception {
        LoginBean saved = login("13800138000");
        // Clears the static instance LoginUtils keeps, so the read below has to come from storage
        // rather than memory.
        Field cached = LoginUtils.class.getDeclaredField("userUtils");
        cached.setAccessible(true);
        cached.set(null, null);
        LoginBean read = new LoginUtils(app).getUser();
        assertTrue(read.isLogin());
        // The token read back is the one login returned.
        assertEquals(saved.getToken(), read.getToken());
        assertEquals("user_1001", read.getUser_id());
    }
}
