/*
 * Implements the users-screen binding. The constructor maps the tree into 12 slots, clears marker
 * tags on the bound views and schedules a full bind. The Resource, Retryable and head URL setters
 * each set a dirty bit and request a rebind, while the default page include reports its changes
 * through onFieldChange. executeBindings takes and clears the bits, pushes Retryable and Resource
 * into the include and loads the avatar from the URL. On a full bind it also fills the three fixed
 * texts, and it ends by running the include's own bindings.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.tool_cymt.BR;

import unnamed.AppVersion;
import unnamed.BuildInfo;
import unnamed.ImageLoader;

public class FragmentToolXiaomiUsersBindingImpl extends FragmentToolXiaomiUsersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 contains the layout_default_page include, whose binding lands at index 6. Indexes
        // 2 to 5 hold the avatar and the three texts that carry expressions.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_default_page"},
            new int[] {6},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Views with an id but no expression go to indexes 7 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.fl_status_bar, 7);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_tab_title, 8);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.cl_main, 9);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.v_head_bg, 10);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.rv_list, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flags: 0x1 layoutDefaultPage, 0x2 headUrl, 0x4 retryable, 0x8 resource, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentToolXiaomiUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root NestedScrollView, passed as scrollView. The local field count 1 is the
     * single observed include, which is localFieldId 0 in onFieldChange.
     */
    private FragmentToolXiaomiUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        setContainedBinding(this.layoutDefaultPage);
        // Views with expressions have their lookup tags cleared once they are captured.
        this.ivAvatar.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        this.tvAppName.setTag(null);
        this.tvVersion.setTag(null);
        this.tvBuild.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the all bit 0x10, which turns on every branch in executeBindings, including the
     * fixed texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * BR.HEAD_URL reaches setHeadUrl, BR.CALLBACK reaches setRetryable and BR.RESOURCE reaches
     * setResource; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.HEAD_URL == variableId) {
            setHeadUrl((java.lang.String) variable);
        }
        else if (BR.CALLBACK == variableId) {
            setRetryable((com.garrilix.common.network.Retryable) variable);
        }
        else if (BR.RESOURCE == variableId) {
            setResource((com.garrilix.common.network.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable com.garrilix.common.network.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.RESOURCE);
        super.requestRebind();
    }
    /**
     * Bit 0x2 selects only the avatar branch. With flags 0x2, 0x2 & 0x12 = 0x2, while 0x2 & 0x14,
     * 0x2 & 0x18 and 0x2 & 0x10 are all 0, so the include variables and texts are left alone.
     */
    @Override
    public void setHeadUrl(@Nullable java.lang.String HeadUrl) {
        this.mHeadUrl = HeadUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.HEAD_URL);
        super.requestRebind();
    }
    @Override
    public void setRetryable(@Nullable com.garrilix.common.network.Retryable Retryable) {
        this.mRetryable = Retryable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.CALLBACK);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included page so it observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR.ALL marks bit 0x1 and reports a change; other field ids return false.
     */
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking and resetting the flags share one lock, so bits set while this pass runs remain for
     * the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headUrl = mHeadUrl;
        com.garrilix.common.network.Retryable retryable = mRetryable;
        com.garrilix.common.network.Resource resource = mResource;
        // Masks: 0x14 = retryable | all, 0x18 = resource | all, 0x12 = headUrl | all.
        if ((dirtyFlags & 0x14L) != 0) {
            layoutDefaultPage.setCallback(retryable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            layoutDefaultPage.setResource(resource);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null headUrl is passed to ImageLoader unchanged.
            ImageLoader.load(this.ivAvatar, headUrl);
        }
        // The fixed texts test bit 0x10 alone, which only the initial state and invalidateAll set.
        // They are therefore never rewritten after a single setter call.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setText(this.tvAppName, "成语密探");
            // The version text joins a fixed prefix with AppVersion.getVersionName(); the build
            // text does the same with the label from BuildInfo.getInstance().
            TextViewBindingAdapter.setText(this.tvVersion, "当前版本:V" + AppVersion.getVersionName());
            TextViewBindingAdapter.setText(this.tvBuild, "Build：" + BuildInfo.getInstance().getBuildLabel());
        }
        // Runs last so the include binds the values passed to it above.
        executeBindingsOn(layoutDefaultPage);
    }
}
