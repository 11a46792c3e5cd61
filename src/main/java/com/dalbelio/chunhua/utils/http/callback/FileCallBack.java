/*
 * Streams a download to a file on the network thread, copying 8 KB at a time and posting a
 * progress update to the main thread after each chunk. The returned File then reaches the
 * callback's onResponse.
 */
package com.dalbelio.chunhua.utils.http.callback;

import com.dalbelio.chunhua.utils.http.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves the response body as destFileDir/destFileName, reporting inProgress with the share done
 * (0..1) and the total length on the main thread.
 */
public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        ResponseBody body = response.body();
        long total = body.contentLength();
        File dir = new File(destFileDir);
        // Creates any missing directories and fails the call with an IOException if that is not
        // possible.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        byte[] buffer = new byte[8192];
        long sum = 0;
        // try-with-resources closes both streams even when a read or write fails; a file already
        // at that path is overwritten.
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                // With an unknown length (contentLength -1), progress stays 0; otherwise 4096 of
                // 16384 bytes gives 0.25. The value is final so the posted lambda captures this
                // chunk's share.
                final float progress = total > 0 ? sum * 1.0f / total : 0;
                OkHttpUtils.getInstance().runOnMain(() -> inProgress(progress, total, id));
            }
        }
        return file;
    }
}
