/*
 * Implements the idiom-analysis binding: resource and retry are forwarded to the included default
 * page, while the single-idiom include is only kept in step and given no values here. A bit mask,
 * mDirtyFlags, records what changed; the setters set a bit and request a rebind, invalidateAll
 * sets the full-refresh bit and invalidates both includes, and executeBindings takes and clears
 * the mask, pushes the changed variables into includeStatus, then runs both includes' pending
 * bindings. All access to the mask happens under the object's lock.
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
 * Passes retry and resource on to the default page include; the fragment fills the idiom's views.
 */
public class FragmentToolIdiomAnalysisBindingImpl extends FragmentToolIdiomAnalysisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots: 0 the root, 1 an inner ConstraintLayout, 2 layout_default_page
        // included in the root, 3 layout_one_idiom included in slot 1, and 4 to 14 the views
        // listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {2},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Index 1 places this include inside the view in slot 1, not in the root.
        sIncludes.setIncludes(1, 
            new String[] {"layout_one_idiom"},
            new int[] {3},
            new int[] {com.garrilix.tool_cymt.R.layout.layout_one_idiom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_pinyin, 7);
        sViewsWithIds.put(R.id.iv_collect, 8);
        sViewsWithIds.put(R.id.tv_statement_content, 9);
        sViewsWithIds.put(R.id.tv_synonym_content, 10);
        sViewsWithIds.put(R.id.gp_synonym, 11);
        sViewsWithIds.put(R.id.tv_antonym_content, 12);
        sViewsWithIds.put(R.id.gp_antonym, 13);
        sViewsWithIds.put(R.id.tv_btn_next, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentToolIdiomAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-element array by those slot numbers in one walk of the inflated
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentToolIdiomAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts observed fields: includeStatus is local field 0 and layoutOneIdiom local
        // field 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.garrilix.tool_cymt.databinding.LayoutOneIdiomBinding) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Both includes are registered as child bindings of this one.
        setContainedBinding(this.includeStatus);
        setContainedBinding(this.layoutOneIdiom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to just 0x10, which both masks in executeBindings contain (0x14
                // and 0x18), so the next pass re-pushes resource and retry.
                mDirtyFlags = 0x10L;
        }
        includeStatus.invalidateAll();
        layoutOneIdiom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include's pending work counts, since executeBindings runs both.
        if (includeStatus.hasPendingBindings()) {
            return true;
        }
        if (layoutOneIdiom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource) variable);
        }
        else if (BR.retry == variableId) {
            setRetry((com.garrilix.common.network.Retryable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable com.garrilix.common.network.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Example: after setResource alone the mask is 0x4; 0x4 & 0x14 is non-zero but 0x4 &
            // 0x18 is zero, so only setResource on the include runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setRetry(@Nullable com.garrilix.common.network.Retryable Retry) {
        this.mRetry = Retry;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.retry);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeStatus.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        layoutOneIdiom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 0x1 and field 1 sets 0x2, each only for a whole-object change
        // (BR._all); any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeStatus(fieldId);
            case 1 :
                return onChangeLayoutOneIdiom(fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeStatus(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOneIdiom(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter called meanwhile leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Resource resource = mResource;
        com.garrilix.common.network.Retryable retry = mRetry;

        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.includeStatus.setResource(resource);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.includeStatus.setCallback(retry);
        }
        executeBindingsOn(includeStatus);
        // layoutOneIdiom gets no variables from this binding, so this only flushes whatever its
        // own setters scheduled.
        executeBindingsOn(layoutOneIdiom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeStatus
        flag 1 (0x2L): layoutOneIdiom
        flag 2 (0x4L): resource
        flag 3 (0x8L): retry
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
