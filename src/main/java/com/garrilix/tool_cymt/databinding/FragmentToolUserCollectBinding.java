/*
 * Abstract binding for the fragment_tool_user_collect layout. It exposes its views as public final
 * fields and holds two bindable values, a Retryable load state and a Resource user. Their setters
 * are left for a subclass, which also does the dirty tracking. Every static inflate or bind
 * overload funnels into ViewDataBinding.inflateInternal or bind with this layout id and a
 * component, which defaults to DataBindingUtil's default component.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.Resource;
import com.garrilix.common.network.Retryable;
import com.garrilix.tool_cymt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentToolUserCollectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvIdiom;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Read through getLoadState and written only by the subclass setter, which also schedules a
   * rebind.
   */
  @Bindable
  protected Retryable mLoadState;

  @Bindable
  protected Resource mUser;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The views arrive
   * already resolved from the bindings array, so the constructor only stores them.
   */
  protected FragmentToolUserCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, FrameLayout flStatusBar, LayoutDefaultPageBinding defaultPage,
      AppCompatImageView ivBack, RecyclerView rvIdiom, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.defaultPage = defaultPage;
    this.ivBack = ivBack;
    this.rvIdiom = rvIdiom;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Nullable
  public Retryable getLoadState() {
    return mLoadState;
  }

  /**
   * Implementations must store the value and schedule a rebind for the change to reach the view.
   */
  public abstract void setLoadState(@Nullable Retryable loadState);

  @Nullable
  public Resource getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable Resource user);

  /**
   * attachToRoot follows LayoutInflater rules: when true the inflated tree is added to root,
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentToolUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding registered for this layout id.
    return (FragmentToolUserCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_user_collect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolUserCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root's layout params from the layout are not applied by a
    // parent, and the tree is attached nowhere.
    return (FragmentToolUserCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_user_collect, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentToolUserCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolUserCollectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_tool_user_collect.
    return (FragmentToolUserCollectBinding)bind(component, view, R.layout.fragment_tool_user_collect);
  }
}
