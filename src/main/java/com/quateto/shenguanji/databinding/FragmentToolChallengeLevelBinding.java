/*
 * Holds typed references to every view with an id in fragment_tool_challenge_level. They fall into
 * three groups: eight Guidelines, eleven ImageViews, and ten TextViews, nine for levels and one
 * for the title. The two bindable variables, the view model and the level click handler, live in
 * protected fields; their setters are abstract and the getters return the fields as they are. The
 * inflate and bind methods resolve through the data binding library by layout id, so the object
 * returned is the concrete subclass for this layout.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment;
import com.quateto.mvvm.viewmodel.ToolChallengeLevelViewModel;
import com.quateto.shenguanji.R;

/**
 * Base binding for fragment_tool_challenge_level: the nine level buttons, the title, guidelines and
 * pictures, with the view model and the click handler as variables.
 */
public abstract class FragmentToolChallengeLevelBinding extends ViewDataBinding {
  /**
   * The Guidelines are numbered 3 to 10; there is no guideline1 or guideline2 field.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  /**
   * imageView1 to imageView11 are plain public fields; this class sets them only in the
   * constructor.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * tvLevel1 to tvLevel9 are only stored here; this class wires none of them to mClickHandler.
   */
  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  @NonNull
  public final TextView tvLevel4;

  @NonNull
  public final TextView tvLevel5;

  @NonNull
  public final TextView tvLevel6;

  @NonNull
  public final TextView tvLevel7;

  @NonNull
  public final TextView tvLevel8;

  @NonNull
  public final TextView tvLevel9;

  /**
   * The title is a separate TextView, not one of the nine level entries.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Null until set; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected ToolChallengeLevelViewModel mViewModel;

  /**
   * Also null until set, and returned by getClickHandler as stored.
   */
  @Bindable
  protected ToolChallengeLevelFragment.LevelClickHandler mClickHandler;

  /**
   * The arguments follow the string order of the field names, not numeric order: guideline10 comes
   * before guideline3, and imageView10 and imageView11 sit between imageView1 and imageView2. A
   * caller that passed views in numeric order would fill the wrong fields, and with same-typed
   * parameters no type error would show it.
   */
  protected FragmentToolChallengeLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline10, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      Guideline guideline6, Guideline guideline7, Guideline guideline8, Guideline guideline9,
      ImageView imageView1, ImageView imageView10, ImageView imageView11, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
      ImageView imageView7, ImageView imageView8, ImageView imageView9, TextView tvLevel1,
      TextView tvLevel2, TextView tvLevel3, TextView tvLevel4, TextView tvLevel5, TextView tvLevel6,
      TextView tvLevel7, TextView tvLevel8, TextView tvLevel9, TextView tvTitle) {
    // _localFieldCount sizes the table of observable fields the library tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline10 = guideline10;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageView1 = imageView1;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
    this.tvLevel4 = tvLevel4;
    this.tvLevel5 = tvLevel5;
    this.tvLevel6 = tvLevel6;
    this.tvLevel7 = tvLevel7;
    this.tvLevel8 = tvLevel8;
    this.tvLevel9 = tvLevel9;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so this class never assigns mViewModel itself.
   */
  public abstract void setViewModel(@Nullable ToolChallengeLevelViewModel viewModel);

  @Nullable
  public ToolChallengeLevelViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract as well; mClickHandler is only read here, by getClickHandler.
   */
  public abstract void setClickHandler(@Nullable ToolChallengeLevelFragment.LevelClickHandler clickHandler);

  @Nullable
  public ToolChallengeLevelFragment.LevelClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentToolChallengeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set with DataBindingUtil.setDefaultComponent, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolChallengeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters, and the view is
    // returned unattached.
    return ViewDataBinding.<FragmentToolChallengeLevelBinding>inflateInternal(inflater, R.layout.fragment_tool_challenge_level, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolChallengeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // The deprecated overloads differ only in taking an explicit component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolChallengeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes stay unapplied until the view is added to a
    // container.
    return ViewDataBinding.<FragmentToolChallengeLevelBinding>inflateInternal(inflater, R.layout.fragment_tool_challenge_level, null, false, component);
  }

  public static FragmentToolChallengeLevelBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_tool_challenge_level layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolChallengeLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the class from this layout id, which is why the cast holds.
    return (FragmentToolChallengeLevelBinding)bind(component, view, R.layout.fragment_tool_challenge_level);
  }
}
