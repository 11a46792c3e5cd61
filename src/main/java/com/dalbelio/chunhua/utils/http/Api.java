/*
 * Holds the server addresses in one place. AppApi lists the REST endpoints under one base path.
 * ServiceUrl lists the hash-routed web pages and opens them in WebAct. When the stored user is
 * logged in, openWebAct appends a token query parameter and then launches WebAct with the final
 * URL in the Config.URL extra. One overload starts it plainly, and the other starts it for a
 * result with a request code.
 */
package com.dalbelio.chunhua.utils.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalbelio.chunhua.Config;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.ui.WebAct;

public class Api {
    /**
     * Base for every address below; its trailing slash is what joins it to "yw_api" and "web/#/"
     * without a separator.
     */
    private final static String url = "https://app.clinic-portal.example/";

    public final static class AppApi {

        /**
         * Each endpoint is this prefix plus a path, for example phoneLogin becomes the base URL
         * followed by "yw_api/v1/android/phoneLogin".
         */
        private final static String api = url + "yw_api";
        //先请求验证码
        public static final String sendMsg = api +"/v1/sendMsg/";
        //手机号登录
        public static final String phoneLogin = api + "/v1/android/phoneLogin";
        //微信登录
        public static final String wechatLogin = api + "/v1/android/wechatLogin";
        //绑定手机号
        public static final String bindPhone = api + "/v1/android/bindPhone";
        //个人信息
        public static final String getUserInfo = api + "/v1/user/me";
        //咨询师列表
        public static final String Doctors = api + "/v1/info";

        //推荐专家
        public static final String privateDoctor = api + "/v1/user/privateDoctor";
        //健康管家
        public static final String healthManager = api + "/v1/user/healthManager";
        //看医生与会员信息
        public static final String whetherVip = api + "/v1/user/whetherVip";
        //快速问诊
        public static final String quickConsultation = api + "/v1/user/quickConsultation";
        //会员到期时间
        public static final String vipExpirationTime = api + "/v1/user/vipExpirationTime";
        //检测更新
        public static final String upApk = api + "/v1/app/0";
        //客服电话
        public static final String consumerPhone = api + "/v1/consumerPhone";

    }

    public final static class ServiceUrl {
        /**
         * Page addresses sit after "#", so the page path and any query openWebAct appends are part
         * of the URL fragment, which the browser does not send to the server.
         */
        private final static String api = url + "web/#/";
        public static final String doctorDetails = api + "pages/doctorDetails/doctorDetails";
        public static final String expressOrder = api + "pages/expressOrder/expressOrder";
        public static final String helpList = api + "pages/helpList/helpList";
        public static final String agreement = api + "pages/agreement/agreement";
        public static final String myReport = api + "pages/myReport/myReport";
        public static final String evaluate = api + "pages/evaluate/evaluate";
        public static final String consultationReport = api + "pages/consultationReport/consultationReport";
        public static final String setting = api + "pages/setting/setting";
        public static final String healthRecords = api + "pages/healthRecords/healthRecords";
        public static final String message = api + "pages/message/message";
        public static final String eidtUser = api + "pages/eidtUser/eidtUser";
        public static final String appointmentExpert = api + "pages/appointmentExpert/appointmentExpert";
        public static final String healthNotes = api + "pages/healthNotes/healthNotes";
        public static final String appointmentOrders = api + "pages/appointmentOrders/appointmentOrders";
        public static final String medicalOrder = api + "pages/medicalOrder/medicalOrder";
        public static final String memberCenter = api + "pages/memberCenter/memberCenter";
        public static final String systemMessage = api + "pages/systemMessage/systemMessage";
        public static final String medicalChecklist = api + "pages/medicalChecklist/medicalChecklist";
        public static final String expressService = api + "pages/expressService/expressService";
        public static final String deductionVoucher = api + "pages/deductionVoucher/deductionVoucher";
        public static final String fastServeOrderList = api + "pages/fastServeOrderList/fastServeOrderList";


        /**
         * Opens a page with a plain startActivity; context must be able to start activities.
         */
        public static final void openWebAct(Context context, String url) {
            // A user who is not logged in gets the URL unchanged, with no token.
            if (LoginUtils.getInstance(context).getUser().isLogin()) {
                // Picks the separator from whether a query already exists: "…/myReport?id=5"
                // becomes "…/myReport?id=5&token=…", while "…/myReport" becomes
                // "…/myReport?token=…".
                if (url.indexOf("?") != -1) {
                    url = url + "&" + "token=" + LoginUtils.getInstance(context).getToken();
                } else {
                    url = url + "?" + "token=" + LoginUtils.getInstance(context).getToken();
                }
            }
            Intent intent = new Intent(context, WebAct.class);
            // The finished URL, token included, travels to WebAct under the Config.URL key.
            intent.putExtra(Config.URL, url);
            context.startActivity(intent);
        }

        /**
         * Same as the overload above, but uses startActivityForResult so the result comes back to
         * the calling activity's onActivityResult under requstion.
         */
        public static final void openWebAct(Activity  activity, String url,int requstion) {
            // Logs the URL as passed in, before any token is appended.
            Log.e("==``", "url = " + url);
            if (LoginUtils.getInstance(activity).getUser().isLogin()) {
                if (url.indexOf("?") != -1) {
                    url = url + "&" + "token=" + LoginUtils.getInstance(activity).getToken();
                } else {
                    url = url + "?" + "token=" + LoginUtils.getInstance(activity).getToken();
                }
            }
            Intent intent = new Intent(activity, WebAct.class);
            intent.putExtra(Config.URL, url);
            activity.startActivityForResult(intent,requstion);
        }

    }

}
