/*
 * Declares the binding for dialog_exit_login, which exposes one bindable click handler of type
 * ExitLoginDialog.ClickHandler instead of view fields. Subclasses implement setClick to store the
 * handler and schedule a rebind, and getClick returns the last stored value. The static factories
 * inflate or bind the layout through the data binding library.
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

public abstract class DialogExitLoginBinding extends ViewDataBinding {
  /**
   * Stays null until setClick runs; the concrete binding's click route skips the handler while it
   * is null.
   */
  @Bindable
  protected com.garrilix.answerqy.ui.dialog.ExitLoginDialog.ClickHandler mClick;

  /**
   * No view fields are passed, so the dialog's views are reachable only through the root or the
   * concrete binding's private fields.
   */
  protected DialogExitLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable com.garrilix.answerqy.ui.dialog.ExitLoginDialog.ClickHandler click);

  public com.garrilix.answerqy.ui.dialog.ExitLoginDialog.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static DialogExitLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation path as the other factories, keyed by R.layout.dialog_exit_login.
    return ViewDataBinding.<DialogExitLoginBinding>inflateInternal(inflater, R.layout.dialog_exit_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogExitLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExitLoginBinding)bind(component, view, R.layout.dialog_exit_login);
  }
}
