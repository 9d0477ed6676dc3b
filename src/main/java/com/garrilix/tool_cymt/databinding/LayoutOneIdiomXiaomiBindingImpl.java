/*
 * Binds eight MutableLiveData<String> properties of a ToolAllusionViewModel (explanation, author,
 * example, origin, idiomText, source, dynasty, pinyin) to mboundView1 through mboundView8, and
 * sends clicks on mboundView9 to the handler's onRetryClick. All state lives in mDirtyFlags: bits
 * 0 to 7 each mark one changed LiveData, bit 8 a new view model, bit 9 a new click handler and bit
 * 10 a full invalidation. Setters and onFieldChange set bits and request a rebind. executeBindings
 * then takes and clears the bits, re-reads and re-registers only the affected LiveData, and writes
 * only the affected views.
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

/**
 * Shows each character of the allusion's idiom under its pinyin, from the view model's LiveData;
 * the button (binding_9) asks the click handler for another allusion.
 */
public class LayoutOneIdiomXiaomiBindingImpl extends LayoutOneIdiomXiaomiBinding implements unnamed.OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all ten views by their tags, which is why the array
        // size below is 10: the root at 0, the text views at 1 to 8 and the clickable view at 9.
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
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutOneIdiomXiaomiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutOneIdiomXiaomiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are eight local fields, one per LiveData. The ids 0 to 7 used with
        // updateLiveDataRegistration and onFieldChange must stay below this count.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.OnClickCallback(this, 1);
        // This must come after the view and listener assignments, because the pass it schedules
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits instead of OR-ing them. Bit 10 alone still
                // refreshes everything, because every text mask, such as 0x501, includes 0x400,
                // and so does the listener block.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including only bit 9 from a handler change, counts as pending even
            // though that bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than these two returns false and stores nothing. An object of the wrong type
        // for a known id fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.tool_cymt.viewmodel.ToolAllusionViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.tool_cymt.fragment.ToolAllusionFragment.RetryClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.tool_cymt.viewmodel.ToolAllusionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 (0x100) is part of all eight text masks, so a new view model makes every
            // LiveData be fetched and re-registered. If the view model is null, each LiveData is
            // unregistered and each text becomes null.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.tool_cymt.fragment.ToolAllusionFragment.RetryClickProxy ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 9 (0x200) is in no mask, so executeBindings writes nothing for it. The click
            // path reads mClickHandler at click time, so the new handler still takes effect.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that the LiveData was registered under in executeBindings, so
        // case 4 is idiomText, registered with id 4. Ids outside 0 to 7 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExplanation(fieldId);
            case 1 :
                return onChangeViewModelAuthor(fieldId);
            case 2 :
                return onChangeViewModelExample(fieldId);
            case 3 :
                return onChangeViewModelOrigin(fieldId);
            case 4 :
                return onChangeViewModelIdiomText(fieldId);
            case 5 :
                return onChangeViewModelSource(fieldId);
            case 6 :
                return onChangeViewModelDynasty(fieldId);
            case 7 :
                return onChangeViewModelPinyin(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExplanation(int fieldId) {
        // Only an all-fields notification sets bit 0 (0x1). Returning true tells the base class a
        // rebind is due, while false drops the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthor(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExample(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrigin(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdiomText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSource(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDynasty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * This follows the same pattern with bit 7 (0x80), which only the 0x580 mask contains, so only
     * mboundView8 reacts.
     */
    private boolean onChangeViewModelPinyin(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is copied once so that every read in this pass uses the same view model, even
        // if setViewModel runs during the pass.
        com.garrilix.tool_cymt.viewmodel.ToolAllusionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExplanation = null;
        java.lang.String viewModelExplanationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthor = null;
        java.lang.String viewModelAuthorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExample = null;
        java.lang.String viewModelExampleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrigin = null;
        java.lang.String viewModelOriginGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIdiomText = null;
        java.lang.String viewModelIdiomTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSource = null;
        java.lang.String viewModelSourceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDynasty = null;
        java.lang.String viewModelDynastyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPinyin = null;
        java.lang.String viewModelPinyinGetValue = null;

        // 0x5ff covers bits 0 to 8 and bit 10. Only a pass whose sole bit is 9, a click-handler
        // change, skips every LiveData read.
        if ((dirtyFlags & 0x5ffL) != 0) {

            // Example: after the explanation LiveData changes, only bit 0 is set. 0x1 & 0x501 is
            // nonzero, while every other mask gives 0, so only explanation is read and only
            // mboundView1 is written.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.explanation
                        viewModelExplanation = viewModel.getExplanation();
                    }
                    // Observes the current LiveData under id 0, or drops the observer when it is
                    // null. This swaps the observation when a new view model brings a different
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelExplanation);


                    // A null LiveData or a LiveData with no value leaves the text null.
                    if (viewModelExplanation != null) {
                        // read viewModel.explanation.getValue()
                        viewModelExplanationGetValue = viewModelExplanation.getValue();
                    }
            }

            // Author uses bit 1, id 1 and mboundView2.
            if ((dirtyFlags & 0x502L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.author
                        viewModelAuthor = viewModel.getAuthor();
                    }
                    updateLiveDataRegistration(1, viewModelAuthor);


                    if (viewModelAuthor != null) {
                        // read viewModel.author.getValue()
                        viewModelAuthorGetValue = viewModelAuthor.getValue();
                    }
            }

            if ((dirtyFlags & 0x504L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.example
                        viewModelExample = viewModel.getExample();
                    }
                    updateLiveDataRegistration(2, viewModelExample);


                    if (viewModelExample != null) {
                        // read viewModel.example.getValue()
                        viewModelExampleGetValue = viewModelExample.getValue();
                    }
            }

            if ((dirtyFlags & 0x508L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.origin
                        viewModelOrigin = viewModel.getOrigin();
                    }
                    updateLiveDataRegistration(3, viewModelOrigin);


                    if (viewModelOrigin != null) {
                        // read viewModel.origin.getValue()
                        viewModelOriginGetValue = viewModelOrigin.getValue();
                    }
            }

            // idiomText uses bit 4, id 4 and mboundView5.
            if ((dirtyFlags & 0x510L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idiomText
                        viewModelIdiomText = viewModel.getIdiomText();
                    }
                    updateLiveDataRegistration(4, viewModelIdiomText);


                    if (viewModelIdiomText != null) {
                        // read viewModel.idiomText.getValue()
                        viewModelIdiomTextGetValue = viewModelIdiomText.getValue();
                    }
            }

            if ((dirtyFlags & 0x520L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.source
                        viewModelSource = viewModel.getSource();
                    }
                    updateLiveDataRegistration(5, viewModelSource);


                    if (viewModelSource != null) {
                        // read viewModel.source.getValue()
                        viewModelSourceGetValue = viewModelSource.getValue();
                    }
            }

            if ((dirtyFlags & 0x540L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dynasty
                        viewModelDynasty = viewModel.getDynasty();
                    }
                    updateLiveDataRegistration(6, viewModelDynasty);


                    if (viewModelDynasty != null) {
                        // read viewModel.dynasty.getValue()
                        viewModelDynastyGetValue = viewModelDynasty.getValue();
                    }
            }

            // pinyin uses bit 7, id 7 and mboundView8, the last of the eight text blocks.
            if ((dirtyFlags & 0x580L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pinyin
                        viewModelPinyin = viewModel.getPinyin();
                    }
                    updateLiveDataRegistration(7, viewModelPinyin);


                    if (viewModelPinyin != null) {
                        // read viewModel.pinyin.getValue()
                        viewModelPinyinGetValue = viewModelPinyin.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.mboundView9.setOnClickListener(mCallback1);
        }
        // Each write repeats its read mask, so it only runs when the local above was freshly read.
        // Views whose bits are clear keep their previous text.
        if ((dirtyFlags & 0x501L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelExplanationGetValue);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAuthorGetValue);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelExampleGetValue);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOriginGetValue);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelIdiomTextGetValue);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSourceGetValue);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDynastyGetValue);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPinyinGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is mCallback1, the listener that is set on mboundView9.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.garrilix.tool_cymt.fragment.ToolAllusionFragment.RetryClickProxy clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                // A click before any handler is set, or after the handler is set to null, does
                // nothing.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onRetryClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModelExplanation
        flag 1 (0x2L): ViewModelAuthor
        flag 2 (0x4L): ViewModelExample
        flag 3 (0x8L): ViewModelOrigin
        flag 4 (0x10L): ViewModelIdiomText
        flag 5 (0x20L): ViewModelSource
        flag 6 (0x40L): ViewModelDynasty
        flag 7 (0x80L): ViewModelPinyin
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): clickHandler
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}
