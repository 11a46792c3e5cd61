/*
 * Declares the eight views and the dialog variable of the dialog_up_apk layout, plus static
 * factories returning this binding type. The views include two LinearLayout containers, a
 * ProgressBar and five TextViews. Every inflate overload passes the dialog_up_apk layout id to
 * inflateInternal, and bind casts the binding produced for an existing view. Overloads without a
 * component use DataBindingUtil's default. setDialog is left to a subclass, and getDialog returns
 * whatever it last stored, possibly null.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.dialog.UpApkDialog;

/**
 * Binds dialog_up_apk: the version text, the download progress and the two buttons.
 */
public abstract class DialogUpApkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView next;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView updata;

  /**
   * Marked bindable so a change can be announced to observers of the binding; a subclass writes it
   * in setDialog.
   */
  @Bindable
  protected UpApkDialog mDialog;

  /**
   * The views arrive already found in the inflated tree, in the alphabetical order of the
   * parameters. Five of them are TextViews, so a caller that swaps two still compiles but wires
   * the wrong views.
   */
  protected DialogUpApkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLayout,
      TextView content,
      TextView next,
      ProgressBar progress,
      LinearLayout progressLayout,
      TextView progressTv,
      TextView reason,
      TextView updata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.content = content;
    this.next = next;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.progressTv = progressTv;
    this.reason = reason;
    this.updata = updata;
  }

  public abstract void setDialog(@Nullable UpApkDialog Dialog);

  @Nullable
  public UpApkDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogUpApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed, and attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpApkBinding>inflateInternal(inflater, R.layout.dialog_up_apk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout params and is not attached.
    return ViewDataBinding.<DialogUpApkBinding>inflateInternal(inflater, R.layout.dialog_up_apk, null, false, component);
  }

  @NonNull
  public static DialogUpApkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpApkBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type, so the view should come from
    // dialog_up_apk.
    return (DialogUpApkBinding)bind(component, view, R.layout.dialog_up_apk);
  }
}
