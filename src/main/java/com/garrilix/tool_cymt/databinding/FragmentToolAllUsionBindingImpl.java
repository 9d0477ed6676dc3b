/*
 * Binds the allusion fragment layout to a view model and a retry click handler, using one long of
 * dirty bits that setters, LiveData callbacks and invalidateAll set and executeBindings consumes.
 * A setter records its bit and requests a rebind. The rebind reads the view model's antonyms,
 * synonyms and usage LiveData, registers as their observer, and writes their values into three
 * text views. The view model and handler are also pushed into the included one-idiom layout, whose
 * own pending work runs at the end of each pass. A click on the linear container reaches the
 * handler's onRetryClick through the OnClickCallback with id 1.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.tool_cymt.BR;
import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.fragment.ToolAllusionFragment;

import unnamed.OnClickCallback;

/**
 * Generated binding for the allusion fragment layout. It also takes clicks from its own
 * OnClickCallback and passes them to the click handler.
 */
public class FragmentToolAllUsionBindingImpl extends FragmentToolAllUsionBinding implements OnClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds 18 slots, the same count passed to mapBindings, so every binding index from 0 to
        // 17 fits.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The view at index 2, the shape layout, contains the layout_one_idiom_xiaomi include; its
        // binding goes into slot 6 and reaches the superclass as layoutOneIdiom.
        sIncludes.setIncludes(2, 
            new String[] {"layout_one_idiom_xiaomi"},
            new int[] {6},
            new int[] {R.layout.layout_one_idiom_xiaomi});
        // Slots 7 to 17 are found by view id while the tree is mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.appCompatImageView2, 9);
        sViewsWithIds.put(R.id.shapeView, 10);
        sViewsWithIds.put(R.id.textView4, 11);
        sViewsWithIds.put(R.id.appCompatImageView3, 12);
        sViewsWithIds.put(R.id.textView11, 13);
        sViewsWithIds.put(R.id.appCompatImageView4, 14);
        sViewsWithIds.put(R.id.textView10, 15);
        sViewsWithIds.put(R.id.appCompatImageView5, 16);
        sViewsWithIds.put(R.id.textView13, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1 of the mapped views; it carries the only click listener this binding installs.
     */
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout linearContainer;
    // listeners
    @Nullable
    private final View.OnClickListener containerClickListener;

    /**
     * Walks the root view tree once with mapBindings, filling an 18-entry array by tag and by the
     * id table, then hands the array to the private constructor.
     */
    public FragmentToolAllUsionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentToolAllUsionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, matching observation slots 0 to 3 in onFieldChange; each
        // cast must match the view type at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[7]
            , (com.garrilix.tool_cymt.databinding.LayoutOneIdiomXiaomiBinding) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
            , (com.hjq.shape.view.ShapeView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Makes the included binding a child of this one, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.layoutOneIdiom);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings relied on, here and on the next views, so no
        // leftover tag stays on them after setup.
        this.rootLayout.setTag(null);
        this.linearContainer = (com.hjq.shape.layout.ShapeLinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.shapeLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvContent.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        containerClickListener = new OnClickCallback(this, 1);
        // Replaces the all-ones initial flags with the full-refresh bit 0x40, so the first pass
        // sets every text, the click listener and the included layout's variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every mask tested in
                // executeBindings contains 0x40.
                mDirtyFlags = 0x40L;
        }
        // A full refresh also rebinds the idiom sub-layout.
        layoutOneIdiom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (layoutOneIdiom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel and BR.clickProxy are accepted; any other id leaves the binding
        // unchanged and returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.tool_cymt.viewmodel.ToolAllusionViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            // The layout variable clickProxy is stored in the clickHandler field.
            setClickHandler((ToolAllusionFragment.RetryClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.tool_cymt.viewmodel.ToolAllusionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read all three LiveData fields and push the view
            // model into the included layout, but leaves the click handler and listener alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules the pass instead of running it, so several setter calls before
        // the next frame merge into one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ToolAllusionFragment.RetryClickProxy ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x20 only pushes the handler into the included layout; container clicks read the
            // field directly, so they see a new handler even before the rebind.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout can observe its own LiveData; without an
        // owner, LiveData registered here delivers no updates.
        layoutOneIdiom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids given to updateLiveDataRegistration; returning true tells the
        // framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOneIdiom((com.garrilix.tool_cymt.databinding.LayoutOneIdiomXiaomiBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAntonyms((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSynonyms((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUsage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneIdiom(com.garrilix.tool_cymt.databinding.LayoutOneIdiomXiaomiBinding OneIdiom, int fieldId) {
        // Only a whole-object change counts. Bit 0x1 is in none of the masks in executeBindings,
        // so its effect is a pass that just runs executeBindingsOn for the include.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAntonyms(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAntonyms, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsage, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSynonyms(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSynonyms, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.tool_cymt.viewmodel.ToolAllusionViewModel viewModel = this.viewModel;
        java.lang.String viewModelAntonymsGetValue = null;
        com.garrilix.tool_cymt.fragment.ToolAllusionFragment.RetryClickProxy clickHandler = this.clickHandler;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAntonyms = null;
        java.lang.String viewModelUsageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSynonyms = null;
        java.lang.String viewModelSynonymsGetValue = null;

        // 0x5e is the union of the three read masks; e.g. an antonyms-only change (0x2) passes
        // here and at 0x52 but fails 0x54 and 0x58, so synonyms and usage are neither re-read nor
        // written.
        if ((dirtyFlags & 0x5eL) != 0) {
            if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.antonyms
                        viewModelAntonyms = viewModel.getAntonyms();
                    }
                    // Moves observation slot 1 to the current LiveData, dropping the previous one;
                    // with a null view model it registers null and tvAuthor later receives null.
                    updateLiveDataRegistration(1, viewModelAntonyms);


                    if (viewModelAntonyms != null) {
                        // read viewModel.antonyms.getValue()
                        viewModelAntonymsGetValue = viewModelAntonyms.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.synonyms
                        viewModelSynonyms = viewModel.getSynonyms();
                    }
                    updateLiveDataRegistration(2, viewModelSynonyms);


                    if (viewModelSynonyms != null) {
                        // read viewModel.synonyms.getValue()
                        viewModelSynonymsGetValue = viewModelSynonyms.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.usage
                        viewModelUsage = viewModel.getUsage();
                    }
                    updateLiveDataRegistration(3, viewModelUsage);


                    if (viewModelUsage != null) {
                        // read viewModel.usage.getValue()
                        viewModelUsageGetValue = viewModelUsage.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Pushing handler and view model into the include before executeBindingsOn lets it
            // bind the new values in this same pass.
            this.layoutOneIdiom.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.layoutOneIdiom.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only invalidateAll sets 0x40, so the listener is attached on the first pass and
            // again after each full invalidation.
            this.linearContainer.setOnClickListener(containerClickListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Synonyms go to tvTitle, antonyms to tvAuthor and usage to tvContent; each write uses
            // the same mask as its read, so a view whose source was not re-read is not overwritten
            // with null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelSynonymsGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, viewModelAntonymsGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelUsageGetValue);
        }
        executeBindingsOn(layoutOneIdiom);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the handler once so it cannot turn null between the check and the call; a click
        // while it is null does nothing, and sourceId is not consulted.
        com.garrilix.tool_cymt.fragment.ToolAllusionFragment.RetryClickProxy clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onRetryClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): oneIdiom
        flag 1 (0x2L): viewModel.antonyms
        flag 2 (0x4L): viewModel.synonyms
        flag 3 (0x8L): viewModel.usage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): clickHandler
        flag 6 (0x40L): null
    flag mapping end*/
}
