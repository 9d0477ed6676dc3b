/*
 * Implements the user-collect binding by pushing a Retryable load state and a Resource user into
 * an included default-page binding. The setters set a dirty bit and request a rebind.
 * executeBindings reads and clears the bits under the object's lock and forwards only the changed
 * values, then executes the included binding. A whole-object change of the default page is tracked
 * as its own bit. invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to the
 * include.
 */
package com.garrilix.tool_cymt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cymt.R;

public class FragmentToolUserCollectBindingImpl extends FragmentToolUserCollectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. Slot 1, a FrameLayout, hosts the default page include at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_default_page"},
            new int[] {2},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Views with ids but no expressions take indices 3 to 7. Those indices line up with the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 3);
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.smart_refresh_layout, 6);
        sViewsWithIds.put(R.id.rv_idiom, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentToolUserCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 8-entry array from the root view before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentToolUserCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the default page, which is local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            );
        setContainedBinding(this.defaultPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include's host FrameLayout is kept so its tag can be cleared like the root's.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial bit. It appears in both masks of executeBindings (0xa and
                // 0xc), so the next pass sets both values.
                mDirtyFlags = 0x8L;
        }
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding or the included default page has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false and change nothing.
        if (com.garrilix.tool_cymt.BR.loadState == variableId) {
            setLoadState((com.garrilix.common.network.Retryable) variable);
        }
        else if (com.garrilix.tool_cymt.BR.user == variableId) {
            setUser((com.garrilix.common.network.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadState(@Nullable com.garrilix.common.network.Retryable LoadState) {
        this.mLoadState = LoadState;
        synchronized(this) {
            // Bit 0x2 marks the load state for the callback step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.garrilix.tool_cymt.BR.loadState);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.garrilix.common.network.Resource User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x4 marks the user for the resource step.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.garrilix.tool_cymt.BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPageInput, int fieldId) {
        // Only a whole-object change sets bit 0x1. Single-property changes are reported as
        // unhandled.
        if (fieldId == com.garrilix.tool_cymt.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared atomically, so setters racing with this pass leave bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Retryable loadState = mLoadState;
        com.garrilix.common.network.Resource user = mUser;

        // 0xa is the load-state bit 0x2 plus the initial bit 0x8. For example, after only setUser
        // the flags are 0x4, which gives 0x4 & 0xa = 0, so the callback is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            this.defaultPage.setCallback(loadState);
        }
        // 0xc is the user bit 0x4 plus the initial bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            this.defaultPage.setResource(user);
        }
        // Runs after the values above are set, so the default page shows them in this pass.
        executeBindingsOn(defaultPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultPage
        flag 1 (0x2L): loadState
        flag 2 (0x4L): user
        flag 3 (0x8L): null
    flag mapping end*/
}
