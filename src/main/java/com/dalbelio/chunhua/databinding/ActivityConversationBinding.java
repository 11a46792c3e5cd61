/*
 * Typed view holder for the activity_conversation layout. It exposes the card image, the chat
 * layout and the progress container as final fields, and keeps a bindable ConversationAct. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_conversation, using DataBindingUtil's default component when none is given.
 * Storing the act is left to setAct in a subclass.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.ui.conversation.ConversationAct;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class ActivityConversationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView card;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final LinearLayout progress;

  /**
   * Written only through a subclass's setAct; getAct returns it and yields null until one has been
   * set.
   */
  @Bindable
  protected ConversationAct mAct;

  /**
   * The views arrive already resolved from the caller, and this constructor only stores them.
   */
  protected ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView card, ChatLayout chatLayout, LinearLayout progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.chatLayout = chatLayout;
    this.progress = progress;
  }

  public abstract void setAct(@Nullable ConversationAct Act);

  @Nullable
  public ConversationAct getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; with attachToRoot true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view
    // itself.
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, null, false, component);
  }

  public static ActivityConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_conversation; bind is told that layout
    // ID.
    return (ActivityConversationBinding)bind(component, view, R.layout.activity_conversation);
  }
}
