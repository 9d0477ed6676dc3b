/*
 * Declares the binding for the main idiom screen. Public final fields hold its views and two
 * included layouts: a single-idiom card and a default page. Two bindable fields hold a Resource
 * and a Retryable. The static bind and inflate methods get the concrete binding for
 * R.layout.fragment_tool_xiaomi_main through ViewDataBinding. The abstract setters are implemented
 * in the subclass, where each one marks the binding dirty, schedules a rebind and later pushes its
 * value into the default page.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.Resource;
import com.garrilix.common.network.Retryable;
import com.garrilix.tool_cymt.R;

public abstract class FragmentToolXiaomiMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group gpAntonym;

  @NonNull
  public final Group gpSynonym;

  /**
   * Binding of the included single-idiom layout; the subclass registers it as a contained binding
   * and forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutOneIdiomBinding layoutOneIdiom;

  /**
   * Binding of the included default page, which receives the Resource and Retryable set on this
   * binding during each bind pass.
   */
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final RecyclerView rvIdiom;

  @NonNull
  public final AppCompatTextView tvAntonymContent;

  @NonNull
  public final AppCompatTextView tvPinyin;

  @NonNull
  public final AppCompatTextView tvStatementContent;

  @NonNull
  public final AppCompatTextView tvSynonymContent;

  /**
   * Last value given to setResource, or null before the first call; a null value is passed on to
   * the default page as is.
   */
  @Bindable
  protected Resource mResource;

  /**
   * Last value given to setRetryable; the layout names this variable callback, so setVariable with
   * BR.CALLBACK is what reaches it.
   */
  @Bindable
  protected Retryable mRetryable;

  /**
   * Stores only the views exposed as fields; _localFieldCount is the number of observed child
   * bindings the subclass tracks, which is two for this layout.
   */
  protected FragmentToolXiaomiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout flStatusBar, Group gpAntonym, Group gpSynonym,
      LayoutOneIdiomBinding layoutOneIdiom, LayoutDefaultPageBinding layoutDefaultPage,
      AppCompatImageView ivCollect, AppCompatImageView ivRoof, RecyclerView rvIdiom,
      NestedScrollView scrollView, AppCompatTextView tvAntonymContent,
      AppCompatTextView tvAntonymTitle, AppCompatTextView tvDayRecommendTitle,
      AppCompatTextView tvPinyin, AppCompatTextView tvPronounceTitle,
      AppCompatTextView tvStatementContent, AppCompatTextView tvStatementTitle,
      AppCompatTextView tvSynonymContent, AppCompatTextView tvSynonymTitle,
      AppCompatTextView tvTabTitle, View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.flStatusBar = flStatusBar;
    this.gpAntonym = gpAntonym;
    this.gpSynonym = gpSynonym;
    this.layoutOneIdiom = layoutOneIdiom;
    this.layoutDefaultPage = layoutDefaultPage;
    this.ivCollect = ivCollect;
    this.rvIdiom = rvIdiom;
    this.tvAntonymContent = tvAntonymContent;
    this.tvPinyin = tvPinyin;
    this.tvStatementContent = tvStatementContent;
    this.tvSynonymContent = tvSynonymContent;
  }

  /**
   * Returns the last Resource set, or null if setResource has not been called yet.
   */
  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setResource(@Nullable Resource resource);

  public abstract void setRetryable(@Nullable Retryable retryable);

  /**
   * Binds a view already inflated from this layout, using the default binding component.
   */
  public static FragmentToolXiaomiMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolXiaomiMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentToolXiaomiMainBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tool_xiaomi_main);
  }

  /**
   * Inflates the layout with the default component; attachToRoot decides whether the new view is
   * added to root or only gets layout params from it.
   */
  @NonNull
  public static FragmentToolXiaomiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent-based layout params are applied to
   * the new view.
   */
  @NonNull
  public static FragmentToolXiaomiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolXiaomiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentToolXiaomiMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_xiaomi_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolXiaomiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentToolXiaomiMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_xiaomi_main, null, false, component);
  }
}
