/*
 * Abstract binding for the dialog_home_rta_withdraw layout: it exposes two views found by id and
 * one bindable click handler. Its static inflate and bind methods hand the layout to the
 * data-binding runtime, which builds the concrete binding. Callers inflate or bind first, then
 * call setClick so taps reach the handler.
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

public abstract class DialogHomeRtaWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clBtn;

  @NonNull
  public final android.widget.TextView tvBtnWithdraw;

  /**
   * The concrete class reads this on every click. It stays null until setClick is called, and
   * getClick just returns it.
   */
  @Bindable
  protected com.garrilix.answerqy.ui.dialog.HomeRtaWithdrawDialog.ClickHandler mClick;

  /**
   * The subclass passes views it has already located in the inflated tree, so these public fields
   * are set once construction finishes.
   */
  protected DialogHomeRtaWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clBtn,
      android.widget.TextView tvBtnWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtn = clBtn;
    this.tvBtnWithdraw = tvBtnWithdraw;
  }

  public abstract void setClick(@Nullable com.garrilix.answerqy.ui.dialog.HomeRtaWithdrawDialog.ClickHandler click);

  public com.garrilix.answerqy.ui.dialog.HomeRtaWithdrawDialog.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both other inflate overloads end here. inflateInternal inflates the layout resource and wraps
   * it in its binding, and attaches it to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeRtaWithdrawBinding>inflateInternal(inflater, R.layout.dialog_home_rta_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogHomeRtaWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the runtime binds for this layout, so the view is expected to be a root
   * inflated from dialog_home_rta_withdraw.
   */
  @Deprecated
  public static DialogHomeRtaWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeRtaWithdrawBinding)bind(component, view, R.layout.dialog_home_rta_withdraw);
  }
}
