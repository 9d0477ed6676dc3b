/*
 * Gives typed access to the fragment_tool_main layout, exposing its translucent frame and its
 * recycler view as fields. Static inflate and bind methods create an instance for that layout
 * through ViewDataBinding. The layout declares no bindable variables, so callers use the object
 * only to reach its views.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.tool_cymt.R;

public abstract class FragmentToolMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentToolMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, RecyclerView recyclerView, TextView selectDesTv, TextView titleTv) {
    // _localFieldCount is how many observed values the base class tracks; the subclass passes 0,
    // since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentToolMainBinding>inflateInternal(inflater, R.layout.fragment_tool_main, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_tool_main.
   */
  public static FragmentToolMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolMainBinding)bind(component, view, R.layout.fragment_tool_main);
  }
}
