/*
 * Declares the binding for item_dictionary_idiom, with one bindable variable, an IdiomItem, and
 * static factories that inflate the layout or bind an existing view. The getter reads the
 * protected field. The setter is left abstract so the concrete binding can mark its dirty flag and
 * schedule a rebind. The overloads without a component fall through to the deprecated ones, using
 * DataBindingUtil's default component.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.IdiomItem;
import com.garrilix.tool_cymt.R;

/**
 * Binding for item_dictionary_idiom: one recommended idiom, its four characters in a row.
 */
public abstract class ItemDictionaryIdiomBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter; read back by getIdiomItem and by the subclass when it
   * builds the text.
   */
  @Bindable
  protected IdiomItem mIdiomItem;

  protected ItemDictionaryIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns null until setIdiomItem has been called with an item.
   */
  @Nullable
  public IdiomItem getIdiomItem() {
    return mIdiomItem;
  }

  public abstract void setIdiomItem(@Nullable IdiomItem idiomItem);

  @NonNull
  public static ItemDictionaryIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDictionaryIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDictionaryIdiomBinding>inflateInternal(inflater, R.layout.item_dictionary_idiom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDictionaryIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDictionaryIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<ItemDictionaryIdiomBinding>inflateInternal(inflater, R.layout.item_dictionary_idiom, null, false, component);
  }

  public static ItemDictionaryIdiomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDictionaryIdiomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDictionaryIdiomBinding)bind(component, view, R.layout.item_dictionary_idiom);
  }
}
