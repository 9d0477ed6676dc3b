/*
 * Holds typed references to the eight id-carrying views of the fragment_answer_qy layout (three
 * RecyclerViews, a LinearLayout and four TextViews) and offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Each factory ends in the
 * four-argument inflate or the two-argument bind, which pass the layout id to ViewDataBinding and
 * cast the result back to this type. The fields are final and are filled once by the protected
 * constructor, which a concrete subclass calls after locating the views. No setters are declared,
 * so nothing is bound after creation.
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

/**
 * The crossword answer page: level strip, 9x9 board, keyboard, lives.
 */
public abstract class FragmentAnswerQyBinding extends ViewDataBinding {
  /**
   * Each field is non-null and final and holds the view found for one id in the layout, so callers
   * can use it directly without findViewById.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView answerRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView keyRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView levelRecyclerView;

  @NonNull
  public final android.widget.LinearLayout llLifeOver;

  @NonNull
  public final android.widget.TextView tvGetLife;

  @NonNull
  public final android.widget.TextView tvLevel;

  @NonNull
  public final android.widget.TextView tvLifeOver;

  @NonNull
  public final android.widget.TextView tvLives;

  /**
   * The subclass must pass the views in exactly this parameter order; the local field count tells
   * the superclass how many observed fields to track.
   */
  protected FragmentAnswerQyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView answerRecyclerView,
      androidx.recyclerview.widget.RecyclerView keyRecyclerView,
      androidx.recyclerview.widget.RecyclerView levelRecyclerView,
      android.widget.LinearLayout llLifeOver,
      android.widget.TextView tvGetLife,
      android.widget.TextView tvLevel,
      android.widget.TextView tvLifeOver,
      android.widget.TextView tvLives) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerRecyclerView = answerRecyclerView;
    this.keyRecyclerView = keyRecyclerView;
    this.levelRecyclerView = levelRecyclerView;
    this.llLifeOver = llLifeOver;
    this.tvGetLife = tvGetLife;
    this.tvLevel = tvLevel;
    this.tvLifeOver = tvLifeOver;
    this.tvLives = tvLives;
  }

  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id through DataBindingUtil and returns the binding
    // made for its root; with attachToRoot true the new tree is also added to root.
    return ViewDataBinding.<FragmentAnswerQyBinding>inflateInternal(inflater, R.layout.fragment_answer_qy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element are not applied, and the caller
    // must add the returned root to a container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAnswerQyBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_answer_qy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerQyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build, and the cast only holds for a view inflated from
    // this layout.
    return (FragmentAnswerQyBinding)bind(component, view, R.layout.fragment_answer_qy);
  }
}
