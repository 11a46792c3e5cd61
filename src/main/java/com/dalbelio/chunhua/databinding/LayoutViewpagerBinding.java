/*
 * Holds the viewPager of layout_viewpager and offers static ways to get the binding, either by
 * inflating the layout or by binding a view already inflated from it. Plain overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.layout_viewpager to ViewDataBinding.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalbelio.chunhua.R;

/**
 * Binds layout_viewpager: the pager of preview pages.
 */
public abstract class LayoutViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  /**
   * The concrete binding passes the pager it found, and the final field keeps that pager for the
   * binding's life.
   */
  protected LayoutViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root at once or root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutViewpagerBinding>inflateInternal(inflater, R.layout.layout_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutViewpagerBinding>inflateInternal(inflater, R.layout.layout_viewpager, null, false, component);
  }

  @NonNull
  public static LayoutViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_viewpager layout for the layout id to pick this binding.
    return (LayoutViewpagerBinding)bind(component, view, R.layout.layout_viewpager);
  }
}
