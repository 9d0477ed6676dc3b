/*
 * Binds the dialog_withdraw_fail layout to code through ViewDataBinding. It exposes an ad
 * container, a tip text and a title text, and holds one bindable WithdrawClickListener that a
 * subclass sets. Every static inflate and bind factory resolves to the dialog_withdraw_fail layout
 * resource.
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

public abstract class DialogWithdrawFailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Read by getClickListener and by the subclass's click dispatch at click time.
   */
  @Bindable
  protected com.garrilix.answerqy.ui.dialog.WithdrawFailDialog.WithdrawClickListener mClickListener;

  /**
   * The views arrive already found by the subclass.
   */
  protected DialogWithdrawFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView tvTip,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener and request a rebind; a null listener turns both clicks
   * into no-ops.
   */
  public abstract void setClickListener(@Nullable com.garrilix.answerqy.ui.dialog.WithdrawFailDialog.WithdrawClickListener clickListener);

  public com.garrilix.answerqy.ui.dialog.WithdrawFailDialog.WithdrawClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogWithdrawFailBinding>inflateInternal(inflater, R.layout.dialog_withdraw_fail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawFailBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root view has no parent until the caller adds it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWithdrawFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (DialogWithdrawFailBinding)bind(component, view, R.layout.dialog_withdraw_fail);
  }
}
