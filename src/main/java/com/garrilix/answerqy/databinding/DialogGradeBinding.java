/*
 * Declares the binding for dialog_grade. Four child views are exposed as fields, one of them the
 * binding of an included layout_default_page. Four bindable variables are held in protected
 * fields: a click handler, an isZhuangyuan Boolean, a network Resource and a Retryable. The
 * setters are abstract so the concrete binding can flag each change and schedule a rebind, while
 * the getters return the last stored values. The static factories inflate or bind the dialog_grade
 * layout.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;

public abstract class DialogGradeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * This is a nested binding, not a View. Its resource and callback are driven from this binding's
   * executeBindings, and its root is reached through getRoot().
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding includeTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvTip;

  @Bindable
  protected com.garrilix.answerqy.ui.dialog.GradeDialog.ClickHandler mClick;

  /**
   * Boxed Boolean, so null is allowed; the concrete binding unboxes it with safeUnbox, which
   * treats null as false.
   */
  @Bindable
  protected java.lang.Boolean mIsZhuangyuan;

  /**
   * Forwarded into includeTitle.setResource whenever its dirty bit is set.
   */
  @Bindable
  protected com.garrilix.common.network.Resource mResource;

  /**
   * Forwarded to includeTitle as its callback.
   */
  @Bindable
  protected com.garrilix.common.network.Retryable mRetryListener;

  /**
   * The subclass passes the views positionally; the included binding arrives already created by
   * the mapping step.
   */
  protected DialogGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      com.garrilix.common.databinding.LayoutDefaultPageBinding includeTitle,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
    this.tvTip = tvTip;
  }

  public abstract void setClick(@Nullable com.garrilix.answerqy.ui.dialog.GradeDialog.ClickHandler click);

  public com.garrilix.answerqy.ui.dialog.GradeDialog.ClickHandler getClick() {
    return mClick;
  }

  public abstract void setIsZhuangyuan(@Nullable java.lang.Boolean isZhuangyuan);

  public java.lang.Boolean getIsZhuangyuan() {
    return mIsZhuangyuan;
  }

  public abstract void setResource(@Nullable com.garrilix.common.network.Resource resource);

  public com.garrilix.common.network.Resource getResource() {
    return mResource;
  }

  public abstract void setRetryListener(@Nullable com.garrilix.common.network.Retryable retryListener);

  public com.garrilix.common.network.Retryable getRetryListener() {
    return mRetryListener;
  }

  @NonNull
  public static DialogGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGradeBinding>inflateInternal(inflater, R.layout.dialog_grade, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGradeBinding)bind(component, view, R.layout.dialog_grade);
  }
}
