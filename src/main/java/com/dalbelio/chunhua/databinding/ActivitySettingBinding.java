/*
 * Exposes seven views of activity_setting as public fields and holds the bindable SettingAct
 * variable act, which setAct stores and getAct returns. The static factories inflate
 * activity_setting or bind a view already inflated from it. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding with the layout id.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.ui.setting.SettingAct;

/**
 * Binds activity_setting to the SettingAct variable "act".
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout help;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout privacyAgreement;

  @NonNull
  public final LinearLayout serviceAgreement;

  @NonNull
  public final LinearLayout upapk;

  @NonNull
  public final TextView updata;

  @Bindable
  protected SettingAct mAct;

  /**
   * The views arrive already found and cast by the concrete binding; this constructor only stores
   * them.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout help,
      TextView login,
      TextView nameTv,
      LinearLayout privacyAgreement,
      LinearLayout serviceAgreement,
      LinearLayout upapk,
      TextView updata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.help = help;
    this.login = login;
    this.nameTv = nameTv;
    this.privacyAgreement = privacyAgreement;
    this.serviceAgreement = serviceAgreement;
    this.upapk = upapk;
    this.updata = updata;
  }

  /**
   * Abstract here: storing act and any rebind that follows belong to the concrete binding.
   */
  public abstract void setAct(@Nullable SettingAct Act);

  @Nullable
  public SettingAct getAct() {
    // Returns the stored reference, or null if no act has been set.
    return mAct;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_setting with the given parent and attach choice and returns its
    // binding.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root is returned detached.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
