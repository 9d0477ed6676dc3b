/*
 * Typed access to the two choices of the dialog for closing the real-name dialog. Every inflate
 * and bind overload resolves by the dialog_real_name_auth_close layout id to the concrete binding
 * class. The deprecated ones differ only in taking the binding component explicitly.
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

import com.quateto.shenguanji.R;

/**
 * Base binding for dialog_real_name_auth_close, the dialog shown on closing the real-name dialog:
 * quit the app or stay. It has no variables.
 */
public abstract class DialogRealNameAuthCloseBinding extends ViewDataBinding {
  /**
   * Neither TextView gets a listener from this binding; callers attach their own.
   */
  @NonNull
  public final TextView tvRealNameBack;

  @NonNull
  public final TextView tvRealNameQuit;

  /**
   * The arguments are in field-name order, back then quit, matching slots 1 and 2 that the
   * subclass maps.
   */
  protected DialogRealNameAuthCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRealNameBack, TextView tvRealNameQuit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRealNameBack = tvRealNameBack;
    this.tvRealNameQuit = tvRealNameQuit;
  }

  @NonNull
  public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters, and the view comes
    // back unattached.
    return ViewDataBinding.<DialogRealNameAuthCloseBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth_close, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, the root keeps its layout_ attributes unapplied until it is added
    // somewhere.
    return ViewDataBinding.<DialogRealNameAuthCloseBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth_close, null, false, component);
  }

  public static DialogRealNameAuthCloseBinding bind(@NonNull View view) {
    // view must be the root of an inflated dialog_real_name_auth_close layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNameAuthCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the class from the layout id, so the cast matches.
    return (DialogRealNameAuthCloseBinding)bind(component, view, R.layout.dialog_real_name_auth_close);
  }
}
