/*
 * Builds a preview page from its arguments: newInstance stores the URL, position and total, and
 * initView loads the picture and shows the count.
 */
package com.dalbelio.chunhua.ui.preview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.FmPerviewBinding;
import com.dalbelio.chunhua.ui.base.FmBase;
import com.dalbelio.chunhua.utils.GlideUtils;

/**
 * One page of the preview: the picture and "position/total".
 */
public class PerviewFragment extends FmBase<FmPerviewBinding> {
    private static final String URL = "URL";
    private static final String POSITION = "POSITION";
    private static final String TOTAL = "TOTAL";

    /** position counts from 1. */
    public static Fragment newInstance(String url, int position, int total) {
        // Arguments survive the fragment being recreated, unlike constructor parameters.
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putInt(POSITION, position);
        args.putInt(TOTAL, total);
        PerviewFragment fragment = new PerviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int LayoutRes() {
        return R.layout.fm_perview;
    }

    @Override
    public void initView() {
        GlideUtils.show(getContext(), requireArguments().getString(URL), bind.img);
        // Example: position 3 and total 10 show "3/10". requireArguments throws if no arguments
        // were set.
        bind.number.setText(requireArguments().getInt(POSITION) + "/" + requireArguments().getInt(TOTAL));
    }

    @Override
    public void getData() {
    }
}
