/*
 * Concrete binding for tool_fragment_mine that shows the view model's userName and versionText
 * LiveData in two TextViews, and routes clicks on two other TextViews to the ClickHandler's
 * openCollectPage and submitFeedback. mDirtyFlags holds five bits: 0 and 1 for the two LiveData, 2
 * for the click handler, 3 for the view model and 4 for full invalidation. Setters and LiveData
 * changes set bits and request a rebind. executeBindings takes the bits, re-reads only the
 * matching LiveData and updates only the matching views. The click listeners are attached once and
 * look up the handler at click time.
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
 * Shows vm.userName and vm.versionText; binding_3 opens the collection and binding_4 the feedback page
 * through the click handler.
 */
public class ToolFragmentMineBindingImpl extends ToolFragmentMineBinding implements unnamed.OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two id-mapped views take slots 5 and 6, after the root at 0 and the four tagged text
        // views at 1 to 4, so the array needs 7 slots.
        sViewsWithIds.put(R.id.flTranslucent, 5);
        sViewsWithIds.put(R.id.rvSetting, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvUserName;
    @NonNull
    private final android.widget.TextView tvVersion;
    @NonNull
    private final android.widget.TextView tvCollect;
    @NonNull
    private final android.widget.TextView tvFeedback;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ToolFragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each LiveData; registration ids 0 and 1 must stay below this
        // count.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[1];
        this.tvUserName.setTag(null);
        this.tvVersion = (android.widget.TextView) bindings[2];
        this.tvVersion.setTag(null);
        this.tvCollect = (android.widget.TextView) bindings[3];
        this.tvCollect.setTag(null);
        this.tvFeedback = (android.widget.TextView) bindings[4];
        this.tvFeedback.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.OnClickCallback(this, 1);
        // The numbers 1 and 2 select case 1 (collect) and case 2 (feedback) in
        // _internalCallbackOnClick.
        mCallback2 = new unnamed.OnClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initializer with bit 4 alone, which every mask in
                // executeBindings includes, so the first pass reads both texts and attaches both
                // listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.garrilix.tool_cymt.fragment.ToolMineFragment.ClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            // Unknown ids return false without storing anything; a wrong object type for a known
            // id fails the cast.
            setVm((com.garrilix.tool_cymt.viewmodel.ToolXiaoMiUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.tool_cymt.fragment.ToolMineFragment.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 2 (0x4) is in no mask, so a pass caused only by this setter writes nothing.
            // Clicks still reach the new handler because it is read at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.garrilix.tool_cymt.viewmodel.ToolXiaoMiUserViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 3 (0x8) is in both text masks, so a new view model makes both LiveData be
            // fetched and re-observed again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is userName and case 1 is versionText, the ids they are registered under in
        // executeBindings; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserName(fieldId);
            case 1 :
                return onChangeVmVersionText(fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserName(int fieldId) {
        // Only an all-fields notification sets bit 0; returning true makes the base class schedule
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVersionText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUserName = null;
        java.lang.String vmUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVersionText = null;
        java.lang.String vmVersionTextGetValue = null;
        com.garrilix.tool_cymt.viewmodel.ToolXiaoMiUserViewModel vm = mVm;

        // 0x1b is bits 0, 1, 3 and 4. A pass caused only by setClick (0x4) skips both reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is userName's bit 0 plus the view-model and full bits. Example: a versionText
            // change sets 0x2, 0x2 & 0x19 is 0, so userName is neither read nor rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.userName
                        vmUserName = vm.getUserName();
                    }
                    // This observes the current userName LiveData under id 0, or stops observing
                    // when vm or its LiveData is null.
                    updateLiveDataRegistration(0, vmUserName);


                    if (vmUserName != null) {
                        // read vm.userName.getValue()
                        vmUserNameGetValue = vmUserName.getValue();
                    }
            }
            // 0x1a is versionText's bit 1 plus the view-model and full bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.versionText
                        vmVersionText = vm.getVersionText();
                    }
                    updateLiveDataRegistration(1, vmVersionText);


                    if (vmVersionText != null) {
                        // read vm.versionText.getValue()
                        vmVersionTextGetValue = vmVersionText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.tvCollect.setOnClickListener(mCallback1);
            this.tvFeedback.setOnClickListener(mCallback2);
        }
        // This repeats the read mask, so the text is only written when it was just read; otherwise
        // tvUserName keeps its text.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmUserNameGetValue);
        }
        // A null vm, LiveData or value writes null to tvVersion.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, vmVersionTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 1 comes from mCallback1 on tvCollect; a null handler makes the click do
            // nothing.
            case 1: {
                // localize variables for thread safety
                // click
                com.garrilix.tool_cymt.fragment.ToolMineFragment.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.openCollectPage();
                }
                break;
            }
            // Case 2 comes from mCallback2 on tvFeedback, and it has the same null check as case
            // 1.
            case 2: {
                // localize variables for thread safety
                // click
                com.garrilix.tool_cymt.fragment.ToolMineFragment.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.submitFeedback();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VmUserName
        flag 1 (0x2L): VmVersionText
        flag 2 (0x4L): click
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
