/*
 * Binds the dialog_user_energy layout to code through ViewDataBinding. It exposes the ad
 * container, video button, progress bar, four text views and the binding of an included
 * default-page layout. It holds two bindable variables, an EnergyClickListener and a Resource.
 * Every static inflate and bind factory resolves to the dialog_user_energy layout resource, and
 * the variable setters are left to a subclass.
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

public abstract class DialogUserEnergyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView btnVideo;

  /**
   * The binding of the included layout, not a view. The subclass forwards invalidation, the
   * lifecycle owner and mResource to it.
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding contentBinding;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvCountDown;

  @NonNull
  public final android.widget.TextView tvFreeContent;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvVideoNum;

  @Bindable
  protected com.garrilix.answerqy.ui.dialog.UserEnergyDialog.EnergyClickListener mClickListener;

  /**
   * Declared with the raw Resource type, so no type argument is checked here. The subclass hands
   * it to contentBinding.
   */
  @Bindable
  protected com.garrilix.common.network.Resource mResource;

  /**
   * All views, including the included binding, arrive already resolved from the subclass's
   * mapBindings pass.
   */
  protected DialogUserEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.ImageView btnVideo,
      com.garrilix.common.databinding.LayoutDefaultPageBinding contentBinding,
      android.widget.ProgressBar progressBar,
      android.widget.TextView tvCountDown,
      android.widget.TextView tvFreeContent,
      android.widget.TextView tvTip,
      android.widget.TextView tvVideoNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnVideo = btnVideo;
    this.contentBinding = contentBinding;
    this.progressBar = progressBar;
    this.tvCountDown = tvCountDown;
    this.tvFreeContent = tvFreeContent;
    this.tvTip = tvTip;
    this.tvVideoNum = tvVideoNum;
  }

  /**
   * Implementations store the listener and request a rebind; clicks read it at click time, so null
   * makes them no-ops.
   */
  public abstract void setClickListener(@Nullable com.garrilix.answerqy.ui.dialog.UserEnergyDialog.EnergyClickListener clickListener);

  public com.garrilix.answerqy.ui.dialog.UserEnergyDialog.EnergyClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implementations mark the resource dirty so the next binding pass passes it to contentBinding.
   */
  public abstract void setResource(@Nullable com.garrilix.common.network.Resource resource);

  public com.garrilix.common.network.Resource getResource() {
    return mResource;
  }

  @NonNull
  public static DialogUserEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogUserEnergyBinding>inflateInternal(inflater, R.layout.dialog_user_energy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and no attach, the caller must add the returned root view to a container,
    // such as a dialog window.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUserEnergyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserEnergyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (DialogUserEnergyBinding)bind(component, view, R.layout.dialog_user_energy);
  }
}
