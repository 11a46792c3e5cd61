/*
 * Exposes the four text views of dialog_agreement as public fields: cancel, sure, and the user and
 * privacy agreement texts. It also holds the bindable AgreementDialog variable dialog, which
 * setDialog stores and getDialog returns. The static factories inflate dialog_agreement or bind a
 * view already inflated from it. The overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding with the layout id.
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
import com.dalbelio.chunhua.dialog.AgreementDialog;

/**
 * Binds dialog_agreement to the AgreementDialog variable "dialog".
 */
public abstract class DialogAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView userAgreement;

  @Bindable
  protected AgreementDialog mDialog;

  /**
   * Only stores the views; the concrete binding finds and casts them.
   */
  protected DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView privacyAgreement,
      TextView sure,
      TextView userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.privacyAgreement = privacyAgreement;
    this.sure = sure;
    this.userAgreement = userAgreement;
  }

  /**
   * Abstract here: the concrete binding stores dialog and marks the layout for rebinding.
   */
  public abstract void setDialog(@Nullable AgreementDialog Dialog);

  @Nullable
  public AgreementDialog getDialog() {
    // Returns the stored reference, or null if no dialog has been set.
    return mDialog;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_agreement with the given parent and attach choice.
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, ready for the caller to
    // set as the dialog's content.
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, null, false, component);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_agreement layout.
    return (DialogAgreementBinding)bind(component, view, R.layout.dialog_agreement);
  }
}
