/*
 * Declares the binding type for the evaluate layout used by ConversationAct. It exposes the
 * evaluate text view and its enclosing layout, and holds the bindable activity. The static
 * factories inflate or bind R.layout.layout_evaluate, and they use DataBindingUtil's default
 * component when none is given. The subclass supplies setAct, which drives when listeners are
 * rebound.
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
import com.dalbelio.chunhua.ui.conversation.ConversationAct;

public abstract class LayoutEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final TextView evaluate;

  @NonNull
  public final LinearLayout evaluateLayout;

  @Bindable
  protected ConversationAct mAct;

  /**
   * The implementation passes 0 local fields, then the text view followed by the layout, in that
   * order.
   */
  protected LayoutEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView evaluate, LinearLayout evaluateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluate = evaluate;
    this.evaluateLayout = evaluateLayout;
  }

  /**
   * An implementation stores the activity and schedules a rebind, which attaches or clears the
   * evaluate click listener.
   */
  public abstract void setAct(@Nullable ConversationAct Act);

  @Nullable
  public ConversationAct getAct() {
    // This returns null until setAct has been called.
    return mAct;
  }

  @NonNull
  public static LayoutEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, which is why the result can be cast to
    // LayoutEvaluateBinding.
    return ViewDataBinding.<LayoutEvaluateBinding>inflateInternal(inflater, R.layout.layout_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so it is not attached to anything.
    return ViewDataBinding.<LayoutEvaluateBinding>inflateInternal(inflater, R.layout.layout_evaluate, null, false, component);
  }

  @NonNull
  public static LayoutEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_evaluate layout, or the cast fails.
    return (LayoutEvaluateBinding)bind(component, view, R.layout.layout_evaluate);
  }
}
