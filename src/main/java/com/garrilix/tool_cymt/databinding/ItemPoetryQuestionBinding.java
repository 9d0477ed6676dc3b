/*
 * Declares the binding for item_poetry_question, which exposes the single text view tvQuestion and
 * no variables, along with static factories that inflate the layout or attach to an existing view.
 * The overloads without a component hand DataBindingUtil's default component to the deprecated
 * versions, which call into ViewDataBinding with the layout id.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cymt.R;

/**
 * Binding for item_poetry_question: one character cell of the poem; the adapter fills it.
 */
public abstract class ItemPoetryQuestionBinding extends ViewDataBinding {
  /**
   * Set once from the subclass constructor; nothing is bound to it, so its text is only what
   * callers write.
   */
  @NonNull
  public final TextView tvQuestion;

  protected ItemPoetryQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static ItemPoetryQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoetryQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPoetryQuestionBinding>inflateInternal(inflater, R.layout.item_poetry_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoetryQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoetryQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root is returned detached and without a
    // container's layout params.
    return ViewDataBinding.<ItemPoetryQuestionBinding>inflateInternal(inflater, R.layout.item_poetry_question, null, false, component);
  }

  public static ItemPoetryQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPoetryQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_poetry_question.
    return (ItemPoetryQuestionBinding)bind(component, view, R.layout.item_poetry_question);
  }
}
