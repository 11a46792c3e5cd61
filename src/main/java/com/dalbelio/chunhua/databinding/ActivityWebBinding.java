/*
 * Exposes the web view and the video container of activity_web as public fields and offers static
 * factories that inflate that layout or bind a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with the layout id. There is no bindable variable, so this binding only gives
 * typed access to the two views.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.utils.view.MyWebView;

/**
 * Binds activity_web: the web view and the full-screen video container.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVideo;

  /**
   * web is the app's own MyWebView type, so the concrete binding casts its slot to that class.
   */
  @NonNull
  public final MyWebView web;

  /**
   * Only stores the views; the concrete binding finds and casts them.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flVideo,
      MyWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVideo = flVideo;
    this.web = web;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_web with the given parent and attach choice.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_web.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
