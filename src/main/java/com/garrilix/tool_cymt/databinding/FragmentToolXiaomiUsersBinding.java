/*
 * Declares the binding for the users screen. Public fields expose the avatar, the app name,
 * version and build texts, a list, the scroll view and the included default page binding. Three
 * bindable fields hold a Resource, a Retryable and an avatar URL. Static bind and inflate return
 * the concrete binding for R.layout.fragment_tool_xiaomi_users. Its setters mark dirty bits, and
 * its bind pass feeds Resource and Retryable to the default page and loads the URL into the
 * avatar.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.Resource;
import com.garrilix.common.network.Retryable;
import com.garrilix.tool_cymt.R;

public abstract class FragmentToolXiaomiUsersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  /**
   * Avatar image; its content comes from the URL given to setHeadUrl.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The app name, version and build texts are written only during a full bind, since none of them
   * depends on a bindable variable.
   */
  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView tvBuild;

  /**
   * Last Resource set, passed unchanged to the default page; null before any set.
   */
  @Bindable
  protected Resource mResource;

  @Bindable
  protected Retryable mRetryable;

  /**
   * Avatar URL, possibly null; the value is handed as is to the image loader on the next bind.
   */
  @Bindable
  protected String mHeadUrl;

  /**
   * Keeps only the views exposed as fields; _localFieldCount is one here, for the single observed
   * default page binding.
   */
  protected FragmentToolXiaomiUsersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, FrameLayout flStatusBar,
      LayoutDefaultPageBinding layoutDefaultPage, ShapeableImageView ivAvatar,
      RecyclerView rvList, NestedScrollView scrollView, AppCompatTextView tvAppName,
      AppCompatTextView tvVersion, AppCompatTextView tvTabTitle, AppCompatTextView tvBuild,
      View vHeadBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.layoutDefaultPage = layoutDefaultPage;
    this.ivAvatar = ivAvatar;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
    this.tvBuild = tvBuild;
  }

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public String getHeadUrl() {
    return mHeadUrl;
  }

  /**
   * Sets the avatar URL; the implementation marks its own dirty bit, so only the avatar reloads
   * when this is the only change.
   */
  public abstract void setHeadUrl(@Nullable String headUrl);

  public abstract void setRetryable(@Nullable Retryable retryable);

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentToolXiaomiUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolXiaomiUsersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentToolXiaomiUsersBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tool_xiaomi_users);
  }

  @NonNull
  public static FragmentToolXiaomiUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentToolXiaomiUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolXiaomiUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentToolXiaomiUsersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_xiaomi_users, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolXiaomiUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentToolXiaomiUsersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_xiaomi_users, null, false, component);
  }
}
