/*
 * Declares the typed view fields and bindable object for the fm_guanjia layout and gives the
 * static ways to obtain a binding for it. inflate builds the view hierarchy from
 * R.layout.fm_guanjia, while bind wraps a view that already exists. Both go through
 * ViewDataBinding and return this abstract type, and a concrete subclass supplies setFm and the
 * binding logic. The fields are final and are set once by the constructor from views the subclass
 * has already located.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.ui.main.GuanJiaFm;
import com.github.siyamed.shapeimageview.CircularImageView;

import www.linwg.org.lib.LCardView;

/**
 * Each public field is a direct reference to one view in the layout, which saves callers from
 * calling findViewById.
 */
public abstract class FmGuanjiaBinding extends ViewDataBinding {
    @NonNull
    public final TextView buyCard;
    @NonNull
    public final LinearLayout callService;
    @NonNull
    public final TextView content;
    @NonNull
    public final androidx.core.widget.NestedScrollView contentFwLayout;
    @NonNull
    public final LinearLayout contentNotFwLayout;
    @NonNull
    public final com.github.siyamed.shapeimageview.CircularImageView headImg;
    @NonNull
    public final LinearLayout iconNotVipView;
    @NonNull
    public final www.linwg.org.lib.LCardView iconVipLCardView;
    @NonNull
    public final TextView nikeName;
    @NonNull
    public final TextView quickService;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final www.linwg.org.lib.LCardView vipView;
  /**
   * This is held for subclasses: setFm stores into it and getFm reads it back.
   */
  @Bindable
  protected GuanJiaFm mFm;

  /**
   * The views arrive already cast by the subclass, and their order must match the parameter list
   * or fields would point at the wrong views.
   */
  protected FmGuanjiaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buyCard,
      LinearLayout callService, TextView content, NestedScrollView contentFwLayout,
      LinearLayout contentNotFwLayout, CircularImageView headImg, LinearLayout iconNotVipView,
      LCardView iconVipLCardView, TextView nikeName, TextView quickService, TextView time,
      TextView title, LCardView vipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyCard = buyCard;
    this.callService = callService;
    this.content = content;
    this.contentFwLayout = contentFwLayout;
    this.contentNotFwLayout = contentNotFwLayout;
    this.headImg = headImg;
    this.iconNotVipView = iconNotVipView;
    this.iconVipLCardView = iconVipLCardView;
    this.nikeName = nikeName;
    this.quickService = quickService;
    this.time = time;
    this.title = title;
    this.vipView = vipView;
  }

  /**
   * A subclass must store the value into mFm and schedule a rebind.
   */
  public abstract void setFm(@Nullable GuanJiaFm Fm);

  @Nullable
  public GuanJiaFm getFm() {
    // This returns whatever was last passed to setFm, or null before any call.
    return mFm;
  }

  @NonNull
  public static FmGuanjiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmGuanjiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this factory can only produce fm_guanjia bindings; the cast
    // is carried by the type argument.
    return ViewDataBinding.<FmGuanjiaBinding>inflateInternal(inflater, R.layout.fm_guanjia, root, attachToRoot, component);
  }

  @NonNull
  public static FmGuanjiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmGuanjiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This has no parent and never attaches, so the caller must add the returned root view itself.
    return ViewDataBinding.<FmGuanjiaBinding>inflateInternal(inflater, R.layout.fm_guanjia, null, false, component);
  }

  public static FmGuanjiaBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fm_guanjia layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmGuanjiaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding type.
    return (FmGuanjiaBinding)bind(component, view, R.layout.fm_guanjia);
  }
}
