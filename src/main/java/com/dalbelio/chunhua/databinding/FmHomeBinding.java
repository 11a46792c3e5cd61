/*
 * Declares the typed view references and bindable object for the fm_home layout, along with the
 * factories that inflate it or bind an existing view. Each factory calls ViewDataBinding with
 * R.layout.fm_home and casts the result to this abstract type, whose subclass implements setFm.
 * The constructor stores each located view once in a final field, and the fields cover text,
 * image, layout, card and chart views alike.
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
import com.dalbelio.chunhua.ui.main.HomeFm;
import com.github.mikephil.charting.charts.LineChart;
import com.github.siyamed.shapeimageview.CircularImageView;

import www.linwg.org.lib.LCardView;

/**
 * Callers reach each view directly through these fields instead of looking it up by id at runtime.
 */
public abstract class FmHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView appointment;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @NonNull
    public final com.github.siyamed.shapeimageview.CircularImageView headImg;
    @NonNull
    public final ImageView homeTitleImg;
    @NonNull
    public final ImageView homeTitleImgBottom;
    @NonNull
    public final RelativeLayout nameLayout;
    @NonNull
    public final ImageView nameNotLayout;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final ImageView oneToOneBg;
    @NonNull
    public final TextView order;
    @NonNull
    public final www.linwg.org.lib.LCardView priveDoctor;
    @NonNull
    public final ImageView red;
    @NonNull
    public final LinearLayout serviceLayout;
    @NonNull
    public final TextView serviceTv;
    @NonNull
    public final ImageView tjHeadImg;
    @NonNull
    public final ImageView tjTc;
    @NonNull
    public final ImageView wechat;
    @NonNull
    public final LinearLayout wechatLayout;
    @NonNull
    public final TextView wechatTitle;
    @NonNull
    public final ImageView yyTj;
  /**
   * setFm writes this field and getFm reads it; it is null until setFm is called.
   */
  @Bindable
  protected HomeFm mFm;

  /**
   * The parameters follow the field order, so a subclass that passes views in a different order
   * would bind fields to the wrong views.
   */
  protected FmHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appointment, LineChart chart, CircularImageView headImg, ImageView homeTitleImg,
      ImageView homeTitleImgBottom, RelativeLayout nameLayout, ImageView nameNotLayout,
      TextView nameTv, ImageView oneToOneBg, TextView order, LCardView priveDoctor, ImageView red,
      LinearLayout serviceLayout, TextView serviceTv, ImageView tjHeadImg, ImageView tjTc,
      ImageView wechat, LinearLayout wechatLayout, TextView wechatTitle, ImageView yyTj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointment = appointment;
    this.chart = chart;
    this.headImg = headImg;
    this.homeTitleImg = homeTitleImg;
    this.homeTitleImgBottom = homeTitleImgBottom;
    this.nameLayout = nameLayout;
    this.nameNotLayout = nameNotLayout;
    this.nameTv = nameTv;
    this.oneToOneBg = oneToOneBg;
    this.order = order;
    this.priveDoctor = priveDoctor;
    this.red = red;
    this.serviceLayout = serviceLayout;
    this.serviceTv = serviceTv;
    this.tjHeadImg = tjHeadImg;
    this.tjTc = tjTc;
    this.wechat = wechat;
    this.wechatLayout = wechatLayout;
    this.wechatTitle = wechatTitle;
    this.yyTj = yyTj;
  }

  /**
   * A subclass must store the argument in mFm and trigger a rebind.
   */
  public abstract void setFm(@Nullable HomeFm Fm);

  @Nullable
  public HomeFm getFm() {
    // This is null until setFm has been called.
    return mFm;
  }

  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This falls back to the default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation is tied to fm_home, so the returned object always matches this layout.
    return ViewDataBinding.<FmHomeBinding>inflateInternal(inflater, R.layout.fm_home, root, attachToRoot, component);
  }

  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and attachToRoot false, so the caller must place the
    // root view in a hierarchy.
    return ViewDataBinding.<FmHomeBinding>inflateInternal(inflater, R.layout.fm_home, null, false, component);
  }

  public static FmHomeBinding bind(@NonNull View view) {
    // This expects the root view of an fm_home layout that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was laid out from fm_home.
    return (FmHomeBinding)bind(component, view, R.layout.fm_home);
  }
}
