/*
 * Concrete binding for the login dialog. Each of three TextViews gets a click callback, numbered 1
 * to 3, that forwards to one of the three methods of the current LoginDialog.ClickHandler. The
 * constructor unpacks the views, builds the callbacks and calls invalidateAll, and executeBindings
 * then attaches the callbacks once the full-pass bit is set. mDirtyFlags, guarded by this object's
 * lock, carries change bits from the setter to executeBindings.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogLoginBindingImpl extends DialogLoginBinding  implements com.garrilix.answerqy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here needs an id slot. All four are reached through their binding tags at
        // indices 0 to 3.
        sViewsWithIds = null;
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

    public DialogLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout and the three clickable TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tag the root for this binding, then create callbacks with ids 1, 2 and 3. These ids pick
        // the case in _internalCallbackOnClick and belong to mboundView1, mboundView2 and
        // mboundView3 in turn.
        setRootTag(root);
        // listeners
        mCallback1 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 drives listener wiring, so a full invalidation reattaches all three
                // callbacks.
                mDirtyFlags = 0x2L;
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
     * Unknown variable ids return false. For BR.click, the cast throws ClassCastException if the
     * value is not a LoginDialog.ClickHandler.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.garrilix.answerqy.ui.dialog.LoginDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The steps run in order: store the field, set flag 0x1, notify observers of BR.click, then
     * schedule a rebind. The view pass ignores 0x1 because the callbacks read mClick only when
     * clicked.
     */
    public void setClick(@Nullable com.garrilix.answerqy.ui.dialog.LoginDialog.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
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
        // Snapshot and clear under the lock. hasPendingBindings then reports false once this pass
        // starts, and a concurrent setter's bit is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answerqy.ui.dialog.LoginDialog.ClickHandler click = mClick;
        // Example: right after construction the flags are 0x2, so all three listeners are set. A
        // later setClick leaves only 0x1, and these blocks are skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null handler makes every click a no-op, and a sourceId outside 1 to 3 matches no case.
        switch(sourceId) {
            case 1: {
                com.garrilix.answerqy.ui.dialog.LoginDialog.ClickHandler click = mClick;
                if ((click) != (null)) {
                    click.onWechatClick();
                }
                break;
            }
            case 2: {
                com.garrilix.answerqy.ui.dialog.LoginDialog.ClickHandler click = mClick;
                if ((click) != (null)) {
                    click.onAlipayClick();
                }
                break;
            }
            case 3: {
                com.garrilix.answerqy.ui.dialog.LoginDialog.ClickHandler click = mClick;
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
        flag 1 (0x2L): null
    flag mapping end*/
}
