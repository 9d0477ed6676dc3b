/*
 * Implements the security verification binding. It maps the layout into a seven-slot array: slots
 * 0 to 2 hold the root and two text views that have no ids, and slots 3 to 6 hold the id'd views.
 * mDirtyFlags uses bit 0x1 for click, 0x2 for viewModel and 0x4 as the full-setup bit that
 * invalidateAll sets. executeBindings acts only on 0x4, attaching two text watchers and three
 * click listeners once. After that, clicks reach the current ClickProxy by source id, and typed
 * text goes into the current view model's phone or code LiveData, both read when the event fires.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogSecurityVerificationBindingImpl extends DialogSecurityVerificationBinding  implements com.garrilix.answerqy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slot indexes in the bindings array. The constructor casts slot 3 to
        // etPhone, 4 to etCode, 5 to stvGetCode and 6 to tvCountDownNum, so a changed index must
        // change there too.
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.stv_get_code, 5);
        sViewsWithIds.put(R.id.tv_count_down_num, 6);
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
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogSecurityVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-element array: untagged bound views by
        // index 0 to 2 and id'd views by the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSecurityVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag once the view is kept in its field, so the tag no longer carries
        // binding data.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later lookup of the root's binding returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.garrilix.answerqy.generated.callback.OnClickListener(this, 3);
        // Sets the setup bit and schedules the first executeBindings, which attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x4 alone. That is enough
                // because executeBindings only tests 0x4. For example, the field starts as all
                // ones and holds 0x4 after the constructor.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x1 after setClick and before the next
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell
        // that nothing was stored.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answerqy.viewmodel.AnswerHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.ClickProxy Click) {
        // Bit 0x1 changes no view in executeBindings. The new proxy takes effect at once because
        // each click reads mClick at click time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.garrilix.answerqy.viewmodel.AnswerHomeViewModel ViewModel) {
        // The text watchers read mViewModel on every change, so edits made after this call go to
        // the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock. A setter that runs meanwhile then adds
            // its bit for the next pass instead of having it wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.ClickProxy click = mClick;
        com.garrilix.answerqy.viewmodel.AnswerHomeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x4L) != 0) {
            // The three nulls mean no before, on or after text callbacks. Only the inverse
            // listener runs on each edit, pushing the field's text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // stvGetCode uses id 1 (onGetCodeClick), mboundView1 uses id 2 (onSubmitClick) and
            // mboundView2 uses id 3 (onCloseClick).
            this.stvGetCode.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.ClickProxy click = mClick;
                // Before setClick, or after it is set to null, a click does nothing.
                if ((click) != (null)) {
                    click.onGetCodeClick();
                }
                break;
            }
            case 2: {
                com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.ClickProxy click = mClick;
                if ((click) != (null)) {
                    click.onSubmitClick();
                }
                break;
            }
            case 3: {
                com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.ClickProxy click = mClick;
                if ((click) != (null)) {
                    click.onCloseClick();
                }
                break;
            }
        }
    }
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhone().getValue(): the typed text goes back into the LiveData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // The model is read at change time. With no model, or when getPhone returns null, the
            // typed text is not stored anywhere.
            com.garrilix.answerqy.viewmodel.AnswerHomeViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getPhone();
                if ((liveData) != (null)) {
                    // LiveData.setValue must run on the main thread, and text change callbacks
                    // arrive there.
                    liveData.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCode().getValue(): the typed text goes back into the LiveData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // Same path as the phone field, but the text goes to getCode's LiveData and is dropped
            // when the model or that LiveData is null.
            com.garrilix.answerqy.viewmodel.AnswerHomeViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getCode();
                if ((liveData) != (null)) {
                    liveData.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
