/*
 * Implements the guess-poetry binding by forwarding its two variables to the included default
 * page. A bit mask, mDirtyFlags, records what changed: the setters set a bit and request a rebind,
 * invalidateAll sets the full-refresh bit, and executeBindings takes and clears the mask, pushes
 * whichever of result and retry changed into includeStatus, then runs the include's own pending
 * bindings. Every read and write of the mask happens under the object's lock.
 */
package com.garrilix.tool_cymt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cymt.BR;
import com.garrilix.tool_cymt.R;

/**
 * Passes result and retry on to the default page include; the fragment fills the grids.
 */
public class FragmentToolGuessPoetryBindingImpl extends FragmentToolGuessPoetryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in the bindings array: 0 is the root, 1 the included layout_default_page
        // placed inside the root, and 2 to 9 the views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.tv_question_num_title, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_question, 5);
        sViewsWithIds.put(R.id.rv_answer, 6);
        sViewsWithIds.put(R.id.tv_result, 7);
        sViewsWithIds.put(R.id.iv_re_challenge, 8);
        sViewsWithIds.put(R.id.gp_result, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentToolGuessPoetryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 10-element array by those slot
        // numbers; the private constructor then casts each slot to its handle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentToolGuessPoetryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: includeStatus is local field 0, whose changes
        // arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the include as a child binding of this one.
        setContainedBinding(this.includeStatus);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the mask with the full-refresh bit 0x8, which both
                // executeBindings masks contain, so the next pass re-pushes result and retry.
                mDirtyFlags = 0x8L;
        }
        includeStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, since executeBindings runs it.
        if (includeStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((com.garrilix.common.network.Resource) variable);
        }
        else if (BR.retry == variableId) {
            setRetry((com.garrilix.common.network.Retryable) variable);
        }
        else {
            // Unknown ids are reported with false rather than an exception.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.garrilix.common.network.Resource Result) {
        this.mResult = Result;
        synchronized(this) {
            // Example: after only setResult the mask is 0x2; 0x2 & 0xa is non-zero and 0x2 & 0xc
            // is zero, so only setResource runs on the include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    public void setRetry(@Nullable com.garrilix.common.network.Retryable Retry) {
        this.mRetry = Retry;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.retry);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeStatus(fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeStatus(int fieldId) {
        // Only a whole-object change (BR._all) is tracked; bit 0x1 makes hasPendingBindings report
        // work, while executeBindings tests only 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together means a setter running meanwhile sets a fresh
            // bit for the next pass instead of it being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Resource result = mResult;
        com.garrilix.common.network.Retryable retry = mRetry;

        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.includeStatus.setResource(result);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.includeStatus.setCallback(retry);
        }
        executeBindingsOn(includeStatus);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeStatus
        flag 1 (0x2L): result
        flag 2 (0x4L): retry
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
