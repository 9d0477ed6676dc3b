/*
 * Holds the views and two bindable values for the dialog_newer_red_pocket layout: a click handler
 * and an Integer switch. Four views that have ids are exposed as public final fields. The concrete
 * subclass uses the two values when it rebinds. Every static inflate and bind overload goes
 * through ViewDataBinding with the default binding component, which yields the concrete class for
 * this layout.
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

public abstract class DialogNewerRedPocketBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clBtnOpen;

  @NonNull
  public final android.widget.LinearLayout clMain;

  @NonNull
  public final android.widget.TextView tvCountDown;

  @NonNull
  public final android.widget.TextView tvMoney;

  @Bindable
  protected com.garrilix.answerqy.ui.dialog.NewerRedPocketDialog.ClickHandler mClick;

  @Bindable
  protected java.lang.Integer mRedSwitch;

  protected DialogNewerRedPocketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clBtnOpen,
      android.widget.LinearLayout clMain,
      android.widget.TextView tvCountDown,
      android.widget.TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtnOpen = clBtnOpen;
    this.clMain = clMain;
    this.tvCountDown = tvCountDown;
    this.tvMoney = tvMoney;
  }

  public abstract void setClick(@Nullable com.garrilix.answerqy.ui.dialog.NewerRedPocketDialog.ClickHandler click);

  public com.garrilix.answerqy.ui.dialog.NewerRedPocketDialog.ClickHandler getClick() {
    return mClick;
  }

  /**
   * Abstract so the concrete class can flag the switch as changed and recompute visibility on the
   * next pass.
   */
  public abstract void setRedSwitch(@Nullable java.lang.Integer redSwitch);

  public java.lang.Integer getRedSwitch() {
    return mRedSwitch;
  }

  @NonNull
  public static DialogNewerRedPocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerRedPocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload arrives here with the same layout id.
    return ViewDataBinding.<DialogNewerRedPocketBinding>inflateInternal(inflater, R.layout.dialog_newer_red_pocket, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewerRedPocketBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached because there is no parent, and the caller adds it where it
    // is needed.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNewerRedPocketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerRedPocketBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_newer_red_pocket layout for this cast to fit.
    return (DialogNewerRedPocketBinding)bind(component, view, R.layout.dialog_newer_red_pocket);
  }
}
