/*
 * Typed access to the dialog_poetry_result layout: a message text and two text buttons. It also
 * carries two bound values, a PoetryResultHandler for clicks and a nullable Boolean for whether
 * the challenge was passed. Getters read the protected fields directly. The setters are abstract,
 * so the concrete subclass both stores a value and schedules the view update. The static inflate
 * and bind overloads all use the dialog_poetry_result layout id and, without a component,
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.dialog.ToolPoetryResultDialog;

public abstract class DialogPoetryResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Written only through setClickHandler in the subclass; it may be null, and clicks are then
   * ignored.
   */
  @Bindable
  protected ToolPoetryResultDialog.PoetryResultHandler clickHandler;

  /**
   * A nullable Boolean: null is read as false when the views are bound, so it shows the same state
   * as false.
   */
  @Bindable
  protected Boolean passed;

  /**
   * The background image view is accepted in the argument list but not kept as a field, so callers
   * can reach only the three text views.
   */
  protected DialogPoetryResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBg, AppCompatTextView btnBack, AppCompatTextView btnNext,
      AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.tvMessage = tvMessage;
  }

  @Nullable
  public ToolPoetryResultDialog.PoetryResultHandler getClickHandler() {
    return clickHandler;
  }

  /**
   * The implementation stores the handler and marks it dirty, and the view listeners read the
   * latest value at click time.
   */
  public abstract void setClickHandler(@Nullable ToolPoetryResultDialog.PoetryResultHandler clickHandler);

  @Nullable
  public Boolean getPassed() {
    return passed;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, which refreshes the
   * message, the next-button text and background, and the back button's enabled state.
   */
  public abstract void setPassed(@Nullable Boolean passed);

  /**
   * attachToRoot decides whether the dialog tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogPoetryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPoetryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPoetryResultBinding>inflateInternal(inflater, R.layout.dialog_poetry_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPoetryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPoetryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPoetryResultBinding>inflateInternal(inflater, R.layout.dialog_poetry_result, null, false, component);
  }

  /**
   * The view must be inflated from dialog_poetry_result; the layout id used for binding is fixed.
   */
  public static DialogPoetryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPoetryResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPoetryResultBinding)bind(component, view, R.layout.dialog_poetry_result);
  }
}
