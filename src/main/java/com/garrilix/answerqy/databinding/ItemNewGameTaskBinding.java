/*
 * Holds typed views and one bindable item for the item_new_game_task layout: a plain View, a
 * ShapeTextView, a TextView and a TaskItemBean that callers set through setItem. setItem is
 * abstract here and is implemented by the concrete binding, which also sends the change notice;
 * getItem only returns the stored reference. The static inflate and bind factories end in the
 * four-argument inflate or the two-argument bind, which pass R.layout.item_new_game_task.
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

public abstract class ItemNewGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View ivWithdrawRedDot;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvBtn;

  @NonNull
  public final android.widget.TextView tvMoney;

  @Bindable
  protected com.garrilix.common.bean.NewGameTaskBean.TaskItemBean mItem;

  protected ItemNewGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ivWithdrawRedDot,
      com.hjq.shape.view.ShapeTextView stvBtn,
      android.widget.TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWithdrawRedDot = ivWithdrawRedDot;
    this.stvBtn = stvBtn;
    this.tvMoney = tvMoney;
  }

  /**
   * The concrete binding stores the item, flags it dirty, notifies listeners and requests a
   * rebind; null is accepted.
   */
  public abstract void setItem(@Nullable com.garrilix.common.bean.NewGameTaskBean.TaskItemBean item);

  /**
   * Returns whatever was last set, or null before any setItem.
   */
  public com.garrilix.common.bean.NewGameTaskBean.TaskItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNewGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and wraps the new tree, handing the component to the binding.
    return ViewDataBinding.<ItemNewGameTaskBinding>inflateInternal(inflater, R.layout.item_new_game_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_new_game_task, using the default component.
   */
  public static ItemNewGameTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewGameTaskBinding)bind(component, view, R.layout.item_new_game_task);
  }
}
