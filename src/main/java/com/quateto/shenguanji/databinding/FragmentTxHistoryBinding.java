/*
 * Declares the typed handle for fragment_tx_history: a RecyclerView and a TextView, both found by
 * id. There are no layout variables, so it has no setters or getters beyond those views. Callers
 * get it from inflate or bind; FragmentTxHistoryBindingImpl supplies the views and runs binding
 * passes that change nothing.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.shenguanji.R;

/**
 * Base binding for fragment_tx_history, the withdrawal history page: its list and the text shown
 * when it is empty. It has no variables.
 */
public abstract class FragmentTxHistoryBinding extends ViewDataBinding {
  /**
   * Filled from id-mapped slot 1; no binding expression writes to it.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The Impl passes 0 for _localFieldCount, since nothing is observed.
   */
  protected FragmentTxHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHistory, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentTxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTxHistoryBinding>inflateInternal(inflater, R.layout.fragment_tx_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached.
    return ViewDataBinding.<FragmentTxHistoryBinding>inflateInternal(inflater, R.layout.fragment_tx_history, null, false, component);
  }

  public static FragmentTxHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTxHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tx_history.
    return (FragmentTxHistoryBinding)bind(component, view, R.layout.fragment_tx_history);
  }
}
