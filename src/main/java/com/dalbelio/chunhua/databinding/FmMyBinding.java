/*
 * Declares the binding type for the fm_my layout. It holds a final reference to each view the
 * subclass constructor passes in, along with the bindable MyFm fragment. It also offers static
 * inflate and bind factories. Each factory ends in inflateInternal or bind with R.layout.fm_my,
 * and when no component is given it uses DataBindingUtil's default component. The fragment is read
 * through getFm, but only the subclass can set it, through the abstract setFm.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.ui.main.MyFm;
import com.github.siyamed.shapeimageview.CircularImageView;

public abstract class FmMyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appointmentOrders;

  @NonNull
  public final LinearLayout archives;

  @NonNull
  public final LinearLayout callPhone;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout deductionVoucher;

  @NonNull
  public final LinearLayout experienceOrder;

  @NonNull
  public final CircularImageView headImg;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final LinearLayout healthyRecord;

  @NonNull
  public final LinearLayout incrementService;

  @NonNull
  public final LinearLayout memberCenter;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView nikeName;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout presentation;

  @NonNull
  public final LinearLayout quickService;

  @NonNull
  public final ImageView red;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final RelativeLayout title;

  @Bindable
  protected MyFm mFm;

  /**
   * The implementation passes 0 for _localFieldCount and supplies the views in exactly this
   * parameter order. Each view is stored unchanged in the field of the same name.
   */
  protected FmMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appointmentOrders, LinearLayout archives, LinearLayout callPhone,
      LinearLayout content, LinearLayout deductionVoucher, LinearLayout experienceOrder,
      CircularImageView headImg, TextView headTitle, LinearLayout healthyRecord,
      LinearLayout incrementService, LinearLayout memberCenter, ImageView message, TextView nikeName,
      TextView phone, LinearLayout presentation, LinearLayout quickService, ImageView red,
      LinearLayout setting, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentOrders = appointmentOrders;
    this.archives = archives;
    this.callPhone = callPhone;
    this.content = content;
    this.deductionVoucher = deductionVoucher;
    this.experienceOrder = experienceOrder;
    this.headImg = headImg;
    this.headTitle = headTitle;
    this.healthyRecord = healthyRecord;
    this.incrementService = incrementService;
    this.memberCenter = memberCenter;
    this.message = message;
    this.nikeName = nikeName;
    this.phone = phone;
    this.presentation = presentation;
    this.quickService = quickService;
    this.red = red;
    this.setting = setting;
    this.title = title;
  }

  /**
   * The implementation stores the fragment, marks it dirty and requests a rebind. That rebind is
   * what attaches or clears the click listeners.
   */
  public abstract void setFm(@Nullable MyFm Fm);

  @Nullable
  public MyFm getFm() {
    // This returns null until setFm has been called with a fragment.
    return mFm;
  }

  @NonNull
  public static FmMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot work as they do in LayoutInflater.inflate: root supplies layout
    // parameters, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FmMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class is built, so the cast to FmMyBinding depends on
    // R.layout.fm_my mapping to this type.
    return ViewDataBinding.<FmMyBinding>inflateInternal(inflater, R.layout.fm_my, root, attachToRoot, component);
  }

  @NonNull
  public static FmMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached and gets no layout parameters from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FmMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as the parent and false for attaching keeps the result detached.
    return ViewDataBinding.<FmMyBinding>inflateInternal(inflater, R.layout.fm_my, null, false, component);
  }

  @NonNull
  public static FmMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FmMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an fm_my layout. Otherwise the binding found for that
    // layout id will not be an FmMyBinding, and the cast will fail.
    return (FmMyBinding)bind(component, view, R.layout.fm_my);
  }
}
