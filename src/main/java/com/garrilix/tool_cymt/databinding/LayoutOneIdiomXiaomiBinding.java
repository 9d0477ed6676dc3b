/*
 * Declares the data-bound layout_one_idiom_xiaomi with two bindable variables, a
 * ToolAllusionFragment.RetryClickProxy click handler and a ToolAllusionViewModel, plus static
 * factories that inflate the layout or bind an existing view. The getters return the stored
 * fields, which stay null until a setter runs. The abstract setters are where subclasses store the
 * value, mark it dirty and schedule a rebind.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.fragment.ToolAllusionFragment;
import com.garrilix.tool_cymt.viewmodel.ToolAllusionViewModel;

/**
 * Binding for layout_one_idiom_xiaomi: the allusion card's idiom, each character under its pinyin, read from the
 * view model; its button asks the click handler for another allusion.
 */
public abstract class LayoutOneIdiomXiaomiBinding extends ViewDataBinding {
  /**
   * The implementation reads this field when the retry view is clicked, not while bindings run, so
   * replacing it needs no rebind to take effect.
   */
  @Bindable
  protected ToolAllusionFragment.RetryClickProxy mClickHandler;

  /**
   * Source of all eight text LiveData shown by the layout; while it is null, every bound text is
   * null.
   */
  @Bindable
  protected ToolAllusionViewModel mViewModel;

  /**
   * No view is exposed as a field, so every view of this layout is reached only through the
   * implementing class.
   */
  protected LayoutOneIdiomXiaomiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ToolAllusionFragment.RetryClickProxy getClickHandler() {
    return mClickHandler;
  }

  /**
   * A null handler is allowed; a later click then does nothing.
   */
  public abstract void setClickHandler(@Nullable ToolAllusionFragment.RetryClickProxy clickHandler);

  @Nullable
  public ToolAllusionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * In the implementation, setting this makes all eight LiveData be fetched and re-observed on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable ToolAllusionViewModel viewModel);

  @NonNull
  public static LayoutOneIdiomXiaomiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOneIdiomXiaomiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, only when attachToRoot is true, also becomes the parent
    // of the inflated view.
    return ViewDataBinding.<LayoutOneIdiomXiaomiBinding>inflateInternal(inflater, R.layout.layout_one_idiom_xiaomi, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOneIdiomXiaomiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOneIdiomXiaomiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root itself.
    return ViewDataBinding.<LayoutOneIdiomXiaomiBinding>inflateInternal(inflater, R.layout.layout_one_idiom_xiaomi, null, false, component);
  }

  public static LayoutOneIdiomXiaomiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOneIdiomXiaomiBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOneIdiomXiaomiBinding)bind(component, view, R.layout.layout_one_idiom_xiaomi);
  }
}
