/*
 * Shows a list of strings as swipeable pages with the title bar hidden, one PerviewFragment per
 * item, opening on the index passed to openAct.
 */
package com.dalbelio.chunhua.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.LayoutViewpagerBinding;
import com.dalbelio.chunhua.ui.base.ActBase;
import com.dalbelio.chunhua.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 多张预览
 */
public class PreviewAct extends ActBase<LayoutViewpagerBinding> {

    private static final String DATA = "DATA";
    private static final String NUMBER = "NUMBER";

    /**
     * number is the 0-based page to open first; a null data list leaves the pager empty.
     */
    public static final void openAct(Context context, ArrayList<String> data, int number) {
        Intent intent = new Intent(context, PreviewAct.class);
        intent.putStringArrayListExtra(DATA, data);
        intent.putExtra(NUMBER, number);
        context.startActivity(intent);
    }

    @Override
    public int LayoutRes() {
        return R.layout.layout_viewpager;
    }

    @Override
    public String CreateTitle() {
        return "预览";
    }

    private List<Fragment> list = new ArrayList<>();

    @Override
    public void initView() {
        getTitleBar().setVisibility(View.GONE);
        final List<String> data = getIntent().getStringArrayListExtra(DATA);
        if (data == null) return;
        // Clearing first keeps the pages from doubling if initView runs again.
        list.clear();
        for (int i = 0; i < data.size(); i++) {
            // Each page gets its 1-based position and the total, so three items get positions 1, 2
            // and 3, each with a total of 3.
            list.add(PerviewFragment.newInstance(data.get(i), i + 1, data.size()));
        }
        // Keeping every page alive offscreen avoids recreating fragments while the user swipes
        // back and forth.
        bind.viewPager.setOffscreenPageLimit(list.size());
        bind.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));
        bind.viewPager.setCurrentItem(getIntent().getIntExtra(NUMBER, 0));
    }

}
