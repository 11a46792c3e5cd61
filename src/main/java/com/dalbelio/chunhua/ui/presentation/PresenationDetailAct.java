/*
 * Displays a PDF report whose URL arrives in the Config.DATA extra set by openAct. getData, run
 * from initView, turns the URL into a file name under the app's files directory. If a file with
 * that name exists, it is rendered at once; otherwise OkHttpUtils downloads it to that same path
 * and the saved file is rendered on response. addFile configures the PDF view and starts loading,
 * and its page, error and load callbacks only write to the log.
 */
package com.dalbelio.chunhua.ui.presentation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dalbelio.chunhua.Config;
import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.ActivityPresenationDetailBinding;
import com.dalbelio.chunhua.ui.base.ActBase;
import com.dalbelio.chunhua.utils.http.OkHttpUtils;
import com.dalbelio.chunhua.utils.http.callback.FileCallBack;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.File;

/**
 * @Description 报告详情
 */
public class PresenationDetailAct extends ActBase<ActivityPresenationDetailBinding> {

    /**
     * The pdf argument is the report's URL; an empty or missing value leaves the screen without a
     * document.
     */
    public static final void openAct(Context context, String pdf) {
        Intent intent = new Intent(context, PresenationDetailAct.class);
        intent.putExtra(Config.DATA, pdf);
        context.startActivity(intent);
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_presenation_detail;
    }

    @Override
    public String CreateTitle() {
        return "报告详情";
    }

    @Override
    public void initView() {
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        String url = getIntent().getStringExtra(Config.DATA);
        getIntent().getStringArrayListExtra(Config.DATA_LIST);
        // This return happens before the PDF view is made visible and before any file or network
        // work.
        if (TextUtils.isEmpty(url)) return;
        bind.pdf.setVisibility(View.VISIBLE);
        // The URL's hash keeps reports that share a file name apart.
        String fileName = Integer.toHexString(url.hashCode()) + "_" + getHttpFileName(url);
        File mTargetFile = new File(getFilesDir().toString() + "/" + fileName);

        // A file saved on an earlier visit is reused, so a report is not downloaded again while
        // its file exists.
        if (mTargetFile.exists()) {
            addFile(mTargetFile);
        } else {
            OkHttpUtils.get().url(url).build()
                    .execute(new FileCallBack(getFilesDir().getPath(), fileName) {
                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                            Log.e("==``", progress + "---" + total);
                        }

                        @Override
                        public void onResponse(File mFile, int id) {
                            addFile(mFile);
                        }
                    });
        }
    }

    /**
     * Renders the file from page 0 with vertical scrolling, a spacing of 10 below each page and
     * annotations drawn. Nothing is shown until load() runs at the end of the chain.
     */
    private void addFile(File mFile) {
        bind.pdf.fromFile(mFile)
                .defaultPage(0) //默认显示第几页（从0开始）
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        Log.e("==``", page + "---" + pageCount);
                    }
                })
                .enableAnnotationRendering(true) // 在画布上渲染注释，默认false
                .swipeHorizontal(false) //是否是水平方向滑动，默认false
                .spacing(10)//每页下方的间距，默认0
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        Log.e("==``", "onPageError: Cannot load page" + page);
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        Log.e("==``", nbPages + "++++++++++loadComplete");

                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        Log.e("==``", t.toString() + "++++++++++Throwable");
                    }
                })
                .load();//加载
    }

    /**
     * Returns the text after the last slash. a/b/report.pdf gives report.pdf; a URL with no slash
     * is returned whole, because -1 + 1 is 0; and a trailing slash gives an empty string.
     */
    private String getHttpFileName(String url) {
        if (TextUtils.isEmpty(url)) return "----";
        int urlEndIndex = url.lastIndexOf("/") + 1;
        String fileName = url.substring(urlEndIndex, url.length());
        return fileName;
    }
}
