/*
 * Gives typed access to the user page layout. Each static factory ends in the data binding
 * library's inflateInternal or bind with the activity_tool_user_mvvm layout id, so the object
 * returned is the concrete subclass the library maps to that id. The only view exposed is
 * userContainer, which the constructor sets once.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

/**
 * Base binding for activity_tool_user_mvvm, the user page activity: the container its page is shown
 * in. It has no variables.
 */
public abstract class ActivityToolUserMvvmBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the view with id user_container.
   */
  @NonNull
  public final FrameLayout userContainer;

  protected ActivityToolUserMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout userContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userContainer = userContainer;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters and the new
   * view is returned unattached.
   */
  @NonNull
  public static ActivityToolUserMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null if
    // none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolUserMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads differ only in taking the binding component explicitly.
    return ViewDataBinding.<ActivityToolUserMvvmBinding>inflateInternal(inflater, R.layout.activity_tool_user_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolUserMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to apply to until the
    // view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolUserMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToolUserMvvmBinding>inflateInternal(inflater, R.layout.activity_tool_user_mvvm, null, false, component);
  }

  public static ActivityToolUserMvvmBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_tool_user_mvvm layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolUserMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the binding class by the layout id passed here.
    return (ActivityToolUserMvvmBinding)bind(component, view, R.layout.activity_tool_user_mvvm);
  }
}
