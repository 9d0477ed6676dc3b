/*
 * Typed access to the fragment_tool_all_usion layout: a frame container, a nested idiom layout
 * binding, a shaped container and three text views for title, author and content. It declares two
 * bound values, a ToolAllusionFragment.RetryClickProxy for clicks and a ToolAllusionViewModel. The
 * getters return the protected fields, and the abstract setters are left to the concrete subclass.
 * Every inflate and bind overload ends in the library call with the fragment_tool_all_usion layout
 * id, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.fragment.ToolAllusionFragment;
import com.garrilix.tool_cymt.viewmodel.ToolAllusionViewModel;

public abstract class FragmentToolAllUsionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Held as its own binding type rather than a View, so its views are reached through this
   * object's fields.
   */
  @NonNull
  public final LayoutOneIdiomXiaomiBinding layoutOneIdiom;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  /**
   * Written only by the subclass through setClickHandler; it may be null.
   */
  @Bindable
  protected ToolAllusionFragment.RetryClickProxy clickHandler;

  /**
   * Nullable; it is returned by getViewModel and set through the abstract setViewModel.
   */
  @Bindable
  protected ToolAllusionViewModel viewModel;

  /**
   * Takes every view the subclass finds, in a fixed order, but keeps only frameLayout,
   * layoutOneIdiom, shapeLayout, tvTitle, tvAuthor and tvContent as public fields; the subclass
   * must pass arguments in exactly this order.
   */
  protected FragmentToolAllUsionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivShare, AppCompatImageView ivNext,
      AppCompatImageView ivUser, FrameLayout frameLayout, LayoutOneIdiomXiaomiBinding layoutOneIdiom,
      ShapeConstraintLayout shapeLayout, ShapeView shapeBottom, TextView tvTitle2,
      TextView tvAcp, TextView tvTitle, TextView tvIdContent, TextView tvAuthor, TextView tvSrc,
      TextView tvAllusion, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.layoutOneIdiom = layoutOneIdiom;
    this.shapeLayout = shapeLayout;
    this.tvTitle = tvTitle;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
  }

  @Nullable
  public ToolAllusionFragment.RetryClickProxy getClickHandler() {
    return clickHandler;
  }

  /**
   * Abstract so the concrete subclass can store the proxy and schedule a rebind in one place.
   */
  public abstract void setClickHandler(@Nullable ToolAllusionFragment.RetryClickProxy clickHandler);

  @Nullable
  public ToolAllusionViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract for the same reason as setClickHandler; getViewModel reads the field that the
   * subclass implementation writes.
   */
  public abstract void setViewModel(@Nullable ToolAllusionViewModel viewModel);

  /**
   * attachToRoot decides whether the new tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentToolAllUsionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolAllUsionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolAllUsionBinding>inflateInternal(inflater, R.layout.fragment_tool_all_usion, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached; the caller adds getRoot() to the fragment's
   * container.
   */
  @NonNull
  public static FragmentToolAllUsionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolAllUsionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolAllUsionBinding>inflateInternal(inflater, R.layout.fragment_tool_all_usion, null, false, component);
  }

  public static FragmentToolAllUsionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolAllUsionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, so a binding of another type for the same view
    // fails at this cast.
    return (FragmentToolAllUsionBinding)bind(component, view, R.layout.fragment_tool_all_usion);
  }
}
