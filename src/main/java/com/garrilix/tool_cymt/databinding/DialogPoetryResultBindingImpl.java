/*
 * Concrete binding for dialog_poetry_result that turns the passed flag into the message text, the
 * next-button label and background, and the back button's enabled state, and sends clicks from
 * both buttons to the current click handler. Dirty bits 0x1 for passed, 0x2 for the handler and
 * 0x4 for invalidate-all are set under synchronized(this). executeBindings takes and clears them
 * in one step, then applies only the groups whose bits were set. Click listeners are attached once
 * and look up the handler at click time, so changing the handler needs no rebind of the views.
 */
package com.garrilix.tool_cymt.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrilix.tool_cymt.BR;
import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.dialog.ToolPoetryResultDialog;

import unnamed.OnClickCallback;
import unnamed.ViewClickBinder;

/**
 * Implements OnClickCallback.Listener so both OnClickCallback instances route clicks back to
 * _internalCallbackOnClick, tagged with their source id.
 */
public class DialogPoetryResultBindingImpl extends DialogPoetryResultBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_bg is found by id, at slot 4; the other views fill slots 0 to 3 and are read
        // back in the private constructor.
        sViewsWithIds.put(R.id.iv_bg, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogPoetryResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, tvMessage at 1, btnBack at 2, btnNext at 3 and iv_bg at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order passed to super must follow the parent constructor's parameter order: ivBg,
     * btnBack, btnNext, tvMessage.
     */
    private DialogPoetryResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.btnBack.setTag(null);
        this.btnNext.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickCallback(this, 1);
        mCallback2 = new OnClickCallback(this, 2);
        // Must come after the callbacks are created, because the first executeBindings sees bit
        // 0x4 and attaches them as listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it makes the next executeBindings refresh the
                // passed-driven views and reattach both listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids do not follow the field names: ITEM feeds setPassed and CONTROLLER
        // feeds setClickHandler. A value of the wrong type throws ClassCastException.
        if (BR.ITEM == variableId) {
            setPassed((java.lang.Boolean) variable);
        }
        else if (BR.CONTROLLER == variableId) {
            setClickHandler((com.garrilix.tool_cymt.dialog.ToolPoetryResultDialog.PoetryResultHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassed(@Nullable java.lang.Boolean Passed) {
        this.passed = Passed;
        synchronized(this) {
            // Bit 0x1 alone marks the passed-driven views as stale; OR keeps any bits already
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the ITEM id, matching the variable id that setVariable maps to
        // setPassed.
        notifyPropertyChanged(BR.ITEM);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.tool_cymt.dialog.ToolPoetryResultDialog.PoetryResultHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the listeners read
            // this.clickHandler when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.CONTROLLER);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the dirty word under one lock means a setter that runs during
        // binding sets fresh bits for the next pass and none are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean passed = this.passed;
        java.lang.String btnNextTextResult = null;
        java.lang.String tvMessageText = null;
        boolean passedRes = false;
        Drawable btnNextBackground = null;
        boolean runtimePassedRes = false;

        // 0x5 covers a passed change (0x1) or invalidate-all (0x4). For example, after
        // setPassed(true) the word is 0x1, so this block runs and the listener block below is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read passed
                    passedRes = safeUnbox(passed);
            // Bits 0x8 to 0x100 are set only in the local copy and are not read again.
            if((dirtyFlags & 0x5L) != 0) {
                if(passedRes) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                    // read !passedRes
                    runtimePassedRes = !passedRes;

                // With passedRes true the message shows the first text and the button the restart
                // label; with false or null the second text and the next label.
                tvMessageText = passedRes ? "恭喜您挑战50题成功，您已通关！" : "恭喜您，答对啦！\n学习永无止境，继续挑战";
                btnNextTextResult = passedRes ? "重新挑战" : "下一题";
            if((dirtyFlags & 0x5L) != 0) {
                if(runtimePassedRes) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                    // AppCompatResources loads the drawable from the button's own context, so
                    // theme attributes follow that context.
                    btnNextBackground = passedRes ? AppCompatResources.getDrawable(this.btnNext.getContext(), R.drawable.btn_blue) : AppCompatResources.getDrawable(this.btnNext.getContext(), R.drawable.btn_next);
            }
        }
        // Writes the four values in one pass; bindEnabled receives passedRes, which is false when
        // passed is null.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewClickBinder.bindEnabled(this.btnBack, passedRes);
            TextViewBindingAdapter.setText(this.btnNext, btnNextTextResult);
            ViewBindingAdapter.setBackground(this.btnNext, btnNextBackground);
            TextViewBindingAdapter.setText(this.tvMessage, tvMessageText);
        }
        // True only after invalidateAll, so listeners are attached on the first binding and are
        // not re-set when only passed or the handler changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnBack.setOnClickListener(mCallback1);
            this.btnNext.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        ToolPoetryResultDialog.PoetryResultHandler clickHandler = this.clickHandler;

        // The handler is read once into a local so both the null check and the call use the same
        // instance.
        switch(sourceId) {
            // btnBack: calls onExitClick with no view argument, and does nothing if no handler is
            // set.
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // clickHandler.onExitClick()
                    clickHandler.onExitClick();
                }
                break;
            }
            // btnNext: calls onRePassClick with the clicked view, so the handler can use the
            // source view.
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // clickHandler.onRePassClick(callbackArg_0)
                    clickHandler.onRePassClick(callbackArg_0);
                }
                break;
            }
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
