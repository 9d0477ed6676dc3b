/*
 * Gives typed access to four views of the item_grade layout (an ImageView, the LinearLayout at its
 * root and two TextViews) plus static factories that inflate that layout or bind to an inflated
 * copy of it. All factories reach the four-argument inflate or the two-argument bind, which pass
 * R.layout.item_grade and cast the result. The protected constructor fills the final fields once,
 * from views supplied by a subclass.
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

public abstract class ItemGradeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGradeArrow;

  /**
   * Filled from slot 0 in the concrete binding, so it is the same object as getRoot().
   */
  @NonNull
  public final android.widget.LinearLayout llGrade;

  @NonNull
  public final android.widget.TextView tvCurrentTip;

  @NonNull
  public final android.widget.TextView tvName;

  protected ItemGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivGradeArrow,
      android.widget.LinearLayout llGrade,
      android.widget.TextView tvCurrentTip,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGradeArrow = ivGradeArrow;
    this.llGrade = llGrade;
    this.tvCurrentTip = tvCurrentTip;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the item; attachToRoot decides whether the view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGradeBinding>inflateInternal(inflater, R.layout.item_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses an existing view tree instead of inflating one; the view must have been inflated from
   * item_grade.
   */
  public static ItemGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGradeBinding)bind(component, view, R.layout.item_grade);
  }
}
