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
import com.dalbelio.chunhua.ui.conversation.ConversationAct;

public abstract class LayoutMemberTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView addMember;

  @NonNull
  public final TextView memberTime;

  @Bindable
  protected ConversationAct mAct;

  protected LayoutMemberTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addMember, TextView memberTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMember = addMember;
    this.memberTime = memberTime;
  }

  public abstract void setAct(@Nullable ConversationAct Act);

  @Nullable
  public ConversationAct getAct() {
    return mAct;
  }

  @NonNull
  public static LayoutMemberTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)} to ensure the proper instance of ViewDataBinding is generated.
   */
  @NonNull
  @Deprecated
  public static LayoutMemberTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMemberTimeBinding>inflateInternal(inflater, R.layout.layout_member_time, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMemberTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)} to ensure the proper instance of ViewDataBinding is generated.
   */
  @NonNull
  @Deprecated
  public static LayoutMemberTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMemberTimeBinding>inflateInternal(inflater, R.layout.layout_member_time, null, false, component);
  }

  @NonNull
  public static LayoutMemberTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)} to ensure the
   *     proper instance of ViewDataBinding is generated.
   */
  @NonNull
  @Deprecated
  public static LayoutMemberTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMemberTimeBinding)bind(component, view, R.layout.layout_member_time);
  }
}
