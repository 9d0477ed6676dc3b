/*
 * Concrete binding for dialog_grade that pushes its four variables into views and into the
 * included layout_default_page binding. A static include table and id table let mapBindings fill
 * an 8-slot array. The constructor casts the slots into fields and registers the include as a
 * contained binding, and each setter ORs its own dirty bit before requesting a rebind.
 * executeBindings applies only the parts whose bits are set and then flushes the include.
 * Invalidation, the lifecycle owner and pending checks all cascade to includeTitle.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogGradeBindingImpl extends DialogGradeBinding  implements com.garrilix.answerqy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 8 equals the binding array length. The FrameLayout at slot 2 hosts the include,
        // whose binding is stored at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2,
            new String[] {"layout_default_page"},
            new int[] {4},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 5 to 7, after the tagged views 0 to 3 and
        // the include at 4.
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Registers includeTitle as a child so that its rebind scheduling follows this binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Every mask in executeBindings includes it, so after
                // invalidateAll all views are reapplied.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the include too, so its views are reapplied on a full rebind.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings flushes it
        // through executeBindingsOn.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each accepted BR id forwards to its typed setter, and a value of the wrong type fails
        // the cast with ClassCastException.
        if (BR.click == variableId) {
            setClick((com.garrilix.answerqy.ui.dialog.GradeDialog.ClickHandler) variable);
        }
        else if (BR.isZhuangyuan == variableId) {
            setIsZhuangyuan((java.lang.Boolean) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource) variable);
        }
        else if (BR.retryListener == variableId) {
            setRetryListener((com.garrilix.common.network.Retryable) variable);
        }
        else {
            // Unknown ids return false without touching any state.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garrilix.answerqy.ui.dialog.GradeDialog.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x1 is not tested in executeBindings, and the close route reads mClick at tap
            // time, so this only schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setIsZhuangyuan(@Nullable java.lang.Boolean IsZhuangyuan) {
        this.mIsZhuangyuan = IsZhuangyuan;
        synchronized(this) {
            // 0x2 is part of mask 0x12, which governs mboundView1's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isZhuangyuan);
        super.requestRebind();
    }
    public void setResource(@Nullable com.garrilix.common.network.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // 0x4 is part of mask 0x14, which pushes the resource into includeTitle.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    public void setRetryListener(@Nullable com.garrilix.common.network.Retryable RetryListener) {
        this.mRetryListener = RetryListener;
        synchronized(this) {
            // 0x8 is part of mask 0x18, which sets includeTitle's callback.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.retryListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes LiveData with the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answerqy.ui.dialog.GradeDialog.ClickHandler click = mClick;
        java.lang.Boolean isZhuangyuan = mIsZhuangyuan;
        com.garrilix.common.network.Resource resource = mResource;
        com.garrilix.common.network.Retryable retryListener = mRetryListener;
        // Example: setIsZhuangyuan(true) alone leaves dirtyFlags at 0x2. Since 0x2 & 0x12 is
        // non-zero, mboundView1 becomes VISIBLE. Since 0x2 & 0x18 and 0x2 & 0x14 are zero, the
        // include is untouched. A null value unboxes to false and hides the view with GONE.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView1.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isZhuangyuan)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeTitle.setCallback(retryListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeTitle.setResource(resource);
        }
        // The close listener is attached only on a full rebind and reads mClick when tapped.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
        // Runs the include's pending bindings in this same pass, after its variables were set
        // above.
        executeBindingsOn(includeTitle);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null handler makes the close tap a no-op.
        switch(sourceId) {
            case 1: {
                com.garrilix.answerqy.ui.dialog.GradeDialog.ClickHandler click = mClick;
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
        flag 1 (0x2L): isZhuangyuan
        flag 2 (0x4L): resource
        flag 3 (0x8L): retryListener
        flag 4 (0x10L): null
    flag mapping end*/
}
