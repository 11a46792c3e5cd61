/*
 * Checks the server for a newer app build, shows its details, then downloads and installs it.
 * getApk requests update info for the current version name. When a different, non-status-3 version
 * is offered, it calls show, which stores the URL and measures the package on a background thread
 * before filling and showing the dialog on the UI thread. Pressing updata hands the URL to
 * DownUtils with this dialog as the DownListener. inProgress, onSuc and onError then drive the
 * progress bar and launch the system installer.
 */
package com.dalbelio.chunhua.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.dalbelio.chunhua.Config;
import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.DialogUpApkBinding;
import com.dalbelio.chunhua.utils.DownUtils;
import com.dalbelio.chunhua.utils.ToastUtils;
import com.dalbelio.chunhua.utils.VersionUtils;
import com.dalbelio.chunhua.utils.http.HttpUtils;
import com.dalbelio.chunhua.utils.http.callback.DataCallBack;
import com.dalbelio.chunhua.utils.http.request.RequestCall;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class UpApkDialog extends BaseDialog<DialogUpApkBinding> implements DownUtils.DownListener {
    private Activity activity;
    /**
     * Set by show and read by getFileSize and the updata click; it is null until show runs.
     */
    private String downUrl = null;

    public UpApkDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    public int LayoutRes() {
        return R.layout.dialog_up_apk;
    }

    @Override
    public void initView() {
        bind.setDialog(this);
    }

    public void show(String name, String time, String url, boolean forcedUpdate, List<String> reasonList) {
        this.downUrl = url;
        // The dialog appears only after the size lookup succeeds; on failure a toast is shown
        // instead.
        getFileSize(name, time, forcedUpdate, reasonList);
    }

    public void getFileSize(String name, String time, boolean forcedUpdate, List<String> reasonList) {
        // Network work can't run on the main thread, so a plain thread does the lookup and hands
        // results back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("==``", downUrl);
                    URL mUrl = new URL(downUrl);
                    HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
                    conn.setConnectTimeout(5 * 1000);
                    conn.setRequestMethod("GET");
                    // Identity encoding asks for an uncompressed response, so the reported length
                    // matches the file's byte size.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.setRequestProperty("Referer", downUrl);
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.connect();
                    // Only the Content-Length header is used and no body is read; getContentLength
                    // gives -1 when the header is missing.
                    long length = conn.getContentLength();
                    conn.disconnect();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show();
                            // The size is in whole MiB with integer division: 15,728,640 bytes
                            // shows 15M, and anything under 1,048,576 bytes, or -1, shows 0M.
                            bind.content.setText("版本号：V" +name+ "\n包大小：" + length / 1024 / 1024 + "M" + "\n更新时间：" + time);
                            String text = "";
                            // Reasons are numbered from 1 and separated by line breaks, so ["fix",
                            // "speed"] becomes "1、fix" with "2、speed" on the next line.
                            for (int i = 0; i < reasonList.size(); i++) {
                                if (!TextUtils.isEmpty(text)) {
                                    text += "\n";
                                }
                                text += (i + 1) + "、" + reasonList.get(i);
                            }
                            bind.reason.setText(text);
                            // A forced update hides the next button and blocks back and outside
                            // taps, so only updata is left; an optional update allows all of them.
                            if (forcedUpdate) {
                                setCanceledOnTouchOutside(false);
                                bind.next.setVisibility(View.GONE);
                                setCancelable(false);
                                setCanceledOnTouchOutside(false);
                                bind.updata.setBackgroundResource(R.drawable.bg_fc_f8_40);
                            } else {
                                setCanceledOnTouchOutside(true);
                                bind.next.setVisibility(View.VISIBLE);
                                setCancelable(true);
                                setCanceledOnTouchOutside(true);
                                bind.updata.setBackgroundResource(R.drawable.bg_up_apk_right);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure, such as a bad URL or a connect timeout after 5 seconds, ends in
                    // a toast and the dialog is not shown.
                    Log.e("==``", e.toString());
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.s(context, "解析包异常");
                        }
                    });
                }
            }
        }).start();
    }


    public static void getApk(Activity activity, boolean isDialog) {
        // The installed version name is appended to the request path.
        RequestCall requestCall = HttpUtils.get(activity, "https://app.service.example/yw_api/v1/app/0/" + VersionUtils.getAppVersionName(activity), null)
                .build();
        // With isDialog the request variant that takes a message text is used, and a toast reports
        // when there is no update; without it that case stays silent.
        if (isDialog) {
            requestCall.execute(activity, "获取信息", new DataCallBack<UpApkBean>(activity) {
                @Override
                public void onResponse(UpApkBean upApkBean, String msg) throws Exception {
                    super.onResponse(upApkBean, msg);
                    UpApkDialog upApkDialog = new UpApkDialog(activity);
                    // An update is offered only when the flag is set, the version is non-empty and
                    // differs from the installed version name, and status is not 3; status 1 makes
                    // it forced.
                    if (upApkBean.isUpdate() && !TextUtils.isEmpty(upApkBean.getVersion()) && !upApkBean.getVersion().equals(VersionUtils.getAppVersionName(context))&&upApkBean.getStatus()!=3) {
                        upApkDialog.show(upApkBean.getVersion(), upApkBean.getCreated_at(), upApkBean.getUrl(), upApkBean.getStatus()==1, upApkBean.getDesc());
                    }else {
                        ToastUtils.s(context,"暂无更新");
                    }
                }
            });
        } else {
            requestCall.execute(new DataCallBack<UpApkBean>(activity) {
                @Override
                public void onResponse(UpApkBean upApkBean, String msg) throws Exception {
                    super.onResponse(upApkBean, msg);
                    if (upApkBean.isUpdate() && !TextUtils.isEmpty(upApkBean.getVersion()) && !upApkBean.getVersion().equals(VersionUtils.getAppVersionName(context))&&upApkBean.getStatus()!=3) {
                        UpApkDialog upApkDialog = new UpApkDialog(activity);
                        upApkDialog.show(upApkBean.getVersion(), upApkBean.getCreated_at(), upApkBean.getUrl(), upApkBean.getStatus()==1, upApkBean.getDesc());
                    }
                }
            });
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updata:
                // The file goes to Config.saveDir; progress and result come back through this
                // dialog's DownListener methods.
                DownUtils.downloadApk(UpApkDialog.this, downUrl, Config.saveDir);
                break;
            case R.id.next:
                dismiss();
                break;
        }
    }

    @Override
    public double proportion() {
        return 0.8;
    }

    @Override
    public int Gravity() {
        return Gravity.CENTER;
    }

    @Override
    public void inProgress(int progress) {
        // Swaps the buttons for the progress bar and locks the dialog during the download; a
        // progress of 42 shows as 42%.
        bind.progressLayout.setVisibility(View.VISIBLE);
        bind.btnLayout.setVisibility(View.GONE);
        bind.progress.setProgress(progress);
        bind.progressTv.setText(progress + "%");
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onSuc(File file) {
        // A missing context or file only logs, and the dialog stays as it is.
        if (context == null || file == null || !file.exists()) {
            Log.i("==``", "下载错误");
            return;
        }
        Intent install = new Intent();
        install.setAction(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N, file URIs can't be handed to other apps, so the file is shared
            // through the FileProvider whose authority is the package name plus ".fileProvider",
            // with temporary read and write grants.
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            // 申请临时的访问权限,系统在收到您的Android应用的意图后，才授予向该Uri的权限。系统会在接收意图的任何组件（在本例中为安装程序）的整个生命周期内缓存该权限。
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //设置数据和类型
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Before N the installer reads the file path directly, so the file is made readable by
            // all users.
            if (!file.setReadable(true, false)) {
                Log.i("==``", "setReadable failed");
            }
            //设置显示安装页面参数
            install.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(install);
    }

    @Override
    public void onError() {
        // Brings the buttons back and resets progress to 0 so the update can be started again.
        bind.progressLayout.setVisibility(View.GONE);
        bind.btnLayout.setVisibility(View.VISIBLE);
        bind.progressTv.setText("0%");
        bind.progress.setProgress(0);
    }
}
