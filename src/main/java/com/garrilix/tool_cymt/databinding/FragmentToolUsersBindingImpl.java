/*
 * Implements the users binding: it forwards the load state and user to an included default page,
 * loads the avatar URL into ivAvatar, and sets three label texts. Each setter sets its own dirty
 * bit and requests a rebind. executeBindings takes and clears the bits under the object's lock and
 * runs only the steps whose masks match. The initial bit 0x10 matches every mask, so a full bind
 * runs after construction or invalidateAll. A whole-object change of the included default page is
 * tracked with bit 0x1.
 */
package com.garrilix.tool_cymt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cymt.R;

public class FragmentToolUsersBindingImpl extends FragmentToolUsersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots. Slot 1 hosts the default page include at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_default_page"},
            new int[] {6},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Views with ids but no expressions take indices 7 to 11, matching the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 7);
        sViewsWithIds.put(R.id.tv_tab_title, 8);
        sViewsWithIds.put(R.id.cl_main, 9);
        sViewsWithIds.put(R.id.v_head_bg, 10);
        sViewsWithIds.put(R.id.rv_list, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentToolUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 12-entry array from the root view before the private constructor
        // reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentToolUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the default page, which is local id 0 in onFieldChange.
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
        // The include is registered so its changes reach onFieldChange. Tags on the bound views
        // are cleared after mapping.
        setContainedBinding(this.defaultPage);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.nestedScrollView.setTag(null);
        this.appNameText.setTag(null);
        this.versionText.setTag(null);
        this.buildText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit is set. It is part of all four masks in executeBindings, so
                // the labels, avatar and default page values are all refreshed.
                mDirtyFlags = 0x10L;
        }
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding or the included default page has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The headUrl id is routed to setAvatarUrl. Ids that match none of the three leave
        // variableSet false.
        if (com.garrilix.tool_cymt.BR.headUrl == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (com.garrilix.tool_cymt.BR.loadState == variableId) {
            setLoadState((com.garrilix.common.network.Retryable) variable);
        }
        else if (com.garrilix.tool_cymt.BR.user == variableId) {
            setUser((com.garrilix.common.network.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            // Bit 0x2 marks the avatar URL, so only the image load step reruns.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.garrilix.tool_cymt.BR.headUrl);
        super.requestRebind();
    }
    @Override
    public void setLoadState(@Nullable com.garrilix.common.network.Retryable LoadState) {
        this.mLoadState = LoadState;
        synchronized(this) {
            // Bit 0x4 marks the load state for the default page callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.garrilix.tool_cymt.BR.loadState);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.garrilix.common.network.Resource User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x8 marks the user for the default page resource.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.garrilix.tool_cymt.BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPageInput, int fieldId) {
        // Only BR._all sets bit 0x1. Single-property changes on the include return false.
        if (fieldId == com.garrilix.tool_cymt.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so setters called during this pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = mAvatarUrl;
        com.garrilix.common.network.Retryable loadState = mLoadState;
        com.garrilix.common.network.Resource user = mUser;

        // 0x14 is the load-state bit 0x4 plus the initial bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            this.defaultPage.setCallback(loadState);
        }
        // 0x18 is the user bit 0x8 plus the initial bit. For example, after only setUser the flags
        // are 0x8: only this step and the included binding run, since 0x8 & 0x14, 0x8 & 0x12 and
        // 0x8 & 0x10 are all 0.
        if ((dirtyFlags & 0x18L) != 0) {
            this.defaultPage.setResource(user);
        }
        // 0x12 is the avatar bit 0x2 plus the initial bit. The image is reloaded only when the URL
        // was set or on a full bind.
        if ((dirtyFlags & 0x12L) != 0) {
            // read unnamed.ImageLoader.load(ivAvatar, avatarUrl)
            unnamed.ImageLoader.load(this.ivAvatar, avatarUrl);
        }
        // The label texts depend on no variable, so they are set only on a full bind, when the
        // initial bit is present.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameText, "成语密探");
            // The version label is a fixed prefix joined to the value from
            // unnamed.AppVersion.getVersionName, and the build label likewise to the build number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, ("当前版本:V" + unnamed.AppVersion.getVersionName()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildText, ("Build：" + unnamed.BuildInfo.getInstance().getBuildNumber()));
        }
        // The include executes last, after its callback and resource were updated above.
        executeBindingsOn(defaultPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultPage
        flag 1 (0x2L): avatarUrl
        flag 2 (0x4L): loadState
        flag 3 (0x8L): user
        flag 4 (0x10L): null
    flag mapping end*/
}
