/*
 * Abstract binding for the dialog_new_setup layout. It exposes one RecyclerView by id and five
 * bindable variables: a NewSetupDialog click handler, the dialog itself, musicOn and voiceOn
 * Booleans, and a Resource. Static inflate and bind methods pass the layout to the data-binding
 * runtime to build the concrete class, and callers then set the variables. musicOn and voiceOn
 * choose the text of the two toggle labels.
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

public abstract class DialogNewSetupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Receives the two toggle clicks and the close click. If it is left null, taps do nothing.
   */
  @Bindable
  protected com.garrilix.answerqy.ui.dialog.NewSetupDialog.ClickHandler mClick;

  @Bindable
  protected com.garrilix.answerqy.ui.dialog.NewSetupDialog mDialog;

  /**
   * Boxed and nullable. The concrete class shows its false label both for false and for null.
   */
  @Bindable
  protected java.lang.Boolean mMusicOn;

  @Bindable
  protected com.garrilix.common.network.Resource mResource;

  /**
   * Treated like mMusicOn: both null and false select the false label for the second toggle.
   */
  @Bindable
  protected java.lang.Boolean mVoiceOn;

  protected DialogNewSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setClick(@Nullable com.garrilix.answerqy.ui.dialog.NewSetupDialog.ClickHandler click);

  public com.garrilix.answerqy.ui.dialog.NewSetupDialog.ClickHandler getClick() {
    return mClick;
  }

  public abstract void setDialog(@Nullable com.garrilix.answerqy.ui.dialog.NewSetupDialog dialog);

  public com.garrilix.answerqy.ui.dialog.NewSetupDialog getDialog() {
    return mDialog;
  }

  public abstract void setMusicOn(@Nullable java.lang.Boolean musicOn);

  public java.lang.Boolean getMusicOn() {
    return mMusicOn;
  }

  public abstract void setResource(@Nullable com.garrilix.common.network.Resource resource);

  public com.garrilix.common.network.Resource getResource() {
    return mResource;
  }

  public abstract void setVoiceOn(@Nullable java.lang.Boolean voiceOn);

  public java.lang.Boolean getVoiceOn() {
    return mVoiceOn;
  }

  @NonNull
  public static DialogNewSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the dialog_new_setup resource, and the tree is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<DialogNewSetupBinding>inflateInternal(inflater, R.layout.dialog_new_setup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no parent and is not attached, so the caller adds it itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNewSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for this layout, so the view should be a root inflated from
    // dialog_new_setup.
    return (DialogNewSetupBinding)bind(component, view, R.layout.dialog_new_setup);
  }
}
