/*
 * Exposes one id view, tvValue, of the item_rank layout plus two bindable variables, item and
 * rank, which callers set through abstract setters that the concrete binding implements. The
 * getters only return what was last set. Static factories inflate item_rank or bind to a view
 * built from it, and all of them end in the four-argument inflate or the two-argument bind.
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

public abstract class ItemRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvValue;

  /**
   * Source for one text view in the layout; the concrete binding shows its getUname() value.
   */
  @Bindable
  protected com.garrilix.common.bean.NewRankBean.RankItemBean mItem;

  /**
   * Boxed, so it can be null; the concrete binding renders it with String.valueOf.
   */
  @Bindable
  protected java.lang.Integer mRank;

  protected ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvValue = tvValue;
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.NewRankBean.RankItemBean item);

  public com.garrilix.common.bean.NewRankBean.RankItemBean getItem() {
    return mItem;
  }

  /**
   * In the concrete binding, setting rank marks only the rank text for update and leaves the name
   * text alone on the next pass.
   */
  public abstract void setRank(@Nullable java.lang.Integer rank);

  public java.lang.Integer getRank() {
    return mRank;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_rank by id and returns the binding made for its root.
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRankBinding)bind(component, view, R.layout.item_rank);
  }
}
