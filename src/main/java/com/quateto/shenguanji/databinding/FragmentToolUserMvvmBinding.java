/*
 * Declares the typed handle for the fragment_tool_user_mvvm layout. It exposes the avatar and the
 * row container as views, plus two variables: a HeadClickHandler and a ToolUserMvvmViewModel.
 * Callers inflate or bind it, then call setHead and setVm. FragmentToolUserMvvmBindingImpl
 * implements those setters, marks the matching flags and rebinds, while the getters return the
 * stored fields.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.mvvm.ui.fragment.ToolUserMvvmFragment;
import com.quateto.mvvm.viewmodel.ToolUserMvvmViewModel;
import com.quateto.shenguanji.R;

/**
 * Base binding for fragment_tool_user_mvvm, the user page: the avatar, the name, level and build
 * texts, and the container of the page's rows.
 */
public abstract class FragmentToolUserMvvmBinding extends ViewDataBinding {
  /**
   * heardIcon is public, and the Impl also binds it: it clears its tag and attaches the head click
   * listener to it.
   */
  @NonNull
  public final ImageView heardIcon;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * The handler is looked up only when the avatar is tapped, so replacing it affects the next tap
   * without any view update.
   */
  @Bindable
  protected ToolUserMvvmFragment.HeadClickHandler mHead;

  @Bindable
  protected ToolUserMvvmViewModel mVm;

  /**
   * The Impl passes 3 for the three observed LiveData texts.
   */
  protected FragmentToolUserMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView heardIcon, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heardIcon = heardIcon;
    this.llContainer = llContainer;
  }

  public abstract void setHead(@Nullable ToolUserMvvmFragment.HeadClickHandler head);

  @Nullable
  public ToolUserMvvmFragment.HeadClickHandler getHead() {
    return mHead;
  }

  public abstract void setVm(@Nullable ToolUserMvvmViewModel vm);

  @Nullable
  public ToolUserMvvmViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentToolUserMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolUserMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolUserMvvmBinding>inflateInternal(inflater, R.layout.fragment_tool_user_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolUserMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolUserMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters.
    return ViewDataBinding.<FragmentToolUserMvvmBinding>inflateInternal(inflater, R.layout.fragment_tool_user_mvvm, null, false, component);
  }

  public static FragmentToolUserMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolUserMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_tool_user_mvvm.
    return (FragmentToolUserMvvmBinding)bind(component, view, R.layout.fragment_tool_user_mvvm);
  }
}
