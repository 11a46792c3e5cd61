/*
 * Shows a full-width sheet at the bottom of the screen and reports the chosen picture source to a
 * listener.
 */
package com.dalbelio.chunhua.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.DialogCheseImgWayBinding;

/**
 * Asks where a picture comes from: the album or the camera.
 */
public class CheseImgWayDialog extends BaseDialog<DialogCheseImgWayBinding> {
    private CheseImgWayListener listener;

    public CheseImgWayDialog(@NonNull Context context, CheseImgWayListener listener) {
        super(context);
        // Set after super returns, so it is still null while BaseDialog runs initView; initView
        // does not use it.
        this.listener = listener;
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_chese_img_way;
    }

    @Override
    public void initView() {
        bind.setDialog(this);
    }

    @Override
    public double proportion() {
        return 1.0;
    }

    @Override
    public int Gravity() {
        return Gravity.BOTTOM;
    }

    public void onViewClicked(View view) {
        // The dialog closes on any bound click, even when no listener is set or the id matches
        // neither case.
        dismiss();
        if (listener != null) {
            switch (view.getId()) {
                case R.id.img:
                    listener.onImg();
                    break;
                case R.id.creame:
                    listener.onCamera();
                    break;
            }
        }
    }

    public interface CheseImgWayListener {
        void onImg();

        void onCamera();
    }
}
