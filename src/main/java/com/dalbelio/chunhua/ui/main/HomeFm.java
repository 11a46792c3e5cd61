/*
 * Home tab fragment that shows whether a private doctor is assigned, a demo line chart, and
 * buttons that open web pages or chat screens. getData drives the doctor card: a login check, then
 * a VIP request, then for VIP users a private-doctor request, each outcome switching the same four
 * views between an assigned and an unassigned state. It reloads on resume, on being shown again
 * and when a user-info event arrives. Clicks come through onViewClicked, and some of them first
 * pass through getLoginStatus and gethealthManager.
 */
package com.dalbelio.chunhua.ui.main;

import android.text.TextUtils;
import android.view.View;

import com.dalbelio.chunhua.AxisValueFormatter;
import com.dalbelio.chunhua.Config;
import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.UserInfoBean;
import com.dalbelio.chunhua.databinding.FmHomeBinding;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.ui.base.FmBase;
import com.dalbelio.chunhua.ui.conversation.ConversationAct;
import com.dalbelio.chunhua.ui.login.LoginWeChatAct;
import com.dalbelio.chunhua.utils.GlideUtils;
import com.dalbelio.chunhua.utils.ToastUtils;
import com.dalbelio.chunhua.utils.http.Api;
import com.dalbelio.chunhua.utils.http.HttpUtils;
import com.dalbelio.chunhua.utils.http.callback.DataCallBack;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFm extends FmBase<FmHomeBinding> {
    /**
     * Event key under which a Boolean is received to show or hide the red dot; subscribed in
     * initView.
     */
    public static final String NEW_MESSAGE = "NEW_MESSAGE";

    @Override
    public int LayoutRes() {
        return R.layout.fm_home;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the doctor card each time the fragment resumes, so a login or VIP change made
        // on another screen shows up on return.
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity switches tabs with show/hide rather than replace, so onResume does not fire
        // on tab changes; this call covers the fragment becoming visible again.
        if (!hidden) getData();
    }

    @Override
    public void getData() {
        // Logged-out users get the unassigned state: the service prompt and placeholder name are
        // shown, and the doctor layout and name are hidden.
        if (!LoginUtils.getInstance(getContext()).getUser().isLogin()) {
            bind.serviceTv.setVisibility(View.VISIBLE);
            bind.serviceLayout.setVisibility(View.GONE);
            bind.nameNotLayout.setVisibility(View.VISIBLE);
            bind.nameLayout.setVisibility(View.GONE);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getInstance(getContext()).getToken());
            HttpUtils.get(getContext(), "https://app.clinic.example/yw_api/v1/user/whetherVip", map).build()
                    .execute(new DataCallBack<WhetherVipBean>(getContext()) {
                        @Override
                        public void onResponse(WhetherVipBean data, String msg) throws Exception {
                            super.onResponse(data, msg);
                            // Either VIP flag is enough to look up the private doctor; otherwise
                            // the else branch falls back to the unassigned state.
                            if (data.isVip() || data.isOpenedVip()) {
                                HashMap<String, String> map = new HashMap<>();
                                HttpUtils.get(HomeFm.this.getContext(), "https://app.clinic.example/yw_api/v1/user/privateDoctor", map).build()
                                        .execute(new DataCallBack<UserInfoBean>(HomeFm.this.getContext()) {
                                            @Override
                                            public void onResponse(UserInfoBean data, String msg) throws Exception {
                                                super.onResponse(data, msg);
                                                // A null doctor means none is assigned, so the
                                                // unassigned views come back; otherwise the avatar
                                                // loads with a local mipmap icon as placeholder, and
                                                // an empty name falls back to the generic 私人医生
                                                // label.
                                                if (data != null) {
                                                    bind.serviceTv.setVisibility(View.GONE);
                                                    bind.serviceLayout.setVisibility(View.VISIBLE);
                                                    bind.nameNotLayout.setVisibility(View.GONE);
                                                    bind.nameLayout.setVisibility(View.VISIBLE);
                                                    GlideUtils.show(HomeFm.this.getContext(), data.getAvatar(), bind.headImg, R.mipmap.icon_guanjia_head);
                                                    bind.nameTv.setText(TextUtils.isEmpty(data.getName()) ? "私人医生" : data.getName());
                                                } else {
                                                    bind.serviceTv.setVisibility(View.VISIBLE);
                                                    bind.serviceLayout.setVisibility(View.GONE);
                                                    bind.nameNotLayout.setVisibility(View.VISIBLE);
                                                    bind.nameLayout.setVisibility(View.GONE);
                                                }

                                            }
                                        });
                            } else {
                                bind.serviceTv.setVisibility(View.VISIBLE);
                                bind.serviceLayout.setVisibility(View.GONE);
                                bind.nameNotLayout.setVisibility(View.VISIBLE);
                                bind.nameLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        }

    }

    @Override
    public void initView() {
        // Exposes this fragment to the data-binding layout as its fm variable.
        bind.setFm(this);
        // Styles axes and legend before setChart supplies the data and calls invalidate.
        initChart();
        setChart();

        // Each Boolean posted under NEW_MESSAGE shows the red dot when true and hides it when
        // false.
        getRxManager().add(NEW_MESSAGE, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                bind.red.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });

        // MainActivity posts under this key after fetching and saving the user profile, so the
        // doctor card reloads with the fresh login data.
        getRxManager().add(Config.USER_INFO, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getData();
            }
        });


    }

    /**
     * Configures the chart once: all axes start at 0, x labels sit at the bottom in whole-unit
     * steps, the right y-axis keeps only its scale, and the legend has no form marker and is drawn
     * inside the chart at the lower left.
     */
    private void initChart() {
        bind.chart.setDrawGridBackground(false);
        bind.chart.setDrawBorders(false);
        bind.chart.setDragEnabled(false);
        bind.chart.setTouchEnabled(true);
        bind.chart.animateY(2500);
        bind.chart.animateX(1500);
        XAxis xAxis = bind.chart.getXAxis();
        YAxis leftYAxis = bind.chart.getAxisLeft();
        YAxis rightYaxis = bind.chart.getAxisRight();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);//设置x轴的最小值
        // Granularity 1 keeps x labels on integer positions, which matches the indices 0 to 4 that
        // getLine uses and the five labels setChart supplies.
        xAxis.setGranularity(1);
        leftYAxis.setAxisMinimum(0f);//设置y轴的最小值


        rightYaxis.setAxisMinimum(0f);//设置y轴的最小值
        rightYaxis.setDrawLabels(false);
        rightYaxis.setDrawAxisLine(false);
        Legend l = bind.chart.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setTextSize(12f);
        //显示位置 左下方
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        // This overrides the setTouchEnabled(true) above, so the chart ends up ignoring touches.
        bind.chart.setTouchEnabled(false);
        //不显示右下角的描述
        bind.chart.getDescription().setText("");

    }


    /**
     * Dispatches home-screen clicks by view id. Entries guarded by getLoginStatus only open the
     * login screen when the user is logged out.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_title_img_bottom:
                Api.ServiceUrl.openWebAct(getContext(), "https://app.clinic.example/web/#/pages/memberCenter/memberCenter");
                break;
            case R.id.yy_tj:
                if (getLoginStatus()) {
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.clinic.example/web/#/pages/medicalOrder/medicalOrder");
                }
                break;
            case R.id.wechat_layout:
                ConversationAct.openAct(getContext(), false);
                break;
            case R.id.prive_doctor:
                ConversationAct.openAct(getContext(), true);
                break;
            case R.id.tj_tc:
                // Adds the last known position as longitude and latitude query parameters when
                // MainActivity has a fix; without one, the checklist page opens with no
                // coordinates.
                if (MainActivity.location != null) {
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.clinic.example/web/#/pages/medicalChecklist/medicalChecklist" + "?longitude=" + MainActivity.location.getLongitude() + "&latitude=" + MainActivity.location.getLatitude());
                } else {
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.clinic.example/web/#/pages/medicalChecklist/medicalChecklist");
                }
                break;
            case R.id.order:
                if (getLoginStatus()) {
                    gethealthManager(true);
                }
                break;
            case R.id.appointment:
                if (getLoginStatus()) {
                    gethealthManager(false);
                }
                break;
        }
    }

    /**
     * Returns the login flag and, as a side effect, opens the login screen when it is false, so
     * callers simply skip their action on false.
     */
    private boolean getLoginStatus() {
        boolean status = LoginUtils.getInstance(getContext()).getUser().isLogin();
        if (!status) openActivity(LoginWeChatAct.class);
        return status;
    }


    /**
     * Fetches the user's health-manager record and routes by it. No record opens the member-center
     * page, and a record without a doctor shows a waiting toast. A record with a doctor opens the
     * page chosen by status: true for express service, false for expert appointment.
     */
    public void gethealthManager(boolean status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getInstance(getContext()).getToken());
        HttpUtils.get(getContext(), "https://app.clinic.example/yw_api/v1/user/healthManager", map).build()
                .execute(getContext(), "健康管家", new DataCallBack<HealthBean>(getContext()) {
                    @Override
                    public void onResponse(HealthBean data, String msg) throws Exception {
                        super.onResponse(data, msg);
                        if (data != null) {


                            if (data.getDoctor() != null) {
                                Api.ServiceUrl.openWebAct(HomeFm.this.getContext(), status ? "https://app.clinic.example/web/#/pages/expressService/expressService" : "https://app.clinic.example/web/#/pages/appointmentExpert/appointmentExpert");
                            }
                            else ToastUtils.s(HomeFm.this.getContext(), "等待后台帮分配健康管家");

                        } else {

                            Api.ServiceUrl.openWebAct(HomeFm.this.getContext(), "https://app.clinic.example/web/#/pages/memberCenter/memberCenter");
                        }

                    }
                });

    }


    /**
     * Fills the chart with two random demo lines of five points each and labels x positions 0 to 4
     * as "100" to "104".
     */
    private void setChart() {
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();

        lineDataSets.add(getLine(getResources().getColor(R.color.blue5ea), getResources().getColor(R.color.red)));

        lineDataSets.add(getLine(getResources().getColor(R.color.blue5ad), getResources().getColor(R.color.red)));

        LineData data = new LineData(lineDataSets);

        List<String> bottomData = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Integer addition happens before string concatenation, so i = 2 yields "102", not
            // "1002".
            bottomData.add(100 + i + "");
        }
        bind.chart.getXAxis().setValueFormatter(new AxisValueFormatter(bottomData));
        bind.chart.setData(data);
        // Redraws now that the data and the label formatter are set.
        bind.chart.invalidate();
    }


    /**
     * Builds one smooth, filled line of five points at x = 0..4 with y drawn uniformly from [3,
     * 13). colors sets the line and circleColor the point dots.
     */
    private LineDataSet getLine(int colors, int circleColor) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Math.random() is in [0, 1), so for example 0.42 gives 0.42 * 10 + 3 = 7.2.
            double val = (Math.random() * 10) + 3;
            values.add(new Entry(i, (float) val));
        }
        // 显示成曲线
        LineDataSet d = new LineDataSet(values, null);
        d.setLineWidth(2.5f);
        d.setCircleRadius(4f);
        d.setColor(colors);
        d.setDrawValues(false);
        d.setMode(LineDataSet.Mode.CUBIC_BEZIER);  //设置显示曲线
        d.setCircleColor(circleColor);
        d.setDrawCircleHole(false);
        d.setValueTextSize(10f);
        // Filled = 填充显示的颜色
        d.setDrawFilled(true);
        d.setFormLineWidth(1f);
        d.setFormSize(15.f);
        return d;
    }
}
