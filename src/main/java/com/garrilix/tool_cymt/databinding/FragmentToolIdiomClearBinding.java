/*
 * Holds typed references to the views of the fragment_tool_idiom_clear layout and two bindable
 * variables, a view model and a fragment, that the layout's expressions read. Static inflate and
 * bind methods build an instance for that layout through ViewDataBinding. The concrete subclass
 * implements the setters and decides which views to refresh when a variable or an observed value
 * changes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.fragment.ToolIdiomClearFragment;
import com.garrilix.tool_cymt.viewmodel.ToolIdiomClearViewModel;

public abstract class FragmentToolIdiomClearBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView answerRv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final RecyclerView keyRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final RecyclerView resultIdiomRv;

  @NonNull
  public final ConstraintLayout failLayout;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView scoreTv;

  /**
   * Stays null until setViewModel runs; the subclass reads it again on each rebind instead of
   * keeping its LiveData values, so swapping the view model re-reads every value.
   */
  @Bindable
  protected ToolIdiomClearViewModel mViewModel;

  /**
   * The subclass reads this when a click arrives, not when views are bound, so whichever fragment
   * is set at click time receives the call.
   */
  @Bindable
  protected ToolIdiomClearFragment mFragment;

  /**
   * The views arrive already located by the subclass, in exactly this argument order;
   * _localFieldCount is how many observable values the base class tracks for this layout, and the
   * subclass passes 4.
   */
  protected FragmentToolIdiomClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView answerRv, ImageView backBtn, FrameLayout flTranslucent, RecyclerView keyRv,
      TextView titleTv, ConstraintLayout successLayout, ImageView resultIconIv,
      RecyclerView resultIdiomRv, ConstraintLayout failLayout, TextView resultTv,
      TextView scoreTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerRv = answerRv;
    this.backBtn = backBtn;
    this.flTranslucent = flTranslucent;
    this.keyRv = keyRv;
    this.titleTv = titleTv;
    this.successLayout = successLayout;
    this.resultIdiomRv = resultIdiomRv;
    this.failLayout = failLayout;
    this.resultTv = resultTv;
    this.scoreTv = scoreTv;
  }

  @Nullable
  public ToolIdiomClearViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ToolIdiomClearViewModel viewModel);

  @Nullable
  public ToolIdiomClearFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable ToolIdiomClearFragment fragment);

  @NonNull
  public static FragmentToolIdiomClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated root is added to
    // root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolIdiomClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_idiom_clear, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolIdiomClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolIdiomClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentToolIdiomClearBinding>inflateInternal(inflater, R.layout.fragment_tool_idiom_clear, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_tool_idiom_clear for the cast to
   * this type to hold.
   */
  public static FragmentToolIdiomClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolIdiomClearBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentToolIdiomClearBinding)bind(component, view, R.layout.fragment_tool_idiom_clear);
  }
}
