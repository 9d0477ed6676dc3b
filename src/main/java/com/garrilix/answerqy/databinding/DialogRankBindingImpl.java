/*
 * Connects the rank dialog layout to its bindable values. Two tab text views are marked selected
 * according to type, one text view shows the user's name, and three click listeners forward to the
 * ClickProxy. Shared state is the mDirtyFlags bitmask, guarded by synchronized(this). Bits 0x1 to
 * 0x20 belong to the six variables in setter order, and 0x40 marks a full rebind. Setters and
 * invalidateAll set bits and request a rebind. executeBindings then takes and clears the bits and
 * applies each step only when its mask overlaps them, so a type change reselects the tabs without
 * touching listeners or text.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogRankBindingImpl extends DialogRankBinding  implements com.garrilix.answerqy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 13 hold the views with ids. Slots 0 to 4 hold the root and four text views
        // without ids, which gives the 14 slots requested from mapBindings.
        sViewsWithIds.put(R.id.gp_rank, 5);
        sViewsWithIds.put(R.id.second_view, 6);
        sViewsWithIds.put(R.id.first_view, 7);
        sViewsWithIds.put(R.id.third_view, 8);
        sViewsWithIds.put(R.id.tv_no_data, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.cl_personal, 12);
        sViewsWithIds.put(R.id.tv_pass, 13);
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
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the highest slot, 13, plus one. Adding a view with an id beyond it would
        // need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order rather than slot order. For
        // example, clPersonal is slot 12 and firstView is slot 7, so a wrong index would cast the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (com.garrilix.answerqy.ui.customview.FirstThreeView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[10]
            , (com.garrilix.answerqy.ui.customview.FirstThreeView) bindings[6]
            , (com.garrilix.answerqy.ui.customview.FirstThreeView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 belongs to no variable. Every masked branch in executeBindings includes
                // it, so an invalidation reapplies selection, the name and all three listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Checks the ids one after another and returns false for any id not listed. A value of the
        // wrong type throws ClassCastException at its cast.
        if (BR.click == variableId) {
            setClick((com.garrilix.answerqy.ui.dialog.RankDialog.ClickProxy) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.garrilix.answerqy.ui.dialog.RankDialog) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.userRank == variableId) {
            setUserRank((com.garrilix.common.bean.NewRankBean.RankItemBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answerqy.viewmodel.AnswerHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garrilix.answerqy.ui.dialog.RankDialog.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is recorded, but no branch in executeBindings tests it, because the proxy is
            // read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.garrilix.answerqy.ui.dialog.RankDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    public void setResource(@Nullable com.garrilix.common.network.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x8 makes the next pass recompute which tab is selected.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    public void setUserRank(@Nullable com.garrilix.common.bean.NewRankBean.RankItemBean UserRank) {
        this.mUserRank = UserRank;
        synchronized(this) {
            // Bit 0x10 makes the next pass refresh the name text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userRank);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.garrilix.answerqy.viewmodel.AnswerHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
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
            // Taking and clearing the bits under the lock keeps a setter that runs mid-pass from
            // being lost; its bit waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answerqy.ui.dialog.RankDialog.ClickProxy click = mClick;
        com.garrilix.answerqy.ui.dialog.RankDialog dialog = mDialog;
        com.garrilix.common.network.Resource resource = mResource;
        java.lang.Integer type = mType;
        com.garrilix.common.bean.NewRankBean.RankItemBean userRank = mUserRank;
        com.garrilix.answerqy.viewmodel.AnswerHomeViewModel viewModel = mViewModel;
        // The mask 0x48 is the type bit 0x8 plus the rebind bit 0x40. Example: setType(1) leaves
        // the flags at 0x8, so slot 1 becomes unselected here and slot 2 becomes selected below.
        // The 0x40 listener branches are skipped because 0x8 & 0x40 is 0. A null type, or a value
        // like 2, leaves both tabs unselected.
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView1.setSelected(type != null && type == 0);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView2.setSelected(type != null && type == 1);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView2.setOnClickListener(mCallback2);
        }
        // The mask 0x50 is the userRank bit 0x10 plus 0x40. If userRank is null, null is passed as
        // the text instead of calling getUname.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userRank != null ? userRank.getUname() : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView4.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 3 come from the listeners made in the constructor, and any other id matches no
        // case. Each case rereads mClick and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                com.garrilix.answerqy.ui.dialog.RankDialog.ClickProxy click = mClick;
                if ((click) != (null)) {
                    click.onLevelTabClick();
                }
                break;
            }
            case 2: {
                com.garrilix.answerqy.ui.dialog.RankDialog.ClickProxy click = mClick;
                if ((click) != (null)) {
                    click.onGoldTabClick();
                }
                break;
            }
            case 3: {
                com.garrilix.answerqy.ui.dialog.RankDialog.ClickProxy click = mClick;
                if ((click) != (null)) {
                    click.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): dialog
        flag 2 (0x4L): resource
        flag 3 (0x8L): type
        flag 4 (0x10L): userRank
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
