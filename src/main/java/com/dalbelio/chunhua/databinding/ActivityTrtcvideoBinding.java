/*
 * Exposes the views of activity_trtcvideo as public fields: the video layout, the peer's image and
 * name, a time label, and the accept, hang-up and reject controls. It also holds the bindable
 * TRTCVideoAct variable act. The static factories inflate the layout or bind a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones, which call ViewDataBinding with the layout id.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.ui.trtc.TRTCVideoAct;
import com.dalbelio.chunhua.ui.trtc.TRTCVideoLayoutManager;

/**
 * Binds activity_trtcvideo: the video views, the peer, the call state and the call buttons.
 */
public abstract class ActivityTrtcvideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView hangUp;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView time;

  /**
   * videoLayout holds the app's own TRTCVideoLayoutManager type, so the concrete binding casts
   * that slot to this class.
   */
  @NonNull
  public final TRTCVideoLayoutManager videoLayout;

  @Bindable
  protected TRTCVideoAct mAct;

  /**
   * Only stores the views; finding and casting them is done by the concrete binding.
   */
  protected ActivityTrtcvideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accept,
      TextView hangUp,
      ImageView headImg,
      TextView name,
      TextView reject,
      TextView time,
      TRTCVideoLayoutManager videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.hangUp = hangUp;
    this.headImg = headImg;
    this.name = name;
    this.reject = reject;
    this.time = time;
    this.videoLayout = videoLayout;
  }

  /**
   * Abstract here: the concrete binding stores act and marks the layout for rebinding.
   */
  public abstract void setAct(@Nullable TRTCVideoAct Act);

  @Nullable
  public TRTCVideoAct getAct() {
    // Returns the stored reference, or null if no act has been set.
    return mAct;
  }

  @NonNull
  public static ActivityTrtcvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrtcvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_trtcvideo with the given parent and attach choice.
    return ViewDataBinding.<ActivityTrtcvideoBinding>inflateInternal(inflater, R.layout.activity_trtcvideo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrtcvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrtcvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<ActivityTrtcvideoBinding>inflateInternal(inflater, R.layout.activity_trtcvideo, null, false, component);
  }

  @NonNull
  public static ActivityTrtcvideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrtcvideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_trtcvideo layout.
    return (ActivityTrtcvideoBinding)bind(component, view, R.layout.activity_trtcvideo);
  }
}
