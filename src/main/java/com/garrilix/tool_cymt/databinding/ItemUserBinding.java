/*
 * Declares the binding for item_user: the exposed text view tvText, one bindable AboutList
 * variable, and static factories that inflate the layout or bind to a view already inflated from
 * it. The getter reads the protected field. The abstract setter lets the concrete binding flag the
 * change and schedule the rebind that puts the entry's text into tvText. Overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.ToolUserBean;
import com.garrilix.tool_cymt.R;

/**
 * Binding for item_user: one menu entry of the "mine" page, showing its text.
 */
public abstract class ItemUserBinding extends ViewDataBinding {
  /**
   * The bound entry drives this view's text, so a direct write is replaced at the next rebind.
   */
  @NonNull
  public final TextView tvText;

  /**
   * Null until setAboutList runs; the subclass reads it when rebinding.
   */
  @Bindable
  protected ToolUserBean.Result.AboutList mAboutList;

  protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @Nullable
  public ToolUserBean.Result.AboutList getAboutList() {
    return mAboutList;
  }

  public abstract void setAboutList(@Nullable ToolUserBean.Result.AboutList aboutList);

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, null, false, component);
  }

  public static ItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserBinding)bind(component, view, R.layout.item_user);
  }
}
