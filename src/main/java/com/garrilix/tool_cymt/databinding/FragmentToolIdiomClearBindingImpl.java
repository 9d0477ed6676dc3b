/*
 * Keeps a bit set of pending work, observes four LiveData values of the view model, and on each
 * rebind pushes the title, the answer text, the result text and the success and fail panel
 * visibility into the views. Setting a variable, or a change in any observed LiveData, marks its
 * bit and requests a rebind. executeBindings then takes and clears the bits under the object's
 * lock and updates only the views whose bits are set. Two click listeners send taps on backBtn and
 * mboundView7 to whichever fragment is current.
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

import unnamed.OnClickCallback;

public class FragmentToolIdiomClearBindingImpl extends FragmentToolIdiomClearBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor and attached on the first full rebind; each forwards its click
     * with a fixed source id, 1 here and 2 for mCallback2, which _internalCallbackOnClick branches
     * on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Bits of pending work: 0x1 answerText, 0x2 success, 0x4 resultText, 0x8 title, 0x10
     * viewModel, 0x20 fragment, 0x40 full rebind. Starting at -1 makes hasPendingBindings report
     * true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array for views found by id; slots 8 to 12 come
        // from here, while slots 0 to 7 are the root and the views with binding expressions, found
        // by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 8);
        sViewsWithIds.put(R.id.answerRv, 9);
        sViewsWithIds.put(R.id.keyRv, 10);
        sViewsWithIds.put(R.id.resultIconIv, 11);
        sViewsWithIds.put(R.id.resultIdiomRv, 12);
    }

    public FragmentToolIdiomClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each view index from 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentToolIdiomClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots observed, matching the four cases of onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views, once each view has been taken from
        // the bindings array.
        this.backBtn.setTag(null);
        this.titleTv.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.successLayout.setTag(null);
        this.failLayout.setTag(null);
        this.resultTv.setTag(null);
        this.scoreTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickCallback(this, 1);
        mCallback2 = new OnClickCallback(this, 2);
        // The full rebind it requests attaches mCallback1 and mCallback2, so both are created
        // before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them: 0x40 alone is enough, because
                // every mask tested in executeBindings includes 0x40, so all views refresh and the
                // listeners are attached.
                mDirtyFlags = 0x40L;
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
        // Returns false for any variable id this layout does not declare; a value of the wrong
        // type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.tool_cymt.viewmodel.ToolIdiomClearViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.garrilix.tool_cymt.fragment.ToolIdiomClearFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.tool_cymt.viewmodel.ToolIdiomClearViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every value mask (0x51, 0x52, 0x54, 0x58), so a new view model makes all
            // four LiveData be read and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.garrilix.tool_cymt.fragment.ToolIdiomClearFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests 0x20; the fragment is read only when a click is
            // handled, so changing it needs no view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // answerText, 1 success, 2 resultText, 3 title. A true return tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnswerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelResultText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnswerText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAnswerText, int fieldId) {
        // Only a whole-value change, BR._all, which is how LiveData updates arrive, marks the bit;
        // any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelResultText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving while the views
        // update sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAnswerTextGetValue = null;
        java.lang.Boolean viewModelSuccessGetValue = null;
        boolean viewModelSuccessIsSuccess = false;
        java.lang.String viewModelResultTextGetValue = null;
        // Read once into a local so one pass works with a single view model even if setViewModel
        // runs meanwhile.
        com.garrilix.tool_cymt.viewmodel.ToolIdiomClearViewModel viewModel = mViewModel;
        int viewModelSuccessViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelTitleGetValue = null;
        int viewModelSuccessViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAnswerText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSuccess = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelResultText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        // 0x5f is 0x40, 0x10 and the four LiveData bits 0x0f combined: a full rebind, a new view
        // model or any LiveData change means at least one value must be read.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: after answerText changes, dirtyFlags is 0x1; 0x1 & 0x51 is nonzero so this
            // block runs, while 0x1 & 0x52, 0x54 and 0x58 are all zero, so only scoreTv is set
            // below.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.answerText
                        viewModelAnswerText = viewModel.getAnswerText();
                    }
                    // Registers the current LiveData in slot 0 so its later changes come back
                    // through onFieldChange with id 0; registering on every pass follows a swapped
                    // view model.
                    updateLiveDataRegistration(0, viewModelAnswerText);


                    if (viewModelAnswerText != null) {
                        // read viewModel.answerText.getValue()
                        viewModelAnswerTextGetValue = viewModelAnswerText.getValue();
                    }
            }
            // A null view model, a null LiveData or a null value all leave
            // viewModelSuccessIsSuccess false, because safeUnbox turns a null Boolean into false.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.success
                        viewModelSuccess = viewModel.getSuccess();
                    }
                    updateLiveDataRegistration(1, viewModelSuccess);


                    if (viewModelSuccess != null) {
                        // read viewModel.success.getValue()
                        viewModelSuccessGetValue = viewModelSuccess.getValue();
                    }


                    // read safeUnbox(viewModel.success.getValue())
                    viewModelSuccessIsSuccess = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSuccessGetValue);
                if((dirtyFlags & 0x52L) != 0) {
                    if(viewModelSuccessIsSuccess) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModelSuccessIsSuccess ? View.INVISIBLE : View.VISIBLE
                    viewModelSuccessViewINVISIBLEViewVISIBLE = ((viewModelSuccessIsSuccess) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModelSuccessIsSuccess ? View.VISIBLE : View.INVISIBLE
                    viewModelSuccessViewVISIBLEViewINVISIBLE = ((viewModelSuccessIsSuccess) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultText
                        viewModelResultText = viewModel.getResultText();
                    }
                    updateLiveDataRegistration(2, viewModelResultText);


                    if (viewModelResultText != null) {
                        // read viewModel.resultText.getValue()
                        viewModelResultTextGetValue = viewModelResultText.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full rebind (0x40), which the constructor's
            // invalidateAll makes sure of on the first pass.
            this.backBtn.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, viewModelTitleGetValue);
        }
        // When success is true, successLayout becomes INVISIBLE and failLayout VISIBLE; when it is
        // false or null, the reverse. INVISIBLE keeps each layout's space in the parent.
        if ((dirtyFlags & 0x52L) != 0) {

            this.successLayout.setVisibility(viewModelSuccessViewINVISIBLEViewVISIBLE);
            this.failLayout.setVisibility(viewModelSuccessViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTv, viewModelResultTextGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // scoreTv shows answerText, read under bit 0x1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTv, viewModelAnswerTextGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickCallback was built with: 1 for backBtn, which calls
        // goBack, and 2 for mboundView7, which calls loadDataOnce; a click while no fragment is
        // set does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // localize variables for thread safety
                com.garrilix.tool_cymt.fragment.ToolIdiomClearFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.loadDataOnce();
                }
            }
        } else {
            // localize variables for thread safety
            com.garrilix.tool_cymt.fragment.ToolIdiomClearFragment fragment = mFragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;

            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragment.goBack();
            }
        }
    }
}
