/*
 * Implements the main-screen binding. At construction it maps the inflated tree into a 23-slot
 * array, takes the views and both included bindings from fixed indexes, and schedules a full bind.
 * Changes are kept as bits in mDirtyFlags, guarded by synchronized(this): setters set a bit and
 * request a rebind, and the includes report their changes through onFieldChange. executeBindings
 * takes and clears the bits, pushes the Retryable and Resource into the default page when their
 * bit or the all bit is set, and then runs both includes' pending bindings.
 */
package com.garrilix.tool_cymt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.tool_cymt.BR;

public class FragmentToolXiaomiMainBindingImpl extends FragmentToolXiaomiMainBinding  {

    /**
     * Slot 1, a ConstraintLayout, contains the layout_default_page include, whose binding
     * mapBindings stores at index 4. Slot 2 contains layout_one_idiom at index 3. The size 23
     * matches the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"layout_default_page"},
            new int[] {4},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sIncludes.setIncludes(2, 
            new String[] {"layout_one_idiom"},
            new int[] {3},
            new int[] {com.garrilix.tool_cymt.R.layout.layout_one_idiom});
        // Views that have an id but no binding expression are found by id and stored at indexes 5
        // to 22; the private constructor reads them back by the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.fl_status_bar, 5);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_tab_title, 6);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.srl, 7);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_day_recommend_title, 8);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_pronounce_title, 9);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_pinyin, 10);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.iv_collect, 11);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_statement_title, 12);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_statement_content, 13);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_synonym_title, 14);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_synonym_content, 15);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.gp_synonym, 16);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_antonym_title, 17);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.tv_antonym_content, 18);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.gp_antonym, 19);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.iv_roof, 20);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.v_line_one, 21);
        sViewsWithIds.put(com.garrilix.tool_cymt.R.id.rv_idiom, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Index 1 is the view that contains the default page include, and index 0 is the root; both
     * are kept so their marker tags can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flags: 0x1 layoutOneIdiom, 0x2 layoutDefaultPage, 0x4 retryable, 0x8 resource, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Walks root once through mapBindings, filling an Object array of 23 entries with views and
     * included bindings at the indexes set in the static tables.
     */
    public FragmentToolXiaomiMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count 2 reserves the two observed slots used by onFieldChange: 0 for
     * layoutOneIdiom and 1 for layoutDefaultPage. Each cast index must match the static tables.
     * For example, rootLayout is index 2, the view that contains the single-idiom include.
     */
    private FragmentToolXiaomiMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (com.garrilix.tool_cymt.databinding.LayoutOneIdiomBinding) bindings[3]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[21]
            );
        // The tags on these views are markers that data binding reads during mapBindings; they are
        // set to null once the views have been captured.
        this.rootLayout.setTag(null);
        // Registering each include as contained routes its rebind requests through this binding
        // instead of scheduling them on its own.
        setContainedBinding(this.layoutOneIdiom);
        setContainedBinding(this.layoutDefaultPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // Runs last so that every field above is assigned before the first bind is scheduled.
        invalidateAll();
    }

    /**
     * Replaces all flags, including the initial all-ones value, with the single all bit 0x10,
     * which every mask in executeBindings contains. It then invalidates both includes so they
     * rebind fully too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        layoutOneIdiom.invalidateAll();
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding has any dirty bit or either include still has pending work;
     * the lock only covers reading this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOneIdiom.hasPendingBindings()) {
            return true;
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable ids from the layout to setters: BR.CALLBACK feeds setRetryable and BR.RESOURCE
     * feeds setResource. Any other id returns false and changes nothing, so a caller can tell that
     * the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.CALLBACK == variableId) {
            setRetryable((com.garrilix.common.network.Retryable) variable);
        }
        else if (BR.RESOURCE == variableId) {
            setResource((com.garrilix.common.network.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x8 under the lock, so executeBindings sees the new
     * value whenever it sees the bit.
     */
    @Override
    public void setResource(@Nullable com.garrilix.common.network.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.RESOURCE);
        super.requestRebind();
    }
    @Override
    public void setRetryable(@Nullable com.garrilix.common.network.Retryable Retryable) {
        this.mRetryable = Retryable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies under BR.CALLBACK rather than a retryable id, matching the name setVariable
        // uses for this variable.
        notifyPropertyChanged(BR.CALLBACK);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both includes so they observe with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutOneIdiom.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives change callbacks from the observed local fields. Ids other than 0 and 1 are ignored
     * and return false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOneIdiom((com.garrilix.tool_cymt.databinding.LayoutOneIdiomBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with BR.ALL marks bit 0x1 and returns true; any other fieldId returns
     * false.
     */
    private boolean onChangeLayoutOneIdiom(com.garrilix.tool_cymt.databinding.LayoutOneIdiomBinding LayoutOneIdiom, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside one lock, so a setter that runs during the pass sets bits
     * for the next pass instead of having them wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Retryable retryable = mRetryable;
        com.garrilix.common.network.Resource resource = mResource;
        // 0x14 = retryable 0x4 | all 0x10. For example, after setResource alone the flags are 0x8,
        // so 0x8 & 0x14 = 0 and only the next branch runs.
        if ((dirtyFlags & 0x14L) != 0) {
            layoutDefaultPage.setCallback(retryable);
        }
        // 0x18 is the resource bit 0x8 together with the all bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            layoutDefaultPage.setResource(resource);
        }
        // Includes run after their variables are assigned above, so the default page binds the new
        // Resource and Retryable in this same pass.
        executeBindingsOn(layoutOneIdiom);
        executeBindingsOn(layoutDefaultPage);
    }
}
