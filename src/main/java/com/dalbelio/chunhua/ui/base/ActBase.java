/*
 * Base activity that wraps each screen's own layout inside a shared frame with a title bar and
 * back button. onCreate inflates base_layout, adds the subclass layout from LayoutRes into
 * mainlayout, binds it into bind, sets the title from CreateTitle and registers the activity with
 * ActivityController. initView is called only after all of that, so subclasses can use bind and
 * the title bar there. onResume styles the system bars according to showTitleBar, and onDestroy
 * clears the RxManager and unregisters the activity.
 */
package com.dalbelio.chunhua.ui.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.utils.ActivityController;
import com.dalbelio.chunhua.utils.FullScreenUtils;
import com.dalbelio.chunhua.utils.rx.RxManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 功能 Activity基类
 */

public abstract class ActBase<T extends ViewDataBinding> extends FragmentActivity {
    /**
     * Created lazily by getRxManager; because onDestroy goes through getRxManager, one is created
     * even if the screen never used it.
     */
    private RxManager rxManager;

    public T bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_layout);
        // Inflated without a parent, so the root's layout params are lost; the MATCH_PARENT params
        // set below make it fill mainlayout.
        View view = LayoutInflater.from(this).inflate(LayoutRes(), null);
        ((LinearLayout) findViewById(R.id.mainlayout)).addView(view);
        bind = DataBindingUtil.bind(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        // CreateTitle runs before initView, so an override cannot rely on anything initView sets
        // up; a null title leaves the layout's default text.
        String titlestr = CreateTitle();
        ActivityController.getInstance().addAct(this);
        if (titlestr != null) {
            setTitle(titlestr);
        }
        FullScreenUtils.viewBarMargin(this, findViewById(R.id.title_layout));
        initView();
        //返回键事件
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's back button goes through closeActivity, which skips finish while
                // the activity is already finishing.
                closeActivity();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a visible title bar, ImmersionBar hides the navigation bar and uses dark status and
        // navigation icons.
        if (showTitleBar()) {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            // Below KitKat the bars are left as they are; Lollipop and later draw the layout under
            // a fully transparent status bar, while KitKat uses the translucent status flag
            // instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return;
            }
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                int vis = window.getDecorView().getSystemUiVisibility();
                vis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                window.getDecorView().setSystemUiVisibility(vis);
                window.setStatusBarColor(0);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR requests dark status bar icons, which takes effect
            // from API 23.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    //初始化布局
    public abstract int LayoutRes();

    //设置标题栏名称
    public abstract String CreateTitle();

    //初始化
    public abstract void initView();


    /**
     * This String overload writes into the shared layout's title view rather than the window
     * title.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    public View getTitleBar() {
        return findViewById(R.id.title_layout);
    }

    /**
     * 提供rxbus
     */
    public RxManager getRxManager() {
        // One manager per activity, reused by every call until onDestroy clears it.
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        return rxManager;
    }

    /**
     * 打开Activity
     */

    public void openActivity(Class classes) {
        Intent intents = new Intent(this, classes);
        startActivity(intents);
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * 获取数据
     */
    public void getData() {

    }

    /**
     * 显示标题栏
     */
    public boolean showTitleBar() {
        return true;
    }

    /**
     * 关闭Activity
     */
    public void closeActivity() {
        // Keeps finish from running twice when close is requested again while finishing, for
        // example by both the back button and a page's backAct call.
        if (!isFinishing()) {
            finish();
        }
    }

    public void CloseApp() {
        // Ends the whole app process rather than just this activity, so no lifecycle callbacks
        // such as onDestroy run.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        getRxManager().clear();
        ActivityController.getInstance().removeAct(this);
    }

}
