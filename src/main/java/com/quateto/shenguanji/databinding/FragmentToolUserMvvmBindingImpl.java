/*
 * Binds the user page by tracking pending changes as bits in mDirtyFlags. setHead, setVm and the
 * three LiveData callbacks set bits under the object lock and request a rebind. executeBindings
 * takes and clears the bits, re-reads userName, levelName and buildInfo from mVm, re-registers
 * their observers and sets the three TextViews. The avatar's listener is attached only on a full
 * invalidation; each tap forwards to whatever mHead holds at that moment.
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
 * Binds the user page: name, level and build texts from the view model's LiveData, and the
 * avatar, whose taps go to the head handler.
 */
public class FragmentToolUserMvvmBindingImpl extends FragmentToolUserMvvmBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container is found by id, at slot 5. Slots 0 to 4 are tagged views, with
        // heardIcon at 1.
        sViewsWithIds.put(R.id.ll_container, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentToolUserMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the avatar, three texts and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentToolUserMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The avatar at slot 1 is bound by expression and also handed to the base class as
        // heardIcon; 3 is the observed LiveData count.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.heardIcon.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 sits inside 0x31, 0x32 and 0x34, so this one bit refreshes all three texts
                // and also attaches the avatar listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a requested pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids not declared in this layout. A value of the wrong type for head or
        // vm fails at the cast.
        if (com.quateto.shenguanji.BR.head == variableId) {
            setHead((com.quateto.mvvm.ui.fragment.ToolUserMvvmFragment.HeadClickHandler) variable);
        }
        else if (com.quateto.shenguanji.BR.vm == variableId) {
            setVm((com.quateto.mvvm.viewmodel.ToolUserMvvmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHead(@Nullable com.quateto.mvvm.ui.fragment.ToolUserMvvmFragment.HeadClickHandler Head) {
        this.mHead = Head;
        synchronized(this) {
            // No mask in executeBindings contains 0x8, so setting head changes nothing on screen;
            // a tap reads mHead at that moment.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.quateto.shenguanji.BR.head);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.quateto.mvvm.viewmodel.ToolUserMvvmViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 reaches every text mask (for example, 0x10 & 0x34 = 0x10), so a new view model
            // re-reads and re-observes all three LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.quateto.shenguanji.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids 0 to 2 match the slots registered for userName, levelName and buildInfo.
                return onChangeVmUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLevelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmBuildInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserName(androidx.lifecycle.MutableLiveData<java.lang.String> VmUserName, int fieldId) {
        // Returning true asks the base class for a rebind. Only BR._all counts; other ids are
        // ignored.
        if (fieldId == com.quateto.shenguanji.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLevelName(androidx.lifecycle.MutableLiveData<java.lang.String> VmLevelName, int fieldId) {
        if (fieldId == com.quateto.shenguanji.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBuildInfo(androidx.lifecycle.MutableLiveData<java.lang.String> VmBuildInfo, int fieldId) {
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
            // The snapshot and reset happen under the lock, so a change arriving mid-pass sets new
            // bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quateto.mvvm.viewmodel.ToolUserMvvmViewModel vm = mVm;
        java.lang.String vmUserNameGetValue = null;
        java.lang.String vmLevelNameGetValue = null;
        java.lang.String vmBuildInfoGetValue = null;

        // Skips all reads when only 0x8 is set, because 0x37 excludes that bit.
        if ((dirtyFlags & 0x37L) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<String> vmUserName = null;
                    if (vm != null) {
                        // read vm.userName
                        vmUserName = vm.getUserName();
                    }
                    // Switches slot 0's observer to the current LiveData, releasing any previous
                    // one; null stops observing. Changes are only delivered once a LifecycleOwner
                    // is set on the binding.
                    updateLiveDataRegistration(0, vmUserName);
                    if (vmUserName != null) {
                        // The value stays null until one is set, which leaves the name text empty.
                        vmUserNameGetValue = vmUserName.getValue();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<String> vmLevelName = null;
                    if (vm != null) {
                        // read vm.levelName
                        vmLevelName = vm.getLevelName();
                    }
                    // Mask 0x32 combines levelName 0x2, vm 0x10 and full refresh 0x20.
                    updateLiveDataRegistration(1, vmLevelName);
                    if (vmLevelName != null) {
                        vmLevelNameGetValue = vmLevelName.getValue();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<String> vmBuildInfo = null;
                    if (vm != null) {
                        // read vm.buildInfo
                        vmBuildInfo = vm.getBuildInfo();
                    }
                    updateLiveDataRegistration(2, vmBuildInfo);
                    if (vmBuildInfo != null) {
                        vmBuildInfoGetValue = vmBuildInfo.getValue();
                    }
                }
        }
        // Writes use the same masks as the reads, so a text whose inputs did not change keeps its
        // current content.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmUserNameGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmLevelNameGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, vmBuildInfoGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is set only on full invalidation and then stays on the avatar.
            this.heardIcon.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // head
        com.quateto.mvvm.ui.fragment.ToolUserMvvmFragment.HeadClickHandler head = mHead;
        // mHead is read into a local once so the check and the call agree. A tap with no handler
        // is ignored.
        if (head == null) {
            return;
        }
        head.onHeadClick();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userName
        flag 1 (0x2L): vm.levelName
        flag 2 (0x4L): vm.buildInfo
        flag 3 (0x8L): head
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
