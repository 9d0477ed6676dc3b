/*
 * Abstract binding for the fragment_tool_users layout. It exposes its views as public final fields
 * and holds three bindable values: a Retryable load state, a Resource user and an avatar URL
 * string. A subclass implements their setters and the binding logic. Every static inflate or bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component unless one is given.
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

public abstract class FragmentToolUsersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView appNameText;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final AppCompatTextView buildText;

  @Bindable
  protected Retryable mLoadState;

  @Bindable
  protected Resource mUser;

  /**
   * Bindable avatar URL. The subclass loads it into ivAvatar when it changes.
   */
  @Bindable
  protected String mAvatarUrl;

  /**
   * Only eight of the passed views are stored in fields. clMain, tvTabTitle and vHeadBg are
   * received but kept in no field here.
   */
  protected FragmentToolUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, FrameLayout flStatusBar, LayoutDefaultPageBinding defaultPage,
      ShapeableImageView ivAvatar, RecyclerView rvList, NestedScrollView nestedScrollView,
      AppCompatTextView appNameText, AppCompatTextView versionText, AppCompatTextView tvTabTitle,
      AppCompatTextView buildText, View vHeadBg) {
    // _localFieldCount is the number of observed fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.defaultPage = defaultPage;
    this.ivAvatar = ivAvatar;
    this.rvList = rvList;
    this.nestedScrollView = nestedScrollView;
    this.appNameText = appNameText;
    this.versionText = versionText;
    this.buildText = buildText;
  }

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  /**
   * Implementations must store the URL and schedule a rebind for the image to update.
   */
  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  @Nullable
  public Retryable getLoadState() {
    return mLoadState;
  }

  public abstract void setLoadState(@Nullable Retryable loadState);

  @Nullable
  public Resource getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable Resource user);

  /**
   * attachToRoot follows LayoutInflater rules: when true the tree is added to root, otherwise root
   * only supplies layout params.
   */
  @NonNull
  public static FragmentToolUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding registered for this layout id.
    return (FragmentToolUsersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_users, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (FragmentToolUsersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_users, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_tool_users instead of inflating a new one.
   */
  public static FragmentToolUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolUsersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (FragmentToolUsersBinding)bind(component, view, R.layout.fragment_tool_users);
  }
}
