/*
 * Abstract binding for the title-bar layout. It exposes the toolbar and the title TextView as
 * final fields, and its static inflate and bind methods get the concrete binding from the
 * data-binding runtime using the default component.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

/** Base binding for layout_base_titlebar: a toolbar (the root) with a centred title. No variables. */
public abstract class LayoutBaseTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tbTitleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0 because this
   * layout declares no variables.
   */
  protected LayoutBaseTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbTitleBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitleBar = tbTitleBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutBaseTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates layout_base_titlebar and returns its binding; with attachToRoot false, root only
    // supplies the layout parameters.
    return (LayoutBaseTitlebarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_base_titlebar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBaseTitlebarBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_base_titlebar for the runtime to return this
    // binding.
    return (LayoutBaseTitlebarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_base_titlebar);
  }
}
