/*
 * Declares the binding type for dialog_out, a layout with no bound views and no variables. Its
 * static inflate overloads all reach inflateInternal with the dialog_out layout id, and bind casts
 * the binding made for an existing view. Overloads without a component use DataBindingUtil's
 * default.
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
 * Binds dialog_out, a layout with no bound views.
 */
public abstract class DialogOutBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells the base class how many observable fields a subclass watches.
   */
  protected DialogOutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed. attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<DialogOutBinding>inflateInternal(inflater, R.layout.dialog_out, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout params.
    return ViewDataBinding.<DialogOutBinding>inflateInternal(inflater, R.layout.dialog_out, null, false, component);
  }

  @NonNull
  public static DialogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for a view of this layout to this type.
    return (DialogOutBinding)bind(component, view, R.layout.dialog_out);
  }
}
