/*
 * Concrete binding for the setup dialog. The constructor takes five views from one tree walk,
 * builds three click callbacks and marks everything dirty. Each of the five setters stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings rewrites the two
 * toggle labels from musicOn and voiceOn when those bits or the full-pass bit are set, and
 * attaches the callbacks only on a full pass. Clicks come back through _internalCallbackOnClick to
 * the current NewSetupDialog.ClickHandler.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogNewSetupBindingImpl extends DialogNewSetupBinding  implements com.garrilix.answerqy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView needs an id slot, at index 4. Slots 0 to 3 are the root and the
        // three TextViews with expressions.
        sViewsWithIds.put(R.id.recycler_view, 4);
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

    public DialogNewSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogNewSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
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
        // Callbacks 1 and 2 drive the music and voice toggles and 3 the close view, matching the
        // cases in _internalCallbackOnClick.
        mCallback2 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-pass bit, one above the five variable bits 0x1 to 0x10. Masks
                // 0x24 and 0x30 include it, so both labels are set on the first pass.
                mDirtyFlags = 0x20L;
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
     * Dispatches by BR id to the five setters. Unknown ids return false, and a value of the wrong
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.garrilix.answerqy.ui.dialog.NewSetupDialog.ClickHandler) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.garrilix.answerqy.ui.dialog.NewSetupDialog) variable);
        }
        else if (BR.musicOn == variableId) {
            setMusicOn((java.lang.Boolean) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource) variable);
        }
        else if (BR.voiceOn == variableId) {
            setVoiceOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garrilix.answerqy.ui.dialog.NewSetupDialog.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.garrilix.answerqy.ui.dialog.NewSetupDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is part of mask 0x24, so the next pass redraws the first toggle's label.
     */
    public void setMusicOn(@Nullable java.lang.Boolean MusicOn) {
        this.mMusicOn = MusicOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.musicOn);
        super.requestRebind();
    }
    public void setResource(@Nullable com.garrilix.common.network.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds mask 0x30, so the next pass redraws the second toggle's label.
     */
    public void setVoiceOn(@Nullable java.lang.Boolean VoiceOn) {
        this.mVoiceOn = VoiceOn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.voiceOn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs after this keeps its bit and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answerqy.ui.dialog.NewSetupDialog.ClickHandler click = mClick;
        com.garrilix.answerqy.ui.dialog.NewSetupDialog dialog = mDialog;
        java.lang.Boolean musicOn = mMusicOn;
        com.garrilix.common.network.Resource resource = mResource;
        java.lang.Boolean voiceOn = mVoiceOn;
        // Example: setMusicOn(true) leaves the flags at 0x4, and 0x4 & 0x24 is non-zero, so the
        // first string is set. safeUnbox maps a null musicOn to false, which gives the second
        // string.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(musicOn) ? "背景音乐：开" : "背景音乐：关");
        }
        // Only a full pass attaches listeners. Replacing the handler later needs no rewiring,
        // because clicks read mClick at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // voiceOn follows the same rule through mask 0x30: true picks the first string, and
            // false or null picks the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(voiceOn) ? "音效：开" : "音效：关");
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null handler makes the click a no-op, and ids outside 1 to 3 match no case.
        switch(sourceId) {
            case 1: {
                com.garrilix.answerqy.ui.dialog.NewSetupDialog.ClickHandler click = mClick;
                if ((click) != (null)) {
                    click.onMusicToggleClick();
                }
                break;
            }
            case 2: {
                com.garrilix.answerqy.ui.dialog.NewSetupDialog.ClickHandler click = mClick;
                if ((click) != (null)) {
                    click.onVoiceToggleClick();
                }
                break;
            }
            case 3: {
                com.garrilix.answerqy.ui.dialog.NewSetupDialog.ClickHandler click = mClick;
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
        flag 2 (0x4L): musicOn
        flag 3 (0x8L): resource
        flag 4 (0x10L): voiceOn
        flag 5 (0x20L): null
    flag mapping end*/
}
