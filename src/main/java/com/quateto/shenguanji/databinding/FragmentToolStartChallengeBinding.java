/*
 * Declares the typed handle for the fragment_tool_start_challenge layout. It holds the two
 * RecyclerViews found by id and two variables that the layout's expressions read: a
 * BackClickHandler and a ToolStartChallengeViewModel. Callers get an instance from inflate or
 * bind, then pass in the handler and view model with setClick and setVm.
 * FragmentToolStartChallengeBindingImpl implements those setters: it flags what changed and
 * rebinds. The getters only return the stored fields.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.mvvm.ui.fragment.ToolStartChallengeFragment;
import com.quateto.mvvm.viewmodel.ToolStartChallengeViewModel;
import com.quateto.shenguanji.R;

/**
 * Base binding for fragment_tool_start_challenge, the exam in play: back, the exam's name, the
 * question number and meaning, the answer slots and the character tiles.
 */
public abstract class FragmentToolStartChallengeBinding extends ViewDataBinding {
  /**
   * Both lists are assigned once in the constructor from the view tree, and the binding pass never
   * writes to either of them.
   */
  @NonNull
  public final RecyclerView rvAnswerWord;

  @NonNull
  public final RecyclerView rvEnterAnswer;

  /**
   * The handler is read when back is tapped, not when the binding pass runs, so replacing it takes
   * effect on the next tap.
   */
  @Bindable
  protected ToolStartChallengeFragment.BackClickHandler mClick;

  @Bindable
  protected ToolStartChallengeViewModel mVm;

  /**
   * _localFieldCount is the number of observable values the subclass tracks; the Impl passes 3.
   */
  protected FragmentToolStartChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAnswerWord, RecyclerView rvEnterAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAnswerWord = rvAnswerWord;
    this.rvEnterAnswer = rvEnterAnswer;
  }

  public abstract void setClick(@Nullable ToolStartChallengeFragment.BackClickHandler click);

  @Nullable
  public ToolStartChallengeFragment.BackClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable ToolStartChallengeViewModel vm);

  @Nullable
  public ToolStartChallengeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentToolStartChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolStartChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolStartChallengeBinding>inflateInternal(inflater, R.layout.fragment_tool_start_challenge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolStartChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolStartChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view stays detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentToolStartChallengeBinding>inflateInternal(inflater, R.layout.fragment_tool_start_challenge, null, false, component);
  }

  public static FragmentToolStartChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolStartChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tool_start_challenge, since that layout
    // id selects the binding that is returned.
    return (FragmentToolStartChallengeBinding)bind(component, view, R.layout.fragment_tool_start_challenge);
  }
}
