/*
 * Binds an answer string and a Retryable load state onto a fragment layout that includes a title
 * bar and a default page. Setters record a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, then pushes only the
 * changed values into the included default-page binding. Whole-object changes reported by the two
 * included bindings set their own bits. invalidateAll, hasPendingBindings and setLifecycleOwner
 * are passed on to both included bindings so the nested tree stays in step.
 */
package com.garrilix.tool_cymt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cymt.R;

public class FragmentToolRushAnswerBindingImpl extends FragmentToolRushAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots. Slot 0 (the root) includes the title bar at index 3, and slot 1
        // includes the default page at index 2. Those indices must match the casts in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_titlebar"},
            new int[] {3},
            new int[] {com.garrilix.common.R.layout.layout_base_titlebar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_default_page"},
            new int[] {2},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Views that carry ids but no expressions get indices 4 to 6 so mapBindings can place them
        // in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 4);
        sViewsWithIds.put(R.id.pb_load, 5);
        sViewsWithIds.put(R.id.jl_web_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentToolRushAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 7-entry array using sIncludes and
        // sViewsWithIds. That array must exist before the private constructor can hand views to
        // the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentToolRushAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields: the title bar and the default page. It
        // matches local ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[2]
            , (com.garrilix.common.databinding.LayoutBaseTitlebarBinding) bindings[3]
            , (com.garrilix.common.web.JLWebView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Registering the included bindings routes their changes into onFieldChange and lets this
        // binding drive their execution.
        setContainedBinding(this.defaultPage);
        setContainedBinding(this.titlebar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that were used to find views during mapping leaves them free for other
        // use.
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a full first bind so the default page gets its values before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet both masks in executeBindings include it. For example,
                // 0x10 & 0x14 = 0x10 and 0x10 & 0x18 = 0x10, so every binding step runs on the
                // next pass.
                mDirtyFlags = 0x10L;
        }
        defaultPage.invalidateAll();
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or either included binding still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller can tell the variable was not taken. The
        // loadState id is routed to setUiState.
        if (com.garrilix.tool_cymt.BR.answer == variableId) {
            setAnswer((java.lang.String) variable);
        }
        else if (com.garrilix.tool_cymt.BR.loadState == variableId) {
            setUiState((com.garrilix.common.network.Retryable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswer(@Nullable java.lang.String Answer) {
        this.answer = Answer;
        synchronized(this) {
            // Bit 0x4 marks the answer, so the next pass recomputes the offline check and the
            // error description.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.garrilix.tool_cymt.BR.answer);
        super.requestRebind();
    }
    @Override
    public void setUiState(@Nullable com.garrilix.common.network.Retryable UiState) {
        this.uiState = UiState;
        synchronized(this) {
            // Bit 0x8 marks the load state, which is used only for the default page callback.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.garrilix.tool_cymt.BR.loadState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the title bar and 1 is the default page. Any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.garrilix.common.databinding.LayoutBaseTitlebarBinding) object, fieldId);
            case 1 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.garrilix.common.databinding.LayoutBaseTitlebarBinding TitlebarInput, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bar dirty. Any single-property
        // change returns false and sets nothing.
        if (fieldId == com.garrilix.tool_cymt.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as for the title bar, using bit 0x2 for the default page.
     */
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPageInput, int fieldId) {
        if (fieldId == com.garrilix.tool_cymt.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to both included bindings as well, so their lifecycle-aware
        // observation uses the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String answer = this.answer;
        boolean isOffline = false;
        com.garrilix.common.network.Retryable uiState = this.uiState;

        // Mask 0x14 is the answer bit or the initial bit. isOffline is true only when the answer
        // matches that exact text; a null answer gives false.
        if ((dirtyFlags & 0x14L) != 0) {
            // read TextUtils.equals(answer, "net::ERR_INTERNET_DISCONNECTED")
            isOffline = android.text.TextUtils.equals(answer, "net::ERR_INTERNET_DISCONNECTED");
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The default page root is clickable only in the offline case. The answer itself is
            // shown as its error description.
            unnamed.ViewClickBinder.setClickable(this.defaultPage.getRoot(), isOffline);
            this.defaultPage.setErrorDes(answer);
        }
        // Mask 0x18 is the load-state bit or the initial bit. For example, after only setUiState
        // the flags are 0x8, so this step runs and the answer step above does not.
        if ((dirtyFlags & 0x18L) != 0) {
            this.defaultPage.setCallback(uiState);
        }
        // The included bindings execute after their values are set, so they render the new values
        // in this same pass.
        executeBindingsOn(defaultPage);
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): defaultPage
        flag 2 (0x4L): answer
        flag 3 (0x8L): uiState
        flag 4 (0x10L): null
    flag mapping end*/
}
