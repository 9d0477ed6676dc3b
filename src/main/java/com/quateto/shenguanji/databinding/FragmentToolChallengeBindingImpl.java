/*
 * Keeps the exam home views in step with a ToolChallengeViewModel and sends the four button clicks
 * to a ClickProxy. Setters and LiveData changes only raise bits in mDirtyFlags and request a
 * rebind. executeBindings later takes the bits, re-reads only the LiveData they name, re-registers
 * observers and writes the texts. The four listeners are created once and attached on the first
 * full pass; each click reads mClick when it happens, so swapping the proxy needs no new pass.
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
 * Binds the exam home: three texts from the view model's LiveData and four exam buttons that call
 * the click proxy.
 */
public class FragmentToolChallengeBindingImpl extends FragmentToolChallengeBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivHead has an id but no expression, so it takes slot 8 after the root and the seven
        // bound views in slots 0 to 7; hence mapBindings gets 9 slots.
        sViewsWithIds.put(R.id.ivHead, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView3 show userName, challengeLevel and challengeHint; mboundView4 to
     * mboundView7 get callbacks 1 to 4, which call beginner, inter, high and king.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentToolChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentToolChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable fields: ids 0, 1 and 2 are the userName, challengeLevel and challengeHint
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the binding tag that mapBindings used to find the view;
        // setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickCallback(this, 1);
        // Each listener's number, 1 to 4, is the sourceId that _internalCallbackOnClick later
        // switches on.
        mCallback2 = new OnClickCallback(this, 2);
        mCallback3 = new OnClickCallback(this, 3);
        mCallback4 = new OnClickCallback(this, 4);
        // Must follow the listener setup, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every mask in executeBindings includes it, so a full pass
                // re-reads all three LiveData and attaches the listeners. For example, 0x20 & 0x31
                // = 0x20, which is non-zero.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id to the typed setters; any id other than click or vm stores nothing
        // and returns false.
        if (com.quateto.shenguanji.BR.click == variableId) {
            setClick((com.quateto.mvvm.ui.fragment.ToolChallengeFragment.ClickProxy) variable);
        }
        else if (com.quateto.shenguanji.BR.vm == variableId) {
            setVm((com.quateto.mvvm.viewmodel.ToolChallengeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.quateto.mvvm.ui.fragment.ToolChallengeFragment.ClickProxy Click) {
        // Bit 0x8 is in none of the masks in executeBindings, so the pass requested here writes
        // nothing. The new proxy takes effect because each click reads mClick at that moment.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Informs observers registered on this binding for BR.click.
        notifyPropertyChanged(com.quateto.shenguanji.BR.click);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.quateto.mvvm.viewmodel.ToolChallengeViewModel Vm) {
        // Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so the next pass re-reads all three
        // LiveData from the new model. A null model unregisters them and clears the three texts.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.quateto.shenguanji.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the slots given to updateLiveDataRegistration: 0 userName, 1 challengeLevel, 2
        // challengeHint. A true result makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmChallengeLevel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmChallengeHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserName(androidx.lifecycle.MutableLiveData<java.lang.String> VmUserName, int fieldId) {
        // LiveData changes are reported with BR._all; any other field id is ignored and returns
        // false.
        if (fieldId == com.quateto.shenguanji.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChallengeLevel(androidx.lifecycle.MutableLiveData<java.lang.String> VmChallengeLevel, int fieldId) {
        if (fieldId == com.quateto.shenguanji.BR._all) {
            synchronized(this) {
                    // Bit 0x2 passes only the 0x32 mask, so only mboundView2 is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChallengeHint(androidx.lifecycle.MutableLiveData<java.lang.String> VmChallengeHint, int fieldId) {
        if (fieldId == com.quateto.shenguanji.BR._all) {
            synchronized(this) {
                    // Bit 0x4 passes only the 0x34 mask, so only mboundView3 is rewritten.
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed under the lock, so a change that arrives mid-pass raises
            // a new bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Reads mVm once, so the whole pass works from one model.
        com.quateto.mvvm.viewmodel.ToolChallengeViewModel vm = mVm;
        java.lang.String vmUserNameGetValue = null;
        java.lang.String vmChallengeLevelGetValue = null;
        java.lang.String vmChallengeHintGetValue = null;

        // 0x37 joins every bit that needs a read from the model; a pass holding only 0x8 skips
        // them all. For example, a userName change sets 0x1, so only the 0x31 block runs, and
        // later only mboundView1 is rewritten.
        if ((dirtyFlags & 0x37L) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<String> vmUserName = null;
                    if (vm != null) {
                        // read vm.userName
                        vmUserName = vm.getUserName();
                    }
                    // Runs even when vm is null. Passing null drops the observer on the old
                    // LiveData in slot 0, and a new LiveData replaces it. Changes reach
                    // onFieldChange only once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, vmUserName);
                    if (vmUserName != null) {
                        // getValue is null until the LiveData holds a value; the text is then
                        // cleared.
                        vmUserNameGetValue = vmUserName.getValue();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<String> vmChallengeLevel = null;
                    if (vm != null) {
                        // read vm.challengeLevel
                        vmChallengeLevel = vm.getChallengeLevel();
                    }
                    updateLiveDataRegistration(1, vmChallengeLevel);
                    if (vmChallengeLevel != null) {
                        vmChallengeLevelGetValue = vmChallengeLevel.getValue();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<String> vmChallengeHint = null;
                    if (vm != null) {
                        // read vm.challengeHint
                        vmChallengeHint = vm.getChallengeHint();
                    }
                    updateLiveDataRegistration(2, vmChallengeHint);
                    if (vmChallengeHint != null) {
                        vmChallengeHintGetValue = vmChallengeHint.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the shown text already matches.
            TextViewBindingAdapter.setText(this.mboundView1, vmUserNameGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmChallengeLevelGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmChallengeHintGetValue);
        }
        // Only a full invalidation sets 0x20; after that the listeners stay attached, as nothing
        // here removes them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.quateto.mvvm.ui.fragment.ToolChallengeFragment.ClickProxy click = mClick;
        // A click before setClick, or after setClick(null), does nothing.
        if (click == null) {
            return;
        }
        // An id outside 1 to 4 matches no case and calls nothing.
        switch(sourceId) {
            case 1: {
                click.beginner();
                break;
            }
            case 2: {
                click.inter();
                break;
            }
            case 3: {
                click.high();
                break;
            }
            case 4: {
                click.king();
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userName
        flag 1 (0x2L): vm.challengeLevel
        flag 2 (0x4L): vm.challengeHint
        flag 3 (0x8L): click
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
