/*
 * Holds the views and bindable values for the dialog_rank layout. It exposes nine views with ids,
 * among them three FirstThreeView entries and a RecyclerView inside a PullRefreshLayout. It stores
 * six bindable values: a click proxy, the dialog, a network Resource, an Integer type, the user's
 * rank entry and a view model. Each value has a getter here and an abstract setter, so the
 * concrete class controls dirty tracking and rebinding. The static inflate and bind overloads go
 * through ViewDataBinding with the default component.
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

public abstract class DialogRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clPersonal;

  @NonNull
  public final com.garrilix.answerqy.ui.customview.FirstThreeView firstView;

  @NonNull
  public final android.widget.LinearLayout gpRank;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.garrilix.common.widget.PullRefreshLayout refreshLayout;

  @NonNull
  public final com.garrilix.answerqy.ui.customview.FirstThreeView secondView;

  @NonNull
  public final com.garrilix.answerqy.ui.customview.FirstThreeView thirdView;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvPass;

  @Bindable
  protected com.garrilix.answerqy.ui.dialog.RankDialog.ClickProxy mClick;

  @Bindable
  protected com.garrilix.answerqy.ui.dialog.RankDialog mDialog;

  @Bindable
  protected com.garrilix.common.network.Resource mResource;

  @Bindable
  protected java.lang.Integer mType;

  @Bindable
  protected com.garrilix.common.bean.NewRankBean.RankItemBean mUserRank;

  @Bindable
  protected com.garrilix.answerqy.viewmodel.AnswerHomeViewModel mViewModel;

  protected DialogRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clPersonal,
      com.garrilix.answerqy.ui.customview.FirstThreeView firstView,
      android.widget.LinearLayout gpRank,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.garrilix.common.widget.PullRefreshLayout refreshLayout,
      com.garrilix.answerqy.ui.customview.FirstThreeView secondView,
      com.garrilix.answerqy.ui.customview.FirstThreeView thirdView,
      android.widget.TextView tvNoData,
      android.widget.TextView tvPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPersonal = clPersonal;
    this.firstView = firstView;
    this.gpRank = gpRank;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.tvNoData = tvNoData;
    this.tvPass = tvPass;
  }

  /**
   * Each abstract setter lets the concrete class store the value, set its own dirty bit, notify
   * the property and request a rebind. The matching getter just returns the stored field.
   */
  public abstract void setClick(@Nullable com.garrilix.answerqy.ui.dialog.RankDialog.ClickProxy click);

  public com.garrilix.answerqy.ui.dialog.RankDialog.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setDialog(@Nullable com.garrilix.answerqy.ui.dialog.RankDialog dialog);

  public com.garrilix.answerqy.ui.dialog.RankDialog getDialog() {
    return mDialog;
  }

  public abstract void setResource(@Nullable com.garrilix.common.network.Resource resource);

  public com.garrilix.common.network.Resource getResource() {
    return mResource;
  }

  public abstract void setType(@Nullable java.lang.Integer type);

  public java.lang.Integer getType() {
    return mType;
  }

  public abstract void setUserRank(@Nullable com.garrilix.common.bean.NewRankBean.RankItemBean userRank);

  public com.garrilix.common.bean.NewRankBean.RankItemBean getUserRank() {
    return mUserRank;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answerqy.viewmodel.AnswerHomeViewModel viewModel);

  public com.garrilix.answerqy.viewmodel.AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads use this layout id.
    return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached because no parent is given.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRankBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast only fits when the view is the root of a dialog_rank layout.
    return (DialogRankBinding)bind(component, view, R.layout.dialog_rank);
  }
}
