/*
 * Implements the user energy binding. It maps twelve slots, where slot 1 is a FrameLayout that
 * hosts the included default-page layout, whose binding fills slot 4. mDirtyFlags uses 0x1 for
 * clickListener, 0x2 for resource and 0x4 as the full-setup bit. One pass attaches three click
 * listeners on setup, passes the resource to the included binding on setup or when it changes, and
 * then runs the included binding's own pending work. Invalidation, pending checks and the
 * lifecycle owner all reach the included binding as well.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogUserEnergyBindingImpl extends DialogUserEnergyBinding  implements com.garrilix.answerqy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the twelve binding slots. setIncludes(1, ...) says the
        // layout_default_page include sits inside the view at index 1, and its binding goes into
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"layout_default_page"},
            new int[] {4},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        // Slot indexes for id'd views, 5 to 11. The constructor casts each slot to the matching
        // field, so both must change together.
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.tv_count_down, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.tv_free_content, 8);
        sViewsWithIds.put(R.id.btn_video, 9);
        sViewsWithIds.put(R.id.tv_video_num, 10);
        sViewsWithIds.put(R.id.ad_container, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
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

    public DialogUserEnergyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve matches the IncludedLayouts size and the highest slot, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogUserEnergyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.contentBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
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
                // Only 0x4 is set, but the resource step tests 0x6, so a full invalidation still
                // passes the resource down.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its views are fully rebound rather than only
        // the parent's.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, even when this binding's
        // own bits are clear.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell that nothing was stored.
        if (BR.clickListener == variableId) {
            setClickListener((com.garrilix.answerqy.ui.dialog.UserEnergyDialog.EnergyClickListener) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.garrilix.answerqy.ui.dialog.UserEnergyDialog.EnergyClickListener ClickListener) {
        // Bit 0x1 updates no view. Clicks read mClickListener when they fire, so the new listener
        // applies at once.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setResource(@Nullable com.garrilix.common.network.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x2 makes the next pass call contentBinding.setResource with this value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner; without this call it would have none.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during the pass
            // sets bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answerqy.ui.dialog.UserEnergyDialog.EnergyClickListener clickListener = mClickListener;
        com.garrilix.common.network.Resource resource = mResource;
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnVideo.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback2);
        }
        // 0x6 is 0x2 plus 0x4. After setResource alone (0x2) the test passes; after
        // setClickListener alone (0x1), 0x1 & 0x6 is 0, so the step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentBinding.setResource(resource);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback3);
        }
        // Runs the included binding's pending work in this same pass, right after the resource was
        // handed to it.
        executeBindingsOn(contentBinding);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.garrilix.answerqy.ui.dialog.UserEnergyDialog.EnergyClickListener clickListener = mClickListener;
                // With no listener set, the click does nothing.
                if ((clickListener) != (null)) {
                    clickListener.onVideoClick();
                }
                break;
            }
            case 2: {
                com.garrilix.answerqy.ui.dialog.UserEnergyDialog.EnergyClickListener clickListener = mClickListener;
                if ((clickListener) != (null)) {
                    clickListener.onLuckyDrawClick();
                }
                break;
            }
            case 3: {
                com.garrilix.answerqy.ui.dialog.UserEnergyDialog.EnergyClickListener clickListener = mClickListener;
                if ((clickListener) != (null)) {
                    clickListener.onDismissClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
