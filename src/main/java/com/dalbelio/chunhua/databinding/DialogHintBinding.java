/*
 * Declares the single sure view and the dialog variable of dialog_hint, plus the static factories
 * for that binding. Every inflate overload passes the dialog_hint layout id to inflateInternal,
 * and bind casts the binding made for an existing view. Overloads without a component use
 * DataBindingUtil's default. getDialog returns what the subclass's setDialog last stored, which
 * may be null.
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
import com.dalbelio.chunhua.dialog.HintDialog;

/**
 * Binds dialog_hint to the HintDialog variable "dialog".
 */
public abstract class DialogHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView sure;

  @Bindable
  protected HintDialog mDialog;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected DialogHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sure = sure;
  }

  public abstract void setDialog(@Nullable HintDialog Dialog);

  @Nullable
  public HintDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed. attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHintBinding>inflateInternal(inflater, R.layout.dialog_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout params and is not attached.
    return ViewDataBinding.<DialogHintBinding>inflateInternal(inflater, R.layout.dialog_hint, null, false, component);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type.
    return (DialogHintBinding)bind(component, view, R.layout.dialog_hint);
  }
}
