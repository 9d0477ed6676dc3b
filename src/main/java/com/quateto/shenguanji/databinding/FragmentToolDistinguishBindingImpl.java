/*
 * Wires a layout whose single bound view is a text view that, when tapped, calls
 * openDistinguishActivity on the click handler. The only dirty bits are the handler bit 0x1 and
 * the full-rebind bit 0x2. Only 0x2 changes a view, by attaching the listener; the handler is read
 * at tap time. No LiveData or observable fields are bound.
 */
package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quateto.shenguanji.R;

import unnamed.OnClickCallback;

public class FragmentToolDistinguishBindingImpl extends FragmentToolDistinguishBinding implements OnClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are id-only views passed to the base constructor. Slot 1, the clickable
        // text view, is found by its binding tag, and slot 0 is the root, so mapBindings needs 7
        // slots.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.imageView3, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView clickableTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentToolDistinguishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentToolDistinguishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observer slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableTextView = (android.widget.TextView) bindings[1];
        // Clears the binding tag mapBindings used to find this view.
        this.clickableTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickCallback(this, 1);
        // Overwrites the initial all-ones flags with 0x2, so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Only the clickHandler id is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (com.quateto.shenguanji.BR.clickHandler == variableId) {
                setClickHandler((com.quateto.mvvm.ui.fragment.ToolDistinguishFragment.DistinguishClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x1 is not tested in executeBindings, so the pass this requests changes no view. The new
     * handler is picked up on the next tap.
     */
    @Override
    public void setClickHandler(@Nullable com.quateto.mvvm.ui.fragment.ToolDistinguishFragment.DistinguishClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quateto.shenguanji.BR.clickHandler);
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
        // 0x2 is set here only by invalidateAll, so the listener is attached once per
        // invalidation, not on each handler change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickableTextView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.quateto.mvvm.ui.fragment.ToolDistinguishFragment.DistinguishClickHandler clickHandler = mClickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler set, a tap is ignored. sourceId is not checked because mCallback1 is the
        // only callback.
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.openDistinguishActivity();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
