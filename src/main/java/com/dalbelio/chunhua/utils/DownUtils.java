/*
 * Downloads the file at a URL into a given directory through OkHttpUtils with a FileCallBack. The
 * saved file is named after the URL's last path segment. Failure, progress and the finished File
 * are passed to a DownListener, and toasts are shown only when a listener is present.
 */
package com.dalbelio.chunhua.utils;

import android.util.Log;

import com.dalbelio.chunhua.utils.http.OkHttpUtils;
import com.dalbelio.chunhua.utils.http.callback.FileCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;

import okhttp3.Call;

public class DownUtils {


    public static void downloadApk(DownListener listener, String downPath, String filepath) {
        // A null or empty URL returns at once without calling any listener method.
        if (null == downPath || downPath.equals("")) {
            return;
        }
        int lastIndexOf = downPath.lastIndexOf("/") + 1;
        String filename = downPath.substring(lastIndexOf, downPath.length());

        OkHttpUtils
                .get()
                .url(downPath)
                .build()
                .execute(new FileCallBack(filepath, filename) {
                    @Override
                    public void onError(Call call, Exception e, int id, int code) {
                        if (null != listener) {
                            listener.onError();
                            ToastUtil.toastShortMessage("下载失败");
                        }

                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (null != listener) {
                            listener.onSuc(response);
                            ToastUtil.toastShortMessage("下载到" + response.toString());
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Calls the base FileCallBack first so its own progress handling still
                        // runs.
                        super.inProgress(progress, total, id);
                        if (null != listener) {
                            // The fraction is scaled to a whole percent and truncated, so 0.456 is
                            // reported as 45.
                            listener.inProgress((int) (progress * 100));
                            Log.e("==``", progress + "---");
                        }
                    }
                });

    }

    /**
     * The listener receives progress as an int percent rather than a fraction.
     */
    public interface DownListener {
        public void onSuc(File file);

        public void inProgress(int i);

        public void onError();

    }
}
