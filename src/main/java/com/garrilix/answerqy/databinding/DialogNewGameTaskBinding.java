/*
 * Abstract binding for the dialog_new_game_task layout. By id it exposes two red-dot views, a
 * RecyclerView and a PullRefreshLayout, and it holds four bindable variables: a click handler, a
 * Resource, an Integer type and an AnswerHomeViewModel. The static inflate and bind methods go
 * through the data-binding runtime to the concrete class. Callers then set the variables, and type
 * decides which tab is drawn as selected.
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

public abstract class DialogNewGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View ivGrowRedDot;

  @NonNull
  public final android.view.View ivNewerRedDot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.garrilix.common.widget.PullRefreshLayout refreshLayout;

  /**
   * Receives the two tab clicks and the close click. While it is null, taps do nothing.
   */
  @Bindable
  protected com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler mClickHandler;

  @Bindable
  protected com.garrilix.common.network.Resource mResource;

  /**
   * Boxed so it can be null. The concrete class treats 1 and 2 as the two tabs, and any other
   * value, null included, leaves neither tab selected.
   */
  @Bindable
  protected java.lang.Integer mType;

  @Bindable
  protected com.garrilix.answerqy.viewmodel.AnswerHomeViewModel mViewModel;

  /**
   * Parameters come in name order, not slot order. The subclass passes ivGrowRedDot from slot 5
   * and ivNewerRedDot from slot 4, matching its id map.
   */
  protected DialogNewGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ivGrowRedDot,
      android.view.View ivNewerRedDot,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.garrilix.common.widget.PullRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGrowRedDot = ivGrowRedDot;
    this.ivNewerRedDot = ivNewerRedDot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler clickHandler);

  public com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setResource(@Nullable com.garrilix.common.network.Resource resource);

  public com.garrilix.common.network.Resource getResource() {
    return mResource;
  }

  public abstract void setType(@Nullable java.lang.Integer type);

  public java.lang.Integer getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answerqy.viewmodel.AnswerHomeViewModel viewModel);

  public com.garrilix.answerqy.viewmodel.AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogNewGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the dialog_new_game_task resource. The tree is attached
    // to root only when attachToRoot is true.
    return ViewDataBinding.<DialogNewGameTaskBinding>inflateInternal(inflater, R.layout.dialog_new_game_task, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNewGameTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the runtime binds for this layout, so the view should be a root inflated from
    // dialog_new_game_task.
    return (DialogNewGameTaskBinding)bind(component, view, R.layout.dialog_new_game_task);
  }
}
