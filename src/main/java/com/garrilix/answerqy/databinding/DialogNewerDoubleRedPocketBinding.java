/*
 * Holds the views and the click handler for the dialog_newer_double_red_pocket layout. Four views
 * that have ids are exposed as public final fields, and one bindable ClickHandler is stored here.
 * The concrete subclass decides how setting that handler affects the views. Every static inflate
 * and bind overload ends in ViewDataBinding with the default binding component, so callers get the
 * concrete binding class that the data binding library uses for this layout.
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

public abstract class DialogNewerDoubleRedPocketBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clMainTake;

  @NonNull
  public final android.widget.TextView tvBtnDouble;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvTip;

  @Bindable
  protected com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog.ClickHandler mClick;

  protected DialogNewerDoubleRedPocketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clMainTake,
      android.widget.TextView tvBtnDouble,
      android.widget.TextView tvMoney,
      android.widget.TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainTake = clMainTake;
    this.tvBtnDouble = tvBtnDouble;
    this.tvMoney = tvMoney;
    this.tvTip = tvTip;
  }

  /**
   * Abstract so the concrete class can record a dirty bit and request a rebind along with storing
   * the handler.
   */
  public abstract void setClick(@Nullable com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog.ClickHandler click);

  public com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static DialogNewerDoubleRedPocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerDoubleRedPocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is what ties this binding to its XML. Any inflate overload that is
    // given a different component still inflates the same layout.
    return ViewDataBinding.<DialogNewerDoubleRedPocketBinding>inflateInternal(inflater, R.layout.dialog_newer_double_red_pocket, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewerDoubleRedPocketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root view is returned unattached and the
    // caller must add it, for example as a dialog's content.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNewerDoubleRedPocketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerDoubleRedPocketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only fits when the view is the root of a dialog_newer_double_red_pocket layout.
    return (DialogNewerDoubleRedPocketBinding)bind(component, view, R.layout.dialog_newer_double_red_pocket);
  }
}
