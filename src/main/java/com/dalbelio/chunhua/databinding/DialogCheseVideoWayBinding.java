/*
 * Declares the cancel, video and voice views and the dialog variable of dialog_chese_video_way,
 * plus static factories for that binding. inflate overloads funnel into inflateInternal with the
 * layout id, and bind casts the binding produced for an already inflated view. Overloads without a
 * component use DataBindingUtil's default component. setDialog is left to the subclass, while
 * getDialog returns the last stored dialog or null.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.dialog.CheseVideoWayDialog;

/**
 * Binds dialog_chese_video_way to the CheseVideoWayDialog variable "dialog".
 */
public abstract class DialogCheseVideoWayBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView video;

  @NonNull
  public final TextView voice;

  @Bindable
  protected CheseVideoWayDialog mDialog;

  /**
   * The views are passed in the alphabetical order of the parameters. A subclass must keep that
   * order because all three are TextViews and a swap would not fail to compile.
   */
  protected DialogCheseVideoWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView video,
      TextView voice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.video = video;
    this.voice = voice;
  }

  public abstract void setDialog(@Nullable CheseVideoWayDialog Dialog);

  @Nullable
  public CheseVideoWayDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogCheseVideoWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root may be null. attachToRoot says whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheseVideoWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheseVideoWayBinding>inflateInternal(inflater, R.layout.dialog_chese_video_way, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheseVideoWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheseVideoWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view receives no layout params from a container.
    return ViewDataBinding.<DialogCheseVideoWayBinding>inflateInternal(inflater, R.layout.dialog_chese_video_way, null, false, component);
  }

  @NonNull
  public static DialogCheseVideoWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheseVideoWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout to get a matching
    // binding.
    return (DialogCheseVideoWayBinding)bind(component, view, R.layout.dialog_chese_video_way);
  }
}
