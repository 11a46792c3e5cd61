/*
 * Shows a dialog at the bottom of the screen that offers a voice or a video option. onViewClicked
 * is reached from the layout through the dialog bound in initView. It closes the dialog first and
 * then passes the choice to CheseVideoWayListener.
 */
package com.dalbelio.chunhua.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.DialogCheseVideoWayBinding;

public class CheseVideoWayDialog extends BaseDialog<DialogCheseVideoWayBinding> {
    private CheseVideoWayListener listener;

    public CheseVideoWayDialog(@NonNull Context context, CheseVideoWayListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    public int LayoutRes() {
        return R.layout.dialog_chese_video_way;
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
        // Every click closes the dialog, including one with neither id or when no listener was
        // given.
        dismiss();
        if (listener != null) {
            switch (view.getId()) {
                case R.id.voice:
                    listener.onVoice();
                    break;
                case R.id.video:
                    listener.onVideo();
                    break;
            }
        }
    }


    public interface CheseVideoWayListener {
        void onVideo();

        void onVoice();

    }
}
