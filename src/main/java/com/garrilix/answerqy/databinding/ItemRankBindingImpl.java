/*
 * Concrete binding for item_rank that writes both variables into text views. mapBindings fills
 * four slots: the root at 0, two TextViews at 1 and 2 placed by their layout markers rather than
 * by ids, and tv_value at 3 from the table. Three dirty bits are kept: 0x1 for item, 0x2 for rank
 * and 0x4 for a full invalidation. The setters and invalidateAll set bits and request a rebind,
 * and executeBindings then updates only the views whose bits are set.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class ItemRankBindingImpl extends ItemRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_value has an id entry; slots 1 and 2 hold the views that receive the variables.
        sViewsWithIds.put(R.id.tv_value, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing these tags removes the markers that mapBindings used to place the views.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set alone, but both masks in executeBindings include it, so a full pass
                // rewrites both texts.
                mDirtyFlags = 0x4L;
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
        // Each BR id is routed to its own setter; a value of the wrong type fails the cast.
        if (BR.item == variableId) {
            setItem((com.garrilix.common.bean.NewRankBean.RankItemBean) variable);
        }
        else if (BR.rank == variableId) {
            setRank((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garrilix.common.bean.NewRankBean.RankItemBean Item) {
        // The field is written before bit 0x1 is set, so the pass sees the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setRank(@Nullable java.lang.Integer Rank) {
        // Bit 0x2 marks only the rank text for rewriting.
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rank);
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
        com.garrilix.common.bean.NewRankBean.RankItemBean item = mItem;
        java.lang.Integer rank = mRank;
        // Mask 0x6 covers rank or a full invalidation. For example, after only setRank(3) the
        // flags are 0x2: 0x2 & 0x6 is non-zero, so the first view shows 3, while 0x2 & 0x5 is 0
        // and the name view keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null rank goes to String.valueOf(Object), which produces the four letters null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, String.valueOf(rank));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 covers item or a full invalidation; a null item passes null text, which
            // leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getUname() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): rank
        flag 2 (0x4L): null
    flag mapping end*/
}
