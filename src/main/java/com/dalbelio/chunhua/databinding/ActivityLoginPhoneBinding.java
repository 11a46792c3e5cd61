/*
 * Typed view holder for the activity_login_phone layout. It exposes fifteen views as final fields
 * (edit texts, dividers, labels, images and containers) and keeps a bindable LoginPhoneAct. Every
 * inflate and bind overload passes R.layout.activity_login_phone to ViewDataBinding, filling in
 * DataBindingUtil's default component when none is given. A subclass implements setAct and decides
 * how the act reaches the views.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.ui.login.LoginPhoneAct;

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEdt;

  @NonNull
  public final View codeLine;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView login;

  @NonNull
  public final View loginLine;

  @NonNull
  public final ImageView logoHead;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final View phoneLine;

  @NonNull
  public final TextView userXy;

  @NonNull
  public final ImageView xieyiImg;

  @NonNull
  public final LinearLayout xieyiLayout;

  @NonNull
  public final TextView ysXy;

  /**
   * Stored by the subclass's setAct and returned by getAct; it is null until an act has been set.
   */
  @Bindable
  protected LoginPhoneAct mAct;

  /**
   * The fifteen view arguments must come in exactly this order, because the subclass passes its
   * mapped views positionally.
   */
  protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEdt, View codeLine, TextView getCode, ImageView headImg, TextView hint,
      TextView login, View loginLine, ImageView logoHead, EditText phoneEdt,
      LinearLayout phoneLayout, View phoneLine, TextView userXy, ImageView xieyiImg,
      LinearLayout xieyiLayout, TextView ysXy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdt = codeEdt;
    this.codeLine = codeLine;
    this.getCode = getCode;
    this.headImg = headImg;
    this.hint = hint;
    this.login = login;
    this.loginLine = loginLine;
    this.logoHead = logoHead;
    this.phoneEdt = phoneEdt;
    this.phoneLayout = phoneLayout;
    this.phoneLine = phoneLine;
    this.userXy = userXy;
    this.xieyiImg = xieyiImg;
    this.xieyiLayout = xieyiLayout;
    this.ysXy = ysXy;
  }

  /**
   * The subclass also marks the binding dirty here, so the views are rewired to the new act on the
   * next binding pass.
   */
  public abstract void setAct(@Nullable LoginPhoneAct Act);

  @Nullable
  public LoginPhoneAct getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are passed through as given; with attachToRoot true the view joins
    // root.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so layout params from a container are not applied.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, null, false, component);
  }

  public static ActivityLoginPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is activity_login_phone.
    return (ActivityLoginPhoneBinding)bind(component, view, R.layout.activity_login_phone);
  }
}
