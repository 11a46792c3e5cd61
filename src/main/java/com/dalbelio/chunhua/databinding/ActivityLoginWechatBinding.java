/*
 * Typed view holder for the activity_login_wechat layout. It exposes nine views as final fields,
 * among them phoneLogin, wechatLayout, userXy and ysXy, and keeps a bindable LoginWeChatAct. Each
 * inflate and bind overload passes R.layout.activity_login_wechat to ViewDataBinding, with
 * DataBindingUtil's default component when none is given. Storing the act and wiring it to views
 * is left to a subclass through setAct.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.ui.login.LoginWeChatAct;

public abstract class ActivityLoginWechatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headImg;

  @NonNull
  public final View loginLine;

  @NonNull
  public final ImageView logoHead;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final TextView userXy;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final ImageView xieyiImg;

  @NonNull
  public final LinearLayout xieyiLayout;

  @NonNull
  public final TextView ysXy;

  /**
   * Holds whatever the subclass's setAct stored; getAct returns it and gives null until one is
   * set.
   */
  @Bindable
  protected LoginWeChatAct mAct;

  /**
   * The subclass supplies the nine views positionally, so their order here must match its argument
   * order.
   */
  protected ActivityLoginWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headImg, View loginLine, ImageView logoHead, TextView phoneLogin, TextView userXy,
      LinearLayout wechatLayout, ImageView xieyiImg, LinearLayout xieyiLayout, TextView ysXy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImg = headImg;
    this.loginLine = loginLine;
    this.logoHead = logoHead;
    this.phoneLogin = phoneLogin;
    this.userXy = userXy;
    this.wechatLayout = wechatLayout;
    this.xieyiImg = xieyiImg;
    this.xieyiLayout = xieyiLayout;
    this.ysXy = ysXy;
  }

  /**
   * Implementations store the act in mAct and schedule a rebind so that the views pick it up.
   */
  public abstract void setAct(@Nullable LoginWeChatAct Act);

  @Nullable
  public LoginWeChatAct getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityLoginWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are forwarded as given; with attachToRoot true the inflated view is
    // added to root.
    return ViewDataBinding.<ActivityLoginWechatBinding>inflateInternal(inflater, R.layout.activity_login_wechat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null root, leaving the caller to attach the returned root view.
    return ViewDataBinding.<ActivityLoginWechatBinding>inflateInternal(inflater, R.layout.activity_login_wechat, null, false, component);
  }

  public static ActivityLoginWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from activity_login_wechat.
    return (ActivityLoginWechatBinding)bind(component, view, R.layout.activity_login_wechat);
  }
}
