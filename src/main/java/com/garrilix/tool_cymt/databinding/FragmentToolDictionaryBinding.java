/*
 * Declares the abstract binding for the fragment_tool_dictionary layout. Its public final fields
 * expose views and included-layout bindings that a subclass constructor supplies. The two bindable
 * variables are written only through abstract setters. The static inflate and bind methods create
 * a binding or attach one to an existing view, using DataBindingUtil's default component unless
 * one is passed, and look up the concrete type through R.layout.fragment_tool_dictionary.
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

public abstract class FragmentToolDictionaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout statusBarLayout;

  @NonNull
  public final Group antonymGroup;

  @NonNull
  public final Group synonymGroup;

  /**
   * A binding for the included one-idiom layout, not a view.
   */
  @NonNull
  public final LayoutOneIdiomBinding oneIdiomLayout;

  /**
   * A binding for the included default page layout from the common module; the subclass feeds it
   * pageState and wordInfo.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPageLayout;

  @NonNull
  public final AppCompatImageView collectIcon;

  @NonNull
  public final RecyclerView idiomList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView antonymText;

  @NonNull
  public final AppCompatTextView pinyinText;

  @NonNull
  public final AppCompatTextView statementText;

  @NonNull
  public final AppCompatTextView synonymText;

  /**
   * Passed to the default page layout as its callback.
   */
  @Bindable
  protected Retryable pageState;

  /**
   * Passed to the default page layout as its resource.
   */
  @Bindable
  protected Resource wordInfo;

  /**
   * _localFieldCount tells the superclass how many observation slots the subclass uses; the
   * antonym, statement and synonym content views are stored under the field names antonymText,
   * statementText and synonymText.
   */
  protected FragmentToolDictionaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout statusBarLayout, Group antonymGroup,
      Group synonymGroup, LayoutOneIdiomBinding oneIdiomLayout,
      LayoutDefaultPageBinding defaultPageLayout, AppCompatImageView collectIcon,
      AppCompatImageView iconRoof, RecyclerView idiomList, NestedScrollView scrollView,
      AppCompatTextView antonymContent, AppCompatTextView antonymTitle,
      AppCompatTextView dayRecommendTitle, AppCompatTextView pinyinText,
      AppCompatTextView pronounceTitle, AppCompatTextView statementContent,
      AppCompatTextView statementTitle, AppCompatTextView synonymContent,
      AppCompatTextView synonymTitle, AppCompatTextView tvTabTitle, View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.statusBarLayout = statusBarLayout;
    this.antonymGroup = antonymGroup;
    this.synonymGroup = synonymGroup;
    this.oneIdiomLayout = oneIdiomLayout;
    this.defaultPageLayout = defaultPageLayout;
    this.collectIcon = collectIcon;
    this.idiomList = idiomList;
    this.scrollView = scrollView;
    this.antonymText = antonymContent;
    this.pinyinText = pinyinText;
    this.statementText = statementContent;
    this.synonymText = synonymContent;
  }

  public abstract void setPageState(@Nullable Retryable pageState);

  public abstract void setWordInfo(@Nullable Resource wordInfo);

  /**
   * Inflates with no parent, so the root is not attached and layout params from a parent are not
   * applied.
   */
  @NonNull
  public static FragmentToolDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; the returned binding is for the
   * inflated layout in both cases.
   */
  @NonNull
  public static FragmentToolDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolDictionaryBinding>inflateInternal(inflater, R.layout.fragment_tool_dictionary, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolDictionaryBinding>inflateInternal(inflater, R.layout.fragment_tool_dictionary, null, false, component);
  }

  /**
   * The view must be the root of a fragment_tool_dictionary layout; the result is cast to this
   * type.
   */
  public static FragmentToolDictionaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolDictionaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolDictionaryBinding)bind(component, view, R.layout.fragment_tool_dictionary);
  }
}
