/*
 * Declares the two bindable variables of the item_setup layout, a SetupItem and a Boolean red-dot
 * switch, with abstract setters left to a concrete subclass and getters that return the last value
 * set. No view fields are held, so callers reach the layout's views through getRoot(). Static
 * factories inflate item_setup or bind to an existing view of it.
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

public abstract class ItemSetupBinding extends ViewDataBinding {
  @Bindable
  protected com.garrilix.common.bean.SetupBean.SetupItem mItem;

  /**
   * A boxed Boolean, so null is a possible value distinct from false.
   */
  @Bindable
  protected java.lang.Boolean mShowRedDot;

  /**
   * Takes no views, only the component, the root and the observed-field count.
   */
  protected ItemSetupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.SetupBean.SetupItem item);

  public com.garrilix.common.bean.SetupBean.SetupItem getItem() {
    return mItem;
  }

  /**
   * Abstract here; the subclass decides how a change reaches the views.
   */
  public abstract void setShowRedDot(@Nullable java.lang.Boolean showRedDot);

  public java.lang.Boolean getShowRedDot() {
    return mShowRedDot;
  }

  @NonNull
  public static ItemSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSetupBinding>inflateInternal(inflater, R.layout.item_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or finds the binding for an inflated item_setup tree; the cast assumes the view came
    // from that layout.
    return (ItemSetupBinding)bind(component, view, R.layout.item_setup);
  }
}
