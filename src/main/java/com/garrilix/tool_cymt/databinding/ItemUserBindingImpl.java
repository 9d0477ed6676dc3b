/*
 * Shows an AboutList entry's text in tvText. setAboutList stores the entry, sets dirty bit 0x1 and
 * requests a rebind; executeBindings later reads the entry's text and hands it to
 * TextViewBindingAdapter. Bit 0x2 is the full-refresh flag placed by the constructor's
 * invalidateAll, so the first pass runs even with no entry. The root and tvText are located by
 * binding tags, which the constructor clears after mapping.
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
 * Shows the menu entry's text in tvText.
 */
public class ItemUserBindingImpl extends ItemUserBinding {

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
    private final android.widget.FrameLayout mboundView0;

    public ItemUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the FrameLayout root and tvText, both matched by tag because no ids are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Lets generic code set the entry by its BR id; other ids return false.
        if (BR.aboutList == variableId) {
            setAboutList((com.garrilix.common.bean.ToolUserBean.Result.AboutList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutList(@Nullable com.garrilix.common.bean.ToolUserBean.Result.AboutList AboutList) {
        this.mAboutList = AboutList;
        synchronized(this) {
            // Using OR keeps any full-refresh bit already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.aboutList);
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
            // The flags are copied and zeroed under the lock, so a change made during the pass
            // sets a fresh bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.ToolUserBean.Result.AboutList aboutList = mAboutList;
        java.lang.String aboutListText = null;

        // Both the entry bit 0x1 and the full-refresh bit 0x2 pass this mask, so either a new
        // entry or invalidateAll rebuilds the text.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null entry leaves the text null, so tvText is emptied rather than keeping its
                // previous text.
                if (aboutList != null) {
                    // read aboutList.text
                    aboutListText = aboutList.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, aboutListText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutList
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
