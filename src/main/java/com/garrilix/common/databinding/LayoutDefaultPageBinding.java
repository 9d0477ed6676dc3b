/*
 * Abstract binding for the loading/error page. It exposes the error container, the progress bar,
 * the error text and the retry text as final fields, and it holds the three bindable variables,
 * whose abstract setters the implementation provides. The static inflate and bind methods get the
 * concrete binding from the data-binding runtime with the default component.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.Resource;
import com.garrilix.common.network.Retryable;

/**
 * Base binding for layout_default_page, the loading/error page laid over a screen. Variables:
 * callback (retried by the retry text), resource (the screen's request state) and errorDes (an
 * error text that shows the page by itself).
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvErrorDes;

  @NonNull
  public final TextView tvRetry;

  /**
   * These variables are protected, so outside code changes them through the setters below, not by
   * writing the fields.
   */
  @Bindable
  protected Retryable mCallback;

  /**
   * Resource is used without a type argument, so the state of any request can be bound here.
   */
  @Bindable
  protected Resource mResource;

  @Bindable
  protected String mErrorDes;

  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llError, ProgressBar pbLoading, TextView tvErrorDes, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llError = llError;
    this.pbLoading = pbLoading;
    this.tvErrorDes = tvErrorDes;
    this.tvRetry = tvRetry;
  }

  public abstract void setCallback(@Nullable Retryable callback);

  public abstract void setResource(@Nullable Resource resource);

  public abstract void setErrorDes(@Nullable String errorDes);

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates layout_default_page and returns its binding; root supplies the layout parameters
    // and receives the view only when attachToRoot is true.
    return (LayoutDefaultPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_default_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDefaultPageBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_default_page for the runtime to return this
    // binding.
    return (LayoutDefaultPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_default_page);
  }
}
