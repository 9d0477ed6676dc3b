/*
 * Binds one row of the setup list: a LinearLayout root holding a TextView for the item's title and
 * a View that shows only when the red-dot flag is true. Each setter stores its value, sets its
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits under the lock
 * and writes only the views whose inputs changed. The constructor calls invalidateAll, whose bit
 * is in both masks, so the first pass writes every view.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class ItemSetupBindingImpl extends ItemSetupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public ItemSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 views, and slots 0, 1 and 2 of the array are cast below to
        // the root layout, the title text and the dot view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered (count 0), so onFieldChange has nothing to react to
        // and returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared. setRootTag then stores this binding on the root so it
        // can be found from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing replaces any pending bits with 0x4. Both masks in
                // executeBindings include 0x4, so the next pass sets the title and the dot
                // visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell this layout has no such variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garrilix.common.bean.SetupBean.SetupItem) variable);
        }
        else if (BR.showRedDot == variableId) {
            setShowRedDot((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garrilix.common.bean.SetupBean.SetupItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item. requestRebind then schedules the pass that reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setShowRedDot(@Nullable java.lang.Boolean ShowRedDot) {
        this.mShowRedDot = ShowRedDot;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showRedDot);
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
            // Copying and zeroing under the lock means a setter running during the pass marks a
            // fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.SetupBean.SetupItem item = mItem;
        java.lang.Boolean showRedDot = mShowRedDot;
        // 0x5 is the item bit 0x1 plus the invalidate bit 0x4. A null item writes null text.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getTitle() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is the red-dot bit 0x2 plus 0x4. safeUnbox turns null into false, so a null flag
            // hides the dot with GONE and it takes no space.
            this.mboundView2.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(showRedDot)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): showRedDot
        flag 2 (0x4L): null
    flag mapping end*/
}
