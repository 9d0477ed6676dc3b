/*
 * Typed access to the exam home layout. It exposes ivHead as a view field and holds two bindable
 * variables, the click proxy and the view model, in protected fields that the abstract setters are
 * left to fill. The getters return those fields as they stand. The static inflate and bind methods
 * build the concrete binding for fragment_tool_challenge, under a parent or not, and with the
 * default or an explicit component.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.mvvm.ui.fragment.ToolChallengeFragment;
import com.quateto.mvvm.viewmodel.ToolChallengeViewModel;
import com.quateto.shenguanji.R;

/**
 * Base binding for fragment_tool_challenge, the exam home: the avatar, the user's name and counts
 * from the view model, and the four exam buttons.
 */
public abstract class FragmentToolChallengeBinding extends ViewDataBinding {
  /**
   * The only view exposed here; the name, count texts and exam buttons are private to the subclass
   * and driven by its bindings.
   */
  @NonNull
  public final ImageView ivHead;

  /**
   * May be null; the subclass then ignores clicks on the four buttons.
   */
  @Bindable
  protected ToolChallengeFragment.ClickProxy mClick;

  /**
   * May be null; the subclass then clears the three texts and stops observing the old model's
   * LiveData.
   */
  @Bindable
  protected ToolChallengeViewModel mVm;

  protected FragmentToolChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
  }

  /**
   * The subclass's setter also raises a dirty bit, notifies BR.click observers and requests a
   * rebind; writing mClick directly skips all three.
   */
  public abstract void setClick(@Nullable ToolChallengeFragment.ClickProxy click);

  @Nullable
  public ToolChallengeFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Writing mVm directly would skip the dirty bit that makes the next pass re-read the three
   * LiveData values.
   */
  public abstract void setVm(@Nullable ToolChallengeViewModel vm);

  @Nullable
  public ToolChallengeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentToolChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.setDefaultComponent, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout parameters and the view
    // returns unattached.
    return ViewDataBinding.<FragmentToolChallengeBinding>inflateInternal(inflater, R.layout.fragment_tool_challenge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes stay unapplied until the view is added.
    return ViewDataBinding.<FragmentToolChallengeBinding>inflateInternal(inflater, R.layout.fragment_tool_challenge, null, false, component);
  }

  public static FragmentToolChallengeBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_tool_challenge layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps the layout id to the concrete class, so the cast holds.
    return (FragmentToolChallengeBinding)bind(component, view, R.layout.fragment_tool_challenge);
  }
}
