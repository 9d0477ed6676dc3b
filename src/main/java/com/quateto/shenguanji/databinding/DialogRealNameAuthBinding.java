/*
 * Exposes the four views of the real-name dialog as final fields. Callers either inflate
 * dialog_real_name_auth, with or without a parent, or bind over a root that is already inflated.
 * Every factory resolves through the data binding library by this layout id and returns the
 * concrete subclass for it. The deprecated overloads differ only in passing an explicit binding
 * component.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

/**
 * Base binding for dialog_real_name_auth, the real-name (实名) dialog: name and id-card fields,
 * submit and close. It has no variables.
 */
public abstract class DialogRealNameAuthBinding extends ViewDataBinding {
  /**
   * Typed text is not bound to any variable; callers read it from the EditText itself.
   */
  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etRealName;

  /**
   * This binding attaches no listener to close or submit.
   */
  @NonNull
  public final TextView tvRealNameClose;

  @NonNull
  public final TextView tvRealNameSubmit;

  /**
   * The arguments follow the alphabetical order of the field names, which is also the slot order 1
   * to 4 the subclass passes its mapped views in.
   */
  protected DialogRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIdCard, EditText etRealName, TextView tvRealNameClose,
      TextView tvRealNameSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdCard = etIdCard;
    this.etRealName = etRealName;
    this.tvRealNameClose = tvRealNameClose;
    this.tvRealNameSubmit = tvRealNameSubmit;
  }

  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only gives layout parameters and the view
    // is returned unattached.
    return ViewDataBinding.<DialogRealNameAuthBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return ViewDataBinding.<DialogRealNameAuthBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth, null, false, component);
  }

  public static DialogRealNameAuthBinding bind(@NonNull View view) {
    // view must be the root of an inflated dialog_real_name_auth layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNameAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class by this layout id, which is why the cast holds.
    return (DialogRealNameAuthBinding)bind(component, view, R.layout.dialog_real_name_auth);
  }
}
