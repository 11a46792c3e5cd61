/*
 * Declares the three views and the dialog variable of the dialog_chese_img_way layout, plus the
 * static ways to get a binding for it. Every inflate overload ends in inflateInternal with that
 * layout id, and bind casts the binding made for an existing view. Overloads without a component
 * pass DataBindingUtil's default component. A subclass stores the dialog through setDialog, and
 * getDialog returns whatever was last stored, possibly null.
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
import com.dalbelio.chunhua.dialog.CheseImgWayDialog;

/**
 * Binds dialog_chese_img_way to the CheseImgWayDialog variable "dialog".
 */
public abstract class DialogCheseImgWayBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView creame;

  @NonNull
  public final TextView img;

  @Bindable
  protected CheseImgWayDialog mDialog;

  /**
   * Views arrive already found in the inflated tree, in the alphabetical order of the parameters.
   * Swapping two TextViews would still compile but wire the wrong views.
   */
  protected DialogCheseImgWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView creame,
      TextView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.creame = creame;
    this.img = img;
  }

  public abstract void setDialog(@Nullable CheseImgWayDialog Dialog);

  @Nullable
  public CheseImgWayDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogCheseImgWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed, and attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheseImgWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheseImgWayBinding>inflateInternal(inflater, R.layout.dialog_chese_img_way, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheseImgWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheseImgWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is not attached.
    return ViewDataBinding.<DialogCheseImgWayBinding>inflateInternal(inflater, R.layout.dialog_chese_img_way, null, false, component);
  }

  @NonNull
  public static DialogCheseImgWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheseImgWayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that DataBindingUtil gives for a view of this layout to the concrete type.
    return (DialogCheseImgWayBinding)bind(component, view, R.layout.dialog_chese_img_way);
  }
}
