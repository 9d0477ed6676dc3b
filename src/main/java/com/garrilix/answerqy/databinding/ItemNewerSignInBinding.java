/*
 * Gives typed access to six views of item_newer_sign_in (an ImageView, the root LinearLayout and
 * four TextViews), with static factories that inflate that layout or bind to a view already built
 * from it. The two-argument bind and the four-argument inflate pass R.layout.item_newer_sign_in to
 * ViewDataBinding, and the other overloads add the default component. The final fields are set
 * once in the protected constructor, so they stay fixed for the life of the binding.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;

public abstract class ItemNewerSignInBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivOutDate;

  /**
   * Filled from slot 0 by the concrete binding, so it is the same object as getRoot().
   */
  @NonNull
  public final android.widget.LinearLayout llRoot;

  @NonNull
  public final android.widget.TextView tvDay;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvSubscript;

  @NonNull
  public final android.widget.TextView tvSuperscript;

  /**
   * The subclass casts its array slots into this parameter order, and a mismatch would put a view
   * into the wrong field.
   */
  protected ItemNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivOutDate,
      android.widget.LinearLayout llRoot,
      android.widget.TextView tvDay,
      android.widget.TextView tvMoney,
      android.widget.TextView tvSubscript,
      android.widget.TextView tvSuperscript) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOutDate = ivOutDate;
    this.llRoot = llRoot;
    this.tvDay = tvDay;
    this.tvMoney = tvMoney;
    this.tvSubscript = tvSubscript;
    this.tvSuperscript = tvSuperscript;
  }

  @NonNull
  public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot decides whether the inflated item is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewerSignInBinding>inflateInternal(inflater, R.layout.item_newer_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params on the root element are not applied and the caller
    // attaches the view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewerSignInBinding bind(@NonNull View view) {
    // Binds an existing tree instead of inflating; the view must come from item_newer_sign_in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewerSignInBinding)bind(component, view, R.layout.item_newer_sign_in);
  }
}
