/*
 * Declares the binding for item_poetry_answer: the exposed text view tvAnswer, one bindable String
 * variable, and static factories that inflate the layout or bind an existing view. The getter
 * reads the protected field. The abstract setter lets the concrete binding record the change and
 * schedule a rebind that writes the string into tvAnswer. Overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cymt.R;

/**
 * Binding for item_poetry_answer: one character to pick.
 */
public abstract class ItemPoetryAnswerBinding extends ViewDataBinding {
  /**
   * The bound string also writes this view's text, so text set here directly is replaced on the
   * next rebind.
   */
  @NonNull
  public final TextView tvAnswer;

  /**
   * Holds the last value passed to setAnswer; null until then.
   */
  @Bindable
  protected String mAnswer;

  protected ItemPoetryAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnswer = tvAnswer;
  }

  @Nullable
  public String getAnswer() {
    return mAnswer;
  }

  public abstract void setAnswer(@Nullable String answer);

  @NonNull
  public static ItemPoetryAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoetryAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated root to the given parent at once.
    return ViewDataBinding.<ItemPoetryAnswerBinding>inflateInternal(inflater, R.layout.item_poetry_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoetryAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoetryAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPoetryAnswerBinding>inflateInternal(inflater, R.layout.item_poetry_answer, null, false, component);
  }

  public static ItemPoetryAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPoetryAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPoetryAnswerBinding)bind(component, view, R.layout.item_poetry_answer);
  }
}
