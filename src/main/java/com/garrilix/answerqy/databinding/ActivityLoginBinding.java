/*
 * Declares the typed view holder for the activity_login layout on top of the androidx
 * ViewDataBinding base. The constructor receives ten child views that have already been located
 * and stores each one in a public final field. The static inflate and bind factories let the data
 * binding library create the concrete binding for R.layout.activity_login. No bindable variables
 * are declared, so callers read the view fields and wire all behaviour in code.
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

/**
 * The login page: the new user's cash, Alipay and WeChat login, skip, agreement.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbProtocol;

  @NonNull
  public final android.widget.TextView dctvAlipayLogin;

  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  @NonNull
  public final android.widget.LinearLayout gpAgreeProtocol;

  @NonNull
  public final android.widget.LinearLayout gpWechatLogin;

  @NonNull
  public final android.widget.ImageView ivBadge;

  @NonNull
  public final android.widget.TextView sclWechatLogin;

  @NonNull
  public final android.widget.TextView tvAgreement;

  @NonNull
  public final android.widget.TextView tvBtnJump;

  @NonNull
  public final android.widget.TextView tvMoney;

  /**
   * The subclass's positional casts decide which view lands in which field. Each parameter is
   * assigned unchanged, so swapping two arguments of the same type would silently swap the two
   * fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbProtocol,
      android.widget.TextView dctvAlipayLogin,
      android.widget.FrameLayout flStatusBar,
      android.widget.LinearLayout gpAgreeProtocol,
      android.widget.LinearLayout gpWechatLogin,
      android.widget.ImageView ivBadge,
      android.widget.TextView sclWechatLogin,
      android.widget.TextView tvAgreement,
      android.widget.TextView tvBtnJump,
      android.widget.TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProtocol = cbProtocol;
    this.dctvAlipayLogin = dctvAlipayLogin;
    this.flStatusBar = flStatusBar;
    this.gpAgreeProtocol = gpAgreeProtocol;
    this.gpWechatLogin = gpWechatLogin;
    this.ivBadge = ivBadge;
    this.sclWechatLogin = sclWechatLogin;
    this.tvAgreement = tvAgreement;
    this.tvBtnJump = tvBtnJump;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which is null unless the app has set
    // one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and has the data binding library map the
    // resulting root to its binding. attachToRoot follows LayoutInflater rules, so with a null
    // root the view comes back unattached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so no parent layout params are applied to the root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a root view of activity_login that is already inflated instead of inflating a new one.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
