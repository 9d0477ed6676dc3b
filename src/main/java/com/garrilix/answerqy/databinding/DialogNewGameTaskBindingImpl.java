/*
 * Concrete binding for the game task dialog. The constructor takes eight views from one tree walk,
 * builds three click callbacks and marks everything dirty. Each setter stores its variable, sets
 * its own bit in mDirtyFlags and asks for a rebind. executeBindings turns type into the selected
 * state of the two tab TextViews and attaches the callbacks only on a full pass. Clicks return
 * through _internalCallbackOnClick to the current GameTaskDialog.ClickHandler.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogNewGameTaskBindingImpl extends DialogNewGameTaskBinding  implements com.garrilix.answerqy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 hold the views found by id. Slots 0 to 3 are the root and the three
        // TextViews that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_newer_red_dot, 4);
        sViewsWithIds.put(R.id.iv_grow_red_dot, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogNewGameTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, filled by a single walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogNewGameTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These follow the id map, not the parameter order: the grow dot is slot 5 and the newer
        // dot is slot 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 1);
        // Callback 1 drives the first tab, 2 the second tab and 3 the close view, matching the
        // cases in _internalCallbackOnClick.
        mCallback2 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-pass flag. Only this bit triggers listener wiring, and it
                // also re-evaluates the selected state of both tabs.
                mDirtyFlags = 0x10L;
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

    /**
     * Dispatches by BR id to the four setters and returns false for ids this layout does not
     * declare. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answerqy.viewmodel.AnswerHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter owns one bit: clickHandler 0x1, resource 0x2, type 0x4 and viewModel 0x8.
     */
    public void setClickHandler(@Nullable com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setResource(@Nullable com.garrilix.common.network.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is part of mask 0x14, so changing type re-evaluates both tabs' selected state on the
     * next pass.
     */
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.garrilix.answerqy.viewmodel.AnswerHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Copy and clear under the lock, so a setter racing this pass keeps its bit for the
            // following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler clickHandler = mClickHandler;
        com.garrilix.common.network.Resource resource = mResource;
        java.lang.Integer type = mType;
        com.garrilix.answerqy.viewmodel.AnswerHomeViewModel viewModel = mViewModel;
        // Example: setType(2) leaves the flags at 0x4, and 0x4 & 0x14 is non-zero, so this view is
        // set unselected and the second tab selected. The null check runs before the comparison,
        // so a null type unselects both tabs without unboxing.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView1.setSelected(type != null && type == 1);
        }
        // Listeners are set only on a full pass. A handler swapped in later needs no rewiring,
        // because clicks read mClickHandler when they happen.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView2.setSelected(type != null && type == 2);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null handler turns the click into a no-op, and sourceIds other than 1 to 3 do nothing.
        switch(sourceId) {
            case 1: {
                com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler clickHandler = mClickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onNewerTabClick();
                }
                break;
            }
            case 2: {
                com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler clickHandler = mClickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onGrowTabClick();
                }
                break;
            }
            case 3: {
                com.garrilix.answerqy.ui.dialog.GameTaskDialog.ClickHandler clickHandler = mClickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): resource
        flag 2 (0x4L): type
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
