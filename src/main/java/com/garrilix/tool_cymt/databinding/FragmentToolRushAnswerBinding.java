/*
 * Declares typed access to the fragment_tool_rush_answer layout: a container frame, two included
 * layouts held as their own bindings, a JLWebView, a progress bar and the root layout. Two
 * bindable variables, an answer string and a Retryable ui state, hold the data the layout reads,
 * and the concrete subclass implements their setters and the refresh. Static inflate and bind
 * methods create an instance for that layout through ViewDataBinding.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutBaseTitlebarBinding;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.Retryable;
import com.garrilix.common.web.JLWebView;
import com.garrilix.tool_cymt.R;

public abstract class FragmentToolRushAnswerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Binding of an included layout, so its views are reached through this object rather than as
   * fields of this class.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final LayoutBaseTitlebarBinding titlebar;

  @NonNull
  public final JLWebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Null until setAnswer runs; the getter returns whatever was last set, and uiState behaves the
   * same way with setUiState.
   */
  @Bindable
  protected String answer;

  @Bindable
  protected Retryable uiState;

  /**
   * The views arrive already located by the subclass in this order, and _localFieldCount sizes the
   * base class's table of observed values.
   */
  protected FragmentToolRushAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LayoutDefaultPageBinding defaultPage,
      LayoutBaseTitlebarBinding titlebar, JLWebView webView, ProgressBar progressBar,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.defaultPage = defaultPage;
    this.titlebar = titlebar;
    this.webView = webView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @Nullable
  public String getAnswer() {
    return answer;
  }

  public abstract void setAnswer(@Nullable String answer);

  @Nullable
  public Retryable getUiState() {
    return uiState;
  }

  public abstract void setUiState(@Nullable Retryable uiState);

  @NonNull
  public static FragmentToolRushAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolRushAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_rush_answer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolRushAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolRushAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentToolRushAnswerBinding>inflateInternal(inflater, R.layout.fragment_tool_rush_answer, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_tool_rush_answer for the cast to
   * this type to hold.
   */
  public static FragmentToolRushAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolRushAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolRushAnswerBinding)bind(component, view, R.layout.fragment_tool_rush_answer);
  }
}
