/*
 * Binds the dialog_security_verification layout to code through ViewDataBinding. It exposes the
 * phone and code edit fields and the two text views by their layout ids, and holds two bindable
 * variables: a click proxy and an AnswerHomeViewModel. Every static inflate and bind factory ends
 * in inflateInternal or ViewDataBinding.bind for the same layout resource. The variable setters
 * are abstract, so a subclass decides how storing a value schedules a rebind.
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

public abstract class DialogSecurityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.TextView stvGetCode;

  @NonNull
  public final android.widget.TextView tvCountDownNum;

  /**
   * Read by getClick and by the subclass's click dispatch, which takes the current value at click
   * time rather than at bind time.
   */
  @Bindable
  protected com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.ClickProxy mClick;

  @Bindable
  protected com.garrilix.answerqy.viewmodel.AnswerHomeViewModel mViewModel;

  /**
   * The subclass finds the views and passes them in. _localFieldCount tells ViewDataBinding how
   * many observable fields this binding will track.
   */
  protected DialogSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etCode,
      android.widget.EditText etPhone,
      android.widget.TextView stvGetCode,
      android.widget.TextView tvCountDownNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.stvGetCode = stvGetCode;
    this.tvCountDownNum = tvCountDownNum;
  }

  /**
   * Implementations must store the value in mClick and request a rebind; a null proxy is allowed
   * and turns clicks into no-ops in the subclass.
   */
  public abstract void setClick(@Nullable com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.ClickProxy click);

  public com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answerqy.viewmodel.AnswerHomeViewModel viewModel);

  public com.garrilix.answerqy.viewmodel.AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the inflated views are added to root, and
    // when false root only supplies layout parameters.
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and no attach, the returned binding's root view has no parent until the
    // caller adds it, for example as a dialog's content.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSecurityVerificationBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSecurityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (DialogSecurityVerificationBinding)bind(component, view, R.layout.dialog_security_verification);
  }
}
