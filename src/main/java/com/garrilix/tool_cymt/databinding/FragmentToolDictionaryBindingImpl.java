/*
 * Implements the dictionary fragment binding. It maps 22 views and two includes once at
 * construction and keeps dirty bits for both includes, the page state, the word info and a full
 * refresh. Each pass pushes page state and word info into the included default page layout, then
 * runs the pending work of both includes. Neither variable is written to a view directly.
 * Lifecycle owner and invalidation are forwarded to both includes so they stay in step with this
 * binding.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.R;
import com.garrilix.common.network.Resource;
import com.garrilix.common.network.Retryable;
import com.garrilix.tool_cymt.BR;

public class FragmentToolDictionaryBindingImpl extends FragmentToolDictionaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots, matching the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The view at index 1, rootContainer, holds the layout_default_page include bound into
        // slot 4; that layout id comes from the common module's R imported above.
        sIncludes.setIncludes(1, 
            new String[] {"layout_default_page"},
            new int[] {4},
            new int[] {R.layout.layout_default_page});
        // The view at index 2, rootLayout, holds the one-idiom include in slot 3; its id is
        // qualified with this module's R because the imported R is the common one.
        sIncludes.setIncludes(2, 
            new String[] {"layout_one_idiom"},
            new int[] {3},
            new int[] {com.garrilix.tool_cymt.R.layout.layout_one_idiom});
        // Slots 5 to 21 are found by view id while the tree is mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.fl_status_bar, 5);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_tab_title, 6);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_day_recommend_title, 7);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_pronounce_title, 8);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_pinyin, 9);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.iv_collect, 10);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_statement_title, 11);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_statement_content, 12);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_synonym_title, 13);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_synonym_content, 14);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.gp_synonym, 15);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_antonym_title, 16);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_antonym_content, 17);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.gp_antonym, 18);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.iv_roof, 19);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.v_line_one, 20);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.rv_idiom, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    /**
     * Maps the whole tree once into a 22-entry array before the private constructor reads the
     * slots.
     */
    public FragmentToolDictionaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentToolDictionaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The scroll view in slot 0 is the layout root; the local field count 2 matches the two
        // include cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (com.garrilix.tool_cymt.databinding.LayoutOneIdiomBinding) bindings[3]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[20]
            );
        this.rootLayout.setTag(null);
        // Both includes become children of this binding, so their rebinds are driven through its
        // executeBindings.
        this.setContainedBinding(this.oneIdiomLayout);
        this.setContainedBinding(this.defaultPageLayout);
        // Slot 1, the container holding the default page include.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootContainer.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, which both masks in executeBindings
        // contain, so the first pass pushes both variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        oneIdiomLayout.invalidateAll();
        // A full refresh also rebinds both included layouts.
        defaultPageLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here.
        if (oneIdiomLayout.hasPendingBindings()) {
            return true;
        }
        if (defaultPageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares the page state under BR.pageState. Unknown ids return false.
        if (BR.pageState == variableId) {
            setPageState((Retryable) variable);
        }
        else if (BR.wordInfo == variableId) {
            setWordInfo((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageState(@Nullable Retryable PageState) {
        this.pageState = PageState;
        synchronized(this) {
            // Bit 0x4 leads only to the callback push in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageState);
        // requestRebind schedules the pass, so setter calls made before the next frame merge into
        // one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setWordInfo(@Nullable Resource WordInfo) {
        this.wordInfo = WordInfo;
        synchronized(this) {
            // Example: setWordInfo(r) sets 0x8; 0x8 & 0x14 is 0, so the callback is untouched,
            // while 0x8 & 0x18 is non-zero, so setResource(r) runs.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.wordInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the owner so they can observe their own LiveData.
        oneIdiomLayout.setLifecycleOwner(lifecycleOwner);
        defaultPageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 and 1 are the two includes; any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOneIdiom((com.garrilix.tool_cymt.databinding.LayoutOneIdiomBinding) object, fieldId);
            case 1 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneIdiom(com.garrilix.tool_cymt.databinding.LayoutOneIdiomBinding OneIdiom, int fieldId) {
        // Bits 0x1 and 0x2 are in neither mask below, so a change in an include only leads to a
        // pass that runs executeBindingsOn for the includes.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPage, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes during binding set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Retryable pageState = this.pageState;
        com.garrilix.common.network.Resource wordInfo = this.wordInfo;

        if ((dirtyFlags & 0x14L) != 0) {

            // A null pageState or wordInfo is passed on unchanged; pushing before
            // executeBindingsOn lets the default page bind the new values in this pass.
            this.defaultPageLayout.setCallback(pageState);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.defaultPageLayout.setResource(wordInfo);
        }
        // Runs the includes' own pending bindings after their variables are set, the one-idiom
        // layout first.
        executeBindingsOn(oneIdiomLayout);
        executeBindingsOn(defaultPageLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): oneIdiom
        flag 1 (0x2L): defaultPage
        flag 2 (0x4L): pageState
        flag 3 (0x8L): wordInfo
        flag 4 (0x10L): null
    flag mapping end*/
}
