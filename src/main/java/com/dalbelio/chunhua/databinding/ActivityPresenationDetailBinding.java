/*
 * Exposes the PDF view of activity_presenation_detail as a public field and offers static
 * factories that inflate that layout or bind a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding with the layout id. The concrete binding comes from that lookup, not from
 * this class.
 */
package com.dalbelio.chunhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.chunhua.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binds activity_presenation_detail: the PDF view of a report.
 */
public abstract class ActivityPresenationDetailBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdf;

  protected ActivityPresenationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdf) {
    super(_bindingComponent, _root, _localFieldCount);
    // pdf is final, so it keeps pointing at the view found at construction; the binding cannot be
    // pointed at another PDFView.
    this.pdf = pdf;
  }

  @NonNull
  public static ActivityPresenationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresenationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_presenation_detail fixes which layout is inflated; root and attachToRoot
    // go through unchanged.
    return ViewDataBinding.<ActivityPresenationDetailBinding>inflateInternal(inflater, R.layout.activity_presenation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPresenationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresenationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root is returned detached.
    return ViewDataBinding.<ActivityPresenationDetailBinding>inflateInternal(inflater, R.layout.activity_presenation_detail, null, false, component);
  }

  @NonNull
  public static ActivityPresenationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresenationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_presenation_detail layout.
    return (ActivityPresenationDetailBinding)bind(component, view, R.layout.activity_presenation_detail);
  }
}
