/*
 * Holds the img and number views of fm_perview and offers static ways to get the binding, either
 * by inflating the layout or by binding a view already inflated from it. The plain overloads fill
 * in DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.fm_perview to ViewDataBinding to build the concrete binding.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;

/**
 * Binds fm_perview: one preview image and its position.
 */
public abstract class FmPerviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView number;

  /**
   * Called by the concrete binding with views it has already located; the fields are final, so
   * they stay fixed for the binding's life.
   */
  protected FmPerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img,
      TextView number) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.number = number;
  }

  @NonNull
  public static FmPerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmPerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmPerviewBinding>inflateInternal(inflater, R.layout.fm_perview, root, attachToRoot, component);
  }

  @NonNull
  public static FmPerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmPerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new view tree is not attached anywhere, and the caller must add it.
    return ViewDataBinding.<FmPerviewBinding>inflateInternal(inflater, R.layout.fm_perview, null, false, component);
  }

  @NonNull
  public static FmPerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmPerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an fm_perview layout, since the layout id picks the binding to
    // create.
    return (FmPerviewBinding)bind(component, view, R.layout.fm_perview);
  }
}
