/*
 * Declares the data-bound tool_fragment_mine layout: its two views with ids, a FrameLayout and the
 * settings RecyclerView, become public fields, and it has two bindable variables, a
 * ToolMineFragment.ClickHandler and a ToolXiaoMiUserViewModel. The getters return the stored
 * fields, and the setters are abstract. Every static inflate and bind overload targets
 * R.layout.tool_fragment_mine, and the overloads without a component use the default one.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.fragment.ToolMineFragment;
import com.garrilix.tool_cymt.viewmodel.ToolXiaoMiUserViewModel;

/**
 * Binding for tool_fragment_mine: the user's name and version from the view model, the collection and
 * feedback buttons, and the settings list.
 */
public abstract class ToolFragmentMineBinding extends ViewDataBinding {
  /**
   * No binding expression drives this view; it is only reachable through this field.
   */
  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * No binding fills this list, so its adapter and contents must be set through this field.
   */
  @NonNull
  public final RecyclerView rvSetting;

  /**
   * The implementation reads this field when the collect or feedback view is clicked; it may be
   * null, and clicks then do nothing.
   */
  @Bindable
  protected ToolMineFragment.ClickHandler mClick;

  /**
   * Supplies the userName and versionText LiveData; while it is null, both texts are null.
   */
  @Bindable
  protected ToolXiaoMiUserViewModel mVm;

  /**
   * The FrameLayout comes before the RecyclerView, matching the field order, and a subclass must
   * pass its views in that order.
   */
  protected ToolFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent,
      RecyclerView rvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.rvSetting = rvSetting;
  }

  @Nullable
  public ToolMineFragment.ClickHandler getClick() {
    return mClick;
  }

  /**
   * Implementations store the handler and schedule a rebind, though clicks use whichever handler
   * is stored at the moment of the click.
   */
  public abstract void setClick(@Nullable ToolMineFragment.ClickHandler click);

  @Nullable
  public ToolXiaoMiUserViewModel getVm() {
    return mVm;
  }

  /**
   * A new view model replaces both observed LiveData on the next pass.
   */
  public abstract void setVm(@Nullable ToolXiaoMiUserViewModel vm);

  @NonNull
  public static ToolFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ToolFragmentMineBinding>inflateInternal(inflater, R.layout.tool_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root to a view tree.
    return ViewDataBinding.<ToolFragmentMineBinding>inflateInternal(inflater, R.layout.tool_fragment_mine, null, false, component);
  }

  public static ToolFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentMineBinding)bind(component, view, R.layout.tool_fragment_mine);
  }
}
