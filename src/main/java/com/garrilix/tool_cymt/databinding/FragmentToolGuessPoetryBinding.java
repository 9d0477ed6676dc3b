/*
 * Declares the typed view handles and the two bindable variables for the
 * fragment_tool_guess_poetry layout; FragmentToolGuessPoetryBindingImpl fills the handles and
 * implements the setters. The static inflate and bind methods are the entry points: each resolves
 * to ViewDataBinding's inflateInternal or bind with this layout's id, using the default
 * DataBindingComponent unless one is passed.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.Resource;
import com.garrilix.common.network.Retryable;
import com.garrilix.tool_cymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_tool_guess_poetry: the poem grid, the characters to pick and the passed panel;
 * result and retry go to the default page include.
 */
public abstract class FragmentToolGuessPoetryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group gpResult;

  /**
   * A nested binding for the included default page, not a view; the two variables are handed on to
   * it.
   */
  @NonNull
  public final LayoutDefaultPageBinding includeStatus;

  @NonNull
  public final TextView ivReChallenge;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvQuestionNumTitle;

  /**
   * Last value given to setResult; getResult reads it back and is null until then.
   */
  @Bindable
  protected Resource mResult;

  @Bindable
  protected Retryable mRetry;

  protected FragmentToolGuessPoetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar,
      Group gpResult,
      LayoutDefaultPageBinding includeStatus,
      TextView ivReChallenge,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvAnswer,
      RecyclerView rvQuestion,
      TextView tvQuestionNumTitle,
      TextView tvResult) {
    // _localFieldCount tells the base class how many observed fields this binding tracks; the Impl
    // passes 1, for includeStatus.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.gpResult = gpResult;
    this.includeStatus = includeStatus;
    this.ivReChallenge = ivReChallenge;
    this.refreshLayout = refreshLayout;
    this.rvAnswer = rvAnswer;
    this.rvQuestion = rvQuestion;
    this.tvQuestionNumTitle = tvQuestionNumTitle;
  }

  @Nullable
  public Resource getResult() {
    return mResult;
  }

  /**
   * Implemented by the Impl, which stores the value, sets its dirty bit and schedules a rebind.
   */
  public abstract void setResult(@Nullable Resource result);

  @Nullable
  public Retryable getRetry() {
    return mRetry;
  }

  public abstract void setRetry(@Nullable Retryable retry);

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static FragmentToolGuessPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolGuessPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolGuessPoetryBinding>inflateInternal(inflater, R.layout.fragment_tool_guess_poetry, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout parameters.
   */
  @NonNull
  public static FragmentToolGuessPoetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolGuessPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolGuessPoetryBinding>inflateInternal(inflater, R.layout.fragment_tool_guess_poetry, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_tool_guess_poetry layout, since the result
   * is cast to this type.
   */
  public static FragmentToolGuessPoetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolGuessPoetryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolGuessPoetryBinding)bind(component, view, R.layout.fragment_tool_guess_poetry);
  }
}
