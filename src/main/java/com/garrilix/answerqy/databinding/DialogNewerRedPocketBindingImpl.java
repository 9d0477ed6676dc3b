/*
 * Connects the red pocket layout to its click handler and an Integer switch. The switch drives one
 * text view's visibility, and one click listener forwards to onClick. mDirtyFlags, guarded by
 * synchronized(this), uses one bit per variable plus 0x4 for a full rebind. Setters and
 * invalidateAll set bits and request a rebind, and executeBindings applies only the work whose
 * bits are set. The listener is attached once, while the handler is read at click time.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogNewerRedPocketBindingImpl extends DialogNewerRedPocketBinding  implements com.garrilix.answerqy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 hold the views with ids. Slots 0 to 2 hold the root and two text views
        // without ids, which gives the 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.cl_main, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
        sViewsWithIds.put(R.id.cl_btn_open, 5);
        sViewsWithIds.put(R.id.tv_count_down, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogNewerRedPocketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogNewerRedPocketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // clBtnOpen comes from slot 5 and clMain from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is not tied to any variable. Because executeBindings tests it in both of
                // its branches, an invalidation reapplies visibility and the listener together.
                mDirtyFlags = 0x4L;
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
            setClick((com.garrilix.answerqy.ui.dialog.NewerRedPocketDialog.ClickHandler) variable);
        }
        else if (BR.redSwitch == variableId) {
            // The cast throws ClassCastException for anything that is not an Integer.
            setRedSwitch((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garrilix.answerqy.ui.dialog.NewerRedPocketDialog.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setRedSwitch(@Nullable java.lang.Integer RedSwitch) {
        this.mRedSwitch = RedSwitch;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute the slot-1 view's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.redSwitch);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answerqy.ui.dialog.NewerRedPocketDialog.ClickHandler click = mClick;
        java.lang.Integer redSwitch = mRedSwitch;
        // The mask 0x6 combines the switch bit 0x2 with the rebind bit 0x4. Example:
        // setRedSwitch(1) leaves the flags at 0x2, so this branch runs and shows the view, while
        // 0x2 & 0x4 is 0 and the listener is not reattached. The null check comes before unboxing,
        // so a null switch hides the view instead of throwing.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility((redSwitch != null && redSwitch == 1) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind, because the listener itself never changes.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1 exists, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                com.garrilix.answerqy.ui.dialog.NewerRedPocketDialog.ClickHandler click = mClick;
                if ((click) != (null)) {
                    // With no handler set, the click is dropped.
                    click.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): redSwitch
        flag 2 (0x4L): null
    flag mapping end*/
}
