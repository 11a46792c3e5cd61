package com.dalbelio.chunhua.ui.trtc;

/**
 * A presenter holding its view from takeView until dropView.
 */
public class YstarBasePresenter<V> {
    protected V mBaseIView;

    public void takeView(V view) {
        mBaseIView = view;
    }

    public void dropView() {
        mBaseIView = null;
    }
}
