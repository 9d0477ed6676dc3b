/*
 * Gives typed access to the bottom navigation bar and ViewPager2 of the activity_tool_xiaomi_main
 * layout and factory methods that inflate or bind it. Its shape matches the activity_tool_main
 * binding, but every overload passes the activity_tool_xiaomi_main layout id, so the two bindings
 * cannot be used in place of each other. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take an explicit
 * component.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.viewmodel.ToolMainViewModel;

public abstract class ActivityToolXiaomiMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Both view fields are assigned once here by the concrete subclass from its bindings array and
   * never reassigned.
   */
  protected ActivityToolXiaomiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ToolMainViewModel viewModel);

  /**
   * attachToRoot decides whether the new tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityToolXiaomiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolXiaomiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolXiaomiMainBinding>inflateInternal(inflater, R.layout.activity_tool_xiaomi_main, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityToolXiaomiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolXiaomiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToolXiaomiMainBinding>inflateInternal(inflater, R.layout.activity_tool_xiaomi_main, null, false, component);
  }

  public static ActivityToolXiaomiMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolXiaomiMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToolXiaomiMainBinding)bind(component, view, R.layout.activity_tool_xiaomi_main);
  }
}
