/*
 * Declares the view handles and the two bindable variables, resource and retry, for the
 * fragment_tool_idiom_analysis layout, whose setters FragmentToolIdiomAnalysisBindingImpl
 * implements. Two handles are nested bindings of included layouts rather than views: the default
 * status page and a single-idiom panel. The static inflate and bind overloads all resolve to
 * ViewDataBinding with this layout's id, using the default DataBindingComponent unless one is
 * passed.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.Resource;
import com.garrilix.common.network.Retryable;
import com.garrilix.tool_cymt.R;

/**
 * Binding for fragment_tool_idiom_analysis: an idiom's detail; retry and resource go to the default page
 * include.
 */
public abstract class FragmentToolIdiomAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
   * references together.
   */
  @NonNull
  public final Group gpAntonym;

  @NonNull
  public final Group gpSynonym;

  @NonNull
  public final LayoutDefaultPageBinding includeStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Nested binding of the included layout_one_idiom; its own views are reached through it.
   */
  @NonNull
  public final LayoutOneIdiomBinding layoutOneIdiom;

  @NonNull
  public final TextView tvAntonymContent;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final TextView tvStatementContent;

  @NonNull
  public final TextView tvSynonymContent;

  /**
   * Last value given to setResource, null until set; getResource returns it.
   */
  @Bindable
  protected Resource mResource;

  @Bindable
  protected Retryable mRetry;

  protected FragmentToolIdiomAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar,
      Group gpAntonym,
      Group gpSynonym,
      LayoutDefaultPageBinding includeStatus,
      ImageView ivBack,
      ImageView ivCollect,
      LayoutOneIdiomBinding layoutOneIdiom,
      TextView tvAntonymContent,
      TextView tvBtnNext,
      TextView tvPinyin,
      TextView tvStatementContent,
      TextView tvSynonymContent,
      TextView tvTitle) {
    // _localFieldCount is the number of observed fields; the Impl passes 2, one per nested
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.gpAntonym = gpAntonym;
    this.gpSynonym = gpSynonym;
    this.includeStatus = includeStatus;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.layoutOneIdiom = layoutOneIdiom;
    this.tvAntonymContent = tvAntonymContent;
    this.tvBtnNext = tvBtnNext;
    this.tvPinyin = tvPinyin;
    this.tvStatementContent = tvStatementContent;
    this.tvSynonymContent = tvSynonymContent;
  }

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  /**
   * Implemented by the Impl, which stores the value, sets its dirty bit and schedules a rebind
   * that hands it to includeStatus.
   */
  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Retryable getRetry() {
    return mRetry;
  }

  public abstract void setRetry(@Nullable Retryable retry);

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view itself.
   */
  @NonNull
  public static FragmentToolIdiomAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolIdiomAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolIdiomAnalysisBinding>inflateInternal(inflater, R.layout.fragment_tool_idiom_analysis, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentToolIdiomAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolIdiomAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolIdiomAnalysisBinding>inflateInternal(inflater, R.layout.fragment_tool_idiom_analysis, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_tool_idiom_analysis layout, as the result is
   * cast to this type.
   */
  public static FragmentToolIdiomAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolIdiomAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolIdiomAnalysisBinding)bind(component, view, R.layout.fragment_tool_idiom_analysis);
  }
}
