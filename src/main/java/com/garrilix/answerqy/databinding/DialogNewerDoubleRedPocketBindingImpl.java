/*
 * Connects the double red pocket layout to a ClickHandler. Views are looked up once by index, two
 * click listeners are attached on the first binding pass, and each click is forwarded to whatever
 * handler is current at that moment. Shared state is the mDirtyFlags bitmask, guarded by
 * synchronized(this). Setters and invalidateAll set bits and request a rebind, and executeBindings
 * takes and clears those bits before applying them. Because callbacks read mClick only when a
 * click happens, replacing the handler takes effect without reattaching listeners.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogNewerDoubleRedPocketBindingImpl extends DialogNewerDoubleRedPocketBinding  implements com.garrilix.answerqy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 of the array that mapBindings fills hold the views with ids. Slots 0 and 1
        // hold the root and one text view that has no id, which gives the 6 slots requested in the
        // constructor.
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.cl_main_take, 4);
        sViewsWithIds.put(R.id.tv_btn_double, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogNewerDoubleRedPocketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must match the highest index used, 5, plus one; otherwise bindings[5] would
        // be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogNewerDoubleRedPocketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 2);
        // Sets the flags so that the first executeBindings pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the flag tied to no variable. Because it assigns rather than
                // ORs, any pending click bit is replaced, and executeBindings never reads that bit
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for other variable ids, so a generic caller knows the value was not taken.
        // A value that is not a ClickHandler throws ClassCastException at the cast.
        if (BR.click == variableId) {
            setClick((com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings only tests 0x2. A new handler therefore
            // needs no rebinding to be used.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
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
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog.ClickHandler click = mClick;
        // Example: right after construction the flags are 0x2, so both listeners are attached.
        // After a later setClick the flags are 0x1, so neither branch runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clMainTake.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog.ClickHandler click = mClick;
                // With no handler set, the click is ignored rather than throwing.
                if ((click) != (null)) {
                    click.onTakeClick();
                }
                break;
            }
            case 2: {
                com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog.ClickHandler click = mClick;
                if ((click) != (null)) {
                    // Clicks on the unnamed text view in slot 1 reach onCountDownEnd.
                    click.onCountDownEnd();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
