/*
 * Base fragment that inflates the layout from LayoutRes, binds it into bind and calls initView
 * from onCreateView, so subclasses build their views there. It keeps its host as an ActBase in
 * mActivity and offers open and close helpers that defer to the host. A lazily created RxManager
 * is cleared in onDestroy.
 */
package com.dalbelio.chunhua.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dalbelio.chunhua.utils.rx.RxManager;
import com.google.gson.Gson;

/**
 * 功能 Fragment基类
 */

public abstract class FmBase<T extends ViewDataBinding> extends Fragment {
    private RxManager rxManager;
    public Gson gson = new Gson();
    public T bind;
    protected ActBase mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment can only be attached to an ActBase; any other host throws
        // ClassCastException here.
        mActivity = (ActBase) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without the supplied container and gives the view MATCH_PARENT LinearLayout
        // params.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes(), null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        // A failed binding is swallowed and leaves bind null while initView still runs, so
        // subclasses that use bind have to handle null.
        try {
            bind = DataBindingUtil.bind(view);
        } catch (Exception e) {
        }
        initView();
        return view;
    }

    /**
     * 打开某个Activity
     */
    public void openActivity(Class classes) {
        Intent intents = new Intent(getContext(), classes);
        startActivity(intents);
    }

    /**
     * 关闭自己
     */
    public void closeActivity() {
        // Returns quietly when detached; an ActBase host goes through its own closeActivity guard,
        // and any other activity is finished directly.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof ActBase) {
            ((ActBase) activity).closeActivity();
        } else {
            activity.finish();
        }
    }


    public void openActivity(Intent intent) {
        startActivity(intent);
    }


    /**
     * 初始化布局id
     */
    public abstract int LayoutRes();

    /**
     * 初始化布局
     */
    public abstract void initView();

    /**
     * 提供rxbus
     */
    public RxManager getRxManager() {
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        return rxManager;
    }

    public abstract void getData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks the field directly, so no manager is created just to be cleared.
        if (rxManager != null) {
            rxManager.clear();
        }
    }
}
