/*
 * Keeps the item's text in step with its IdiomItem. setIdiomItem stores the item, raises dirty bit
 * 0x1 and asks for a rebind; executeBindings later joins the item's four words into the single
 * text view. Bit 0x2 stands for a full refresh, and the constructor's invalidateAll sets it, so
 * the first pass also writes the text. The views are found through their binding tags, which the
 * constructor then clears.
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
 * Shows the idiom's four characters in one text.
 */
public class ItemDictionaryIdiomBindingImpl extends ItemDictionaryIdiomBinding {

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
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemDictionaryIdiomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the FrameLayout root at index 0 and the text view at index 1, both matched by
        // tag because no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDictionaryIdiomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Lets generic code set the item through its BR id; any other id returns false and leaves
        // the binding untouched.
        if (BR.idiomItem == variableId) {
            setIdiomItem((com.garrilix.common.bean.IdiomItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdiomItem(@Nullable com.garrilix.common.bean.IdiomItem IdiomItem) {
        this.mIdiomItem = IdiomItem;
        synchronized(this) {
            // Using OR keeps a pending full-refresh bit, so both paths reach the same text update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.idiomItem);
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
            // Flags are read and cleared under the lock, so a setter that runs on another thread
            // during the pass marks the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.IdiomItem idiomItem = mIdiomItem;
        java.lang.String idiomItemWord1IdiomItemWord2IdiomItemWord3IdiomItemWord4 = null;

        // The mask 0x3 covers both the item change and a full refresh. For example, a new item
        // gives flags 0x1, and 0x1 & 0x3 is nonzero, so the text is rebuilt from word1 through
        // word4 in that order.
        if ((dirtyFlags & 0x3L) != 0) {

                if (idiomItem != null) {
                    // read idiomItem.word1 + idiomItem.word2 + idiomItem.word3 + idiomItem.word4
                    idiomItemWord1IdiomItemWord2IdiomItemWord3IdiomItemWord4 = ((idiomItem.getWord1()) + (idiomItem.getWord2())) + (idiomItem.getWord3()) + (idiomItem.getWord4());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, idiomItemWord1IdiomItemWord2IdiomItemWord3IdiomItemWord4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idiomItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
