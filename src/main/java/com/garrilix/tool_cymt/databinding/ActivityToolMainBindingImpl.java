/*
 * Concrete binding for activity_tool_main that picks the root ConstraintLayout, the ViewPager2 and
 * the bottom navigation bar out of the inflated tree and hands the last two to the abstract
 * parent. One dirty-flag word, guarded by synchronizing on the binding, tracks whether a rebind is
 * pending. invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view. setVariable accepts only the VIEW_MODEL id.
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

public class ActivityToolMainBindingImpl extends ActivityToolMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, and the two ids
        // take slots 1 and 2, which the private constructor reads back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.bottomNavigation, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityToolMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three slots: the root plus the two id-mapped views, so the count must be the
        // highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityToolMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // The root has no entry in sViewsWithIds, so slot 0 is the only way to reach it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then stores this binding on the root so
        // a later lookup on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Once super returns, the field initializer has already set the dirty word to all ones;
        // this call replaces it with the single invalidate-all bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; any nonzero value keeps hasPendingBindings true
                // until executeBindings sets it back to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for VIEW_MODEL; any other id returns false so the caller knows the
        // variable is not part of this layout. A value that is not a ToolMainViewModel throws
        // ClassCastException at the cast.
        if (BR.VIEW_MODEL == variableId) {
            setViewModel((com.garrilix.tool_cymt.viewmodel.ToolMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.tool_cymt.viewmodel.ToolMainViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending state, so hasPendingBindings returns false afterward; no view is
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
