/*
 * Declares the typed binding for the fragment_tool_distinguish layout. It holds the click-handler
 * variable and offers static inflate and bind factories, all tied to that one layout, while the
 * concrete subclass does the wiring. Overloads without a component fill in DataBindingUtil's
 * default one.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.mvvm.ui.fragment.ToolDistinguishFragment;
import com.quateto.shenguanji.R;

public abstract class FragmentToolDistinguishBinding extends ViewDataBinding {
    /**
     * Last handler given to setClickHandler, returned by getClickHandler; null until one is set.
     */
    @Bindable
    protected ToolDistinguishFragment.DistinguishClickHandler mClickHandler;
    protected FragmentToolDistinguishBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setClickHandler(@Nullable ToolDistinguishFragment.DistinguishClickHandler ClickHandler);
    @Nullable
    public ToolDistinguishFragment.DistinguishClickHandler getClickHandler() {
        return mClickHandler;
    }
    @NonNull
    public static FragmentToolDistinguishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentToolDistinguishBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentToolDistinguishBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_tool_distinguish, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentToolDistinguishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentToolDistinguishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentToolDistinguishBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_tool_distinguish, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated. The layout id passed on selects the binding class
     * created for it.
     */
    public static FragmentToolDistinguishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentToolDistinguishBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentToolDistinguishBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_tool_distinguish);
    }
}
