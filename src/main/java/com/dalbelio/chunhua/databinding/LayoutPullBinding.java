/*
 * Offers static ways to get the binding of layout_pull, which exposes no views: inflate the
 * layout, or bind a view already inflated from it. Plain overloads use DataBindingUtil's default
 * component and forward to the deprecated ones, which give R.layout.layout_pull to
 * ViewDataBinding.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;

/**
 * Binds layout_pull, a layout with no bound views.
 */
public abstract class LayoutPullBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because the binding holds only its root.
   */
  protected LayoutPullBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root right away.
    return ViewDataBinding.<LayoutPullBinding>inflateInternal(inflater, R.layout.layout_pull, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the tree.
    return ViewDataBinding.<LayoutPullBinding>inflateInternal(inflater, R.layout.layout_pull, null, false, component);
  }

  @NonNull
  public static LayoutPullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPullBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPullBinding)bind(component, view, R.layout.layout_pull);
  }
}
