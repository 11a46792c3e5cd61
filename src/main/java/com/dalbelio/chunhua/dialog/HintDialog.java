/*
 * Shows the hint centred at 80% of the screen width; every click the binding forwards closes it.
 */
package com.dalbelio.chunhua.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.DialogHintBinding;

/**
 * Says that the app needs the agreement accepted; shown when the user refuses it.
 */
public class HintDialog extends BaseDialog<DialogHintBinding> {

    public HintDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_hint;
    }

    @Override
    public void initView() {
        // Gives the layout its dialog variable, so bound clicks reach onViewClicked.
        bind.setDialog(this);
    }

    public void onViewClicked(View view) {
        dismiss();
    }

    @Override
    public double proportion() {
        return 0.8;
    }

    @Override
    public int Gravity() {
        return Gravity.CENTER;
    }
}
