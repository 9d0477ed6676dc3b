/*
 * Exposes the four TextViews of layout_one_idiom as public fields and offers static factories that
 * either inflate that layout or attach to a view that is already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.layout_one_idiom, and both bind overloads
 * end in the library's bind lookup for the same layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cymt.R;

/**
 * Binding for layout_one_idiom: the four characters of an idiom, one per cell.
 */
public abstract class LayoutOneIdiomBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFirstWord;

  @NonNull
  public final TextView tvFourthWord;

  @NonNull
  public final TextView tvSecondWord;

  @NonNull
  public final TextView tvThirdWord;

  /**
   * The view parameters come in the order first, fourth, second, third, not reading order, so a
   * subclass must hand its views over in exactly this order.
   */
  protected LayoutOneIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFirstWord,
      TextView tvFourthWord,
      TextView tvSecondWord,
      TextView tvThirdWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirstWord = tvFirstWord;
    this.tvFourthWord = tvFourthWord;
    this.tvSecondWord = tvSecondWord;
    this.tvThirdWord = tvThirdWord;
  }

  @NonNull
  public static LayoutOneIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOneIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<LayoutOneIdiomBinding>inflateInternal(inflater, R.layout.layout_one_idiom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOneIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOneIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root has no parent, so the caller must
    // add binding.getRoot() to a view tree itself.
    return ViewDataBinding.<LayoutOneIdiomBinding>inflateInternal(inflater, R.layout.layout_one_idiom, null, false, component);
  }

  public static LayoutOneIdiomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOneIdiomBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, and its result is cast to this type.
    return (LayoutOneIdiomBinding)bind(component, view, R.layout.layout_one_idiom);
  }
}
