package com.dalbelio.chunhua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A dialog on the binding of LayoutRes(): bind and context are set and initView has run once the
 * constructor returns. The window takes proportion() of the screen width and sits at Gravity().
 */
public abstract class BaseDialog<T extends ViewDataBinding> extends Dialog {
    protected T bind;
    protected Context context;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(LayoutRes(), null);
        bind = DataBindingUtil.bind(view);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity());
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * proportion()),
                WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }

    public abstract int LayoutRes();

    public abstract void initView();

    /** The share of the screen width the window takes. */
    public abstract double proportion();

    /** The window's android.view.Gravity. */
    public abstract int Gravity();
}
