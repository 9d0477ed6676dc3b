/*
 * Keeps a bit set of pending changes and rewrites only the views whose inputs changed. Setters and
 * LiveData callbacks OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings then snapshots and clears the flags, re-reads and re-observes the three LiveData
 * strings from mVm, and writes the matching TextViews. The back icon's listener is attached on a
 * full invalidation and looks up mClick only when tapped.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quateto.shenguanji.R;

import unnamed.OnClickCallback;

/**
 * Binds the exam in play: the exam's name, question number and meaning from the view model's
 * LiveData, and back, which calls the click handler.
 */
public class FragmentToolStartChallengeBindingImpl extends FragmentToolStartChallengeBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. The number is the slot each takes in
        // the array from mapBindings, after the tagged views 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvEnterAnswer, 5);
        sViewsWithIds.put(R.id.rvAnswerWord, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentToolStartChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, four tagged views, and the two lists found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentToolStartChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed LiveData fields, matching local ids 0 to 2 in onFieldChange
        // and executeBindings.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickCallback(this, 1);
        // Sets the full-refresh flag, so the first pass fills every text and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x20 is part of every mask in
                // executeBindings. For example, 0x20 & 0x31 = 0x20, so the tip is re-read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.quateto.shenguanji.BR.click == variableId) {
            setClick((com.quateto.mvvm.ui.fragment.ToolStartChallengeFragment.BackClickHandler) variable);
        }
        else if (com.quateto.shenguanji.BR.vm == variableId) {
            setVm((com.quateto.mvvm.viewmodel.ToolStartChallengeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.quateto.mvvm.ui.fragment.ToolStartChallengeFragment.BackClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings, so a new handler changes no view; the
            // click callback reads mClick when a tap happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.quateto.shenguanji.BR.click);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.quateto.mvvm.viewmodel.ToolStartChallengeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 lies in 0x31, 0x32 and 0x34, so a new view model makes all three LiveData
            // reads and registrations run again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.quateto.shenguanji.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmChallengeTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmChallengeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmChallengeStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmChallengeTip(androidx.lifecycle.MutableLiveData<java.lang.String> VmChallengeTip, int fieldId) {
        // Returning true makes the base class request a rebind. Only a whole-value change
        // (BR._all) does that; any other field id returns false.
        if (fieldId == com.quateto.shenguanji.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChallengeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmChallengeTitle, int fieldId) {
        if (fieldId == com.quateto.shenguanji.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChallengeStatus(androidx.lifecycle.MutableLiveData<java.lang.String> VmChallengeStatus, int fieldId) {
        if (fieldId == com.quateto.shenguanji.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen under the lock, so a change that lands during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quateto.mvvm.viewmodel.ToolStartChallengeViewModel vm = mVm;
        java.lang.String vmChallengeTipGetValue = null;
        java.lang.String vmChallengeTitleGetValue = null;
        java.lang.String vmChallengeStatusGetValue = null;

        // 0x37 is the union of the three text masks, so the reads below are skipped when only the
        // click bit 0x8 is set.
        if ((dirtyFlags & 0x37L) != 0) {
                // 0x31 combines the tip bit 0x1, the mVm bit 0x10 and the full-refresh bit 0x20.
                if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<String> vmChallengeTip = null;
                    if (vm != null) {
                        // read vm.challengeTip
                        vmChallengeTip = vm.getChallengeTip();
                    }
                    // Moves slot 0's observer to the current LiveData and drops the one held for a
                    // previous view model; null leaves the slot unobserved. Updates only arrive
                    // once a LifecycleOwner is set on the binding.
                    updateLiveDataRegistration(0, vmChallengeTip);
                    if (vmChallengeTip != null) {
                        // getValue may be null before any value is set, and that null is passed on
                        // to the TextView.
                        vmChallengeTipGetValue = vmChallengeTip.getValue();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<String> vmChallengeTitle = null;
                    if (vm != null) {
                        // read vm.challengeTitle
                        vmChallengeTitle = vm.getChallengeTitle();
                    }
                    updateLiveDataRegistration(1, vmChallengeTitle);
                    if (vmChallengeTitle != null) {
                        vmChallengeTitleGetValue = vmChallengeTitle.getValue();
                    }
                }
                // Same pattern with mask 0x34: the status bit 0x4 plus the view-model and
                // full-refresh bits, observed in slot 2.
                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<String> vmChallengeStatus = null;
                    if (vm != null) {
                        // read vm.challengeStatus
                        vmChallengeStatus = vm.getChallengeStatus();
                    }
                    updateLiveDataRegistration(2, vmChallengeStatus);
                    if (vmChallengeStatus != null) {
                        vmChallengeStatusGetValue = vmChallengeStatus.getValue();
                    }
                }
        }
        // Each text is written under the same mask that guarded its read, so a skipped read never
        // overwrites a view with null.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmChallengeTipGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmChallengeTitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, vmChallengeStatusGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.quateto.mvvm.ui.fragment.ToolStartChallengeFragment.BackClickHandler click = mClick;
        // mClick is copied to a local once, so the check and the call see the same reference. With
        // no handler set, the tap is ignored.
        if (click == null) {
            return;
        }
        click.closeActivity();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.challengeTip
        flag 1 (0x2L): vm.challengeTitle
        flag 2 (0x4L): vm.challengeStatus
        flag 3 (0x8L): click
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
