package com.garrilix.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.Status;

/**
 * Binds the default page. It is shown while the resource is loading without data or has failed,
 * and whenever errorDes is set; on success, on empty and with neither it is gone.
 */
public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 to 4 are the bound views tagged binding_1 to binding_4.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // The retry text's click: reads the callback at click time, so a later setCallback needs no
    // rebind.
    private final View.OnClickListener mCallback1 = v -> {
        com.garrilix.common.network.Retryable callback = mCallback;
        if (callback != null) {
            callback.onRetry();
        }
    };

    public LayoutDefaultPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDefaultPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llError.setTag(null);
        this.pbLoading.setTag(null);
        this.tvErrorDes.setTag(null);
        this.tvRetry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.garrilix.common.BR.callback == variableId) {
            setCallback((com.garrilix.common.network.Retryable) variable);
        }
        else if (com.garrilix.common.BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource) variable);
        }
        else if (com.garrilix.common.BR.errorDes == variableId) {
            setErrorDes((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.garrilix.common.network.Retryable Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garrilix.common.BR.callback);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.garrilix.common.network.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.garrilix.common.BR.resource);
        super.requestRebind();
    }
    @Override
    public void setErrorDes(@Nullable java.lang.String ErrorDes) {
        this.mErrorDes = ErrorDes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.garrilix.common.BR.errorDes);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Resource resource = mResource;
        java.lang.String errorDes = mErrorDes;

        // 0xe is resource (0x2), errorDes (0x4) or all (0x8). The callback (0x1) changes nothing
        // shown.
        if ((dirtyFlags & 0xeL) != 0) {
            Status status = resource != null ? resource.getStatus() : null;
            boolean hasErrorDes = !TextUtils.isEmpty(errorDes);
            // Data kept while reloading stays on screen, so only a first load covers it.
            boolean loading = status == Status.LOADING && resource.getData() == null;
            boolean error = status == Status.ERROR || hasErrorDes;
            java.lang.String message = hasErrorDes ? errorDes : (resource != null ? resource.getMessage() : null);

            this.mboundView0.setVisibility(loading || error ? View.VISIBLE : View.GONE);
            this.pbLoading.setVisibility(loading && !error ? View.VISIBLE : View.GONE);
            this.llError.setVisibility(error ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorDes,
                    TextUtils.isEmpty(message) ? this.tvErrorDes.getResources().getString(R.string.default_page_error) : message);
        }
        // 0x8 is all: the click listener is set once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvRetry.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): resource
        flag 2 (0x4L): errorDes
        flag 3 (0x8L): null
    flag mapping end*/
}
