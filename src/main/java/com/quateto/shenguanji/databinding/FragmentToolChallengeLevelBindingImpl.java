/*
 * Binds a layout in which nine text views show strings from nine LiveData fields of the view
 * model, and a tap on each of those views calls the matching selectLevel method of the click
 * handler. Changes arrive as bits on mDirtyFlags, set by the two variable setters, by LiveData
 * change notices through onFieldChange, and by invalidateAll. executeBindings later takes and
 * clears those bits, reads only the LiveData whose bits are set, moves the observers onto them and
 * pushes the values into the views. Click listeners are attached once, on the full-rebind bit, and
 * the handler is looked up on each tap, so swapping it needs no view update. Each method that
 * touches mDirtyFlags does so inside synchronized(this).
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quateto.shenguanji.R;

import unnamed.OnClickCallback;

/**
 * Implements OnClickCallback.Listener so the nine OnClickCallback instances made in the
 * constructor can call back into _internalCallbackOnClick with their own number.
 */
public class FragmentToolChallengeLevelBindingImpl extends FragmentToolChallengeLevelBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array mapBindings fills: slots 10 to 29 hold
        // views that have ids but no bound expressions. Slots 1 to 9, the bound text views, are
        // not listed here; mapBindings finds them through their binding tags. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.guideline3, 11);
        sViewsWithIds.put(R.id.guideline4, 12);
        sViewsWithIds.put(R.id.guideline5, 13);
        sViewsWithIds.put(R.id.guideline6, 14);
        sViewsWithIds.put(R.id.guideline7, 15);
        sViewsWithIds.put(R.id.guideline8, 16);
        sViewsWithIds.put(R.id.guideline9, 17);
        sViewsWithIds.put(R.id.guideline10, 18);
        sViewsWithIds.put(R.id.imageView1, 19);
        sViewsWithIds.put(R.id.imageView2, 20);
        sViewsWithIds.put(R.id.imageView3, 21);
        sViewsWithIds.put(R.id.imageView4, 22);
        sViewsWithIds.put(R.id.imageView5, 23);
        sViewsWithIds.put(R.id.imageView6, 24);
        sViewsWithIds.put(R.id.imageView7, 25);
        sViewsWithIds.put(R.id.imageView8, 26);
        sViewsWithIds.put(R.id.imageView9, 27);
        sViewsWithIds.put(R.id.imageView10, 28);
        sViewsWithIds.put(R.id.imageView11, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentToolChallengeLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 must reach the highest slot cast below, 29 for imageView11, so adding a view
        // to the layout means updating both this size and the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentToolChallengeLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the local field count, one observer slot for each LiveData registered in
        // executeBindings (slots 0 to 8). The views follow in the positional order the base
        // constructor's parameters expect, and a slot cast to the wrong type fails here at
        // construction.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags mapBindings used to find the root and the nine bound text views.
        this.rootLayout.setTag(null);
        this.tvLevel9.setTag(null);
        this.tvLevel8.setTag(null);
        this.tvLevel7.setTag(null);
        this.tvLevel6.setTag(null);
        this.tvLevel5.setTag(null);
        this.tvLevel4.setTag(null);
        this.tvLevel3.setTag(null);
        this.tvLevel2.setTag(null);
        this.tvLevel1.setTag(null);
        // Tags the root with this binding, so a binding lookup on the root view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickCallback(this, 8);
        // Each callback carries the number later received as sourceId. Callback n is attached to
        // tvLevel n in executeBindings and dispatched to selectLevel n, so these three numbers
        // must stay aligned.
        mCallback4 = new OnClickCallback(this, 4);
        mCallback9 = new OnClickCallback(this, 9);
        mCallback5 = new OnClickCallback(this, 5);
        mCallback2 = new OnClickCallback(this, 2);
        mCallback6 = new OnClickCallback(this, 6);
        mCallback1 = new OnClickCallback(this, 1);
        mCallback7 = new OnClickCallback(this, 7);
        mCallback3 = new OnClickCallback(this, 3);
        // Replaces the all-ones initial flags with the single full-rebind bit 0x800. Every mask in
        // executeBindings includes it, so the first pass reads all nine LiveData and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing into them: bit 0x800 alone already forces every read
     * and every view update in executeBindings, so any pending bits are covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the 0x800 left by the constructor until the first
     * executeBindings clears it.
     */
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
     * Routes a variable id to its typed setter. An unknown id leaves state untouched and returns
     * false, and a value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (com.quateto.shenguanji.BR.viewModel == variableId) {
                setViewModel((com.quateto.mvvm.viewmodel.ToolChallengeLevelViewModel) variable);
            }
            else if (com.quateto.shenguanji.BR.clickHandler == variableId) {
                setClickHandler((com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.LevelClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x200 is part of every read mask, so the next pass fetches all nine LiveData from the
     * new object and moves the observers over to them. A null view model leaves every observer
     * slot unregistered and passes null to each setText.
     */
    @Override
    public void setViewModel(@Nullable com.quateto.mvvm.viewmodel.ToolChallengeLevelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged informs anything observing the bindable viewModel property, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(com.quateto.shenguanji.BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in no mask in executeBindings (0x400 & 0xbff is 0), so the pass this requests
     * changes no view. The new handler takes effect because _internalCallbackOnClick reads
     * mClickHandler on every tap.
     */
    @Override
    public void setClickHandler(@Nullable com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.LevelClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.quateto.shenguanji.BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slot 3 is levelDesc and
        // sets bit 0x8. A slot outside 0 to 8 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLevelTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLevelStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLevelRule((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLevelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLevelNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLevelTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLevelReward((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLevelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelLevelIcon((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit and returns true, which tells the base class a rebind is
     * needed. Any other id returns false with the flags unchanged. The eight handlers below follow
     * the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelLevelTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLevelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLevelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelRule(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLevelRule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLevelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLevelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelTip(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLevelTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelReward(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLevelReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLevelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * levelIcon owns bit 0x100, one above the eight low bits, which is why its mask is 0xb00
     * (0x100 | 0x200 | 0x800) rather than the 0xaNN form of the others.
     */
    private boolean onChangeViewModelLevelIcon(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLevelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs after requestRebind has scheduled a pass. Each LiveData is read only when its own bit,
     * the view-model bit 0x200 or the full-rebind bit 0x800 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock. A change that arrives while views are
        // being updated then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps every block below on the same object, even if setViewModel
        // runs meanwhile.
        com.quateto.mvvm.viewmodel.ToolChallengeLevelViewModel viewModel = mViewModel;
        // Each value stays null when its block is skipped. Every setText below is guarded by the
        // same mask as the read that fills it, so a skipped read never reaches a view.
        java.lang.String viewModelLevelTimeGetValue = null;
        java.lang.String viewModelLevelStatusGetValue = null;
        java.lang.String viewModelLevelRuleGetValue = null;
        java.lang.String viewModelLevelDescGetValue = null;
        java.lang.String viewModelLevelNoteGetValue = null;
        java.lang.String viewModelLevelTipGetValue = null;
        java.lang.String viewModelLevelRewardGetValue = null;
        java.lang.String viewModelLevelTitleGetValue = null;
        java.lang.String viewModelLevelIconGetValue = null;

        // 0xbff is the union of all nine read masks: bits 0x1 to 0x100, plus 0x200 and 0x800. It
        // leaves out only the click-handler bit 0x400, so a pass caused only by setClickHandler
        // skips every read.
        if ((dirtyFlags & 0xbffL) != 0) {
                // Example: a levelTime change sets 0x1, and 0x1 & 0xa01 is nonzero, so this block
                // runs. Every other block sees 0 and leaves its view alone.
                if ((dirtyFlags & 0xa01L) != 0) {
                    LiveData<String> viewModelLevelTime = null;
                    if (viewModel != null) {
                        // read viewModel.levelTime
                        viewModelLevelTime = viewModel.getLevelTime();
                    }
                    // Moves observer slot 0 onto the LiveData just fetched each time this block
                    // runs, so after a view-model swap the old LiveData no longer reaches
                    // onFieldChange. With no view model, the null clears the slot.
                    updateLiveDataRegistration(0, viewModelLevelTime);
                    if (viewModelLevelTime != null) {
                        // getValue can be null before the LiveData holds a value, and that null
                        // goes straight to setText.
                        viewModelLevelTimeGetValue = viewModelLevelTime.getValue();
                    }
                }
                if ((dirtyFlags & 0xa02L) != 0) {
                    LiveData<String> viewModelLevelStatus = null;
                    if (viewModel != null) {
                        // read viewModel.levelStatus
                        viewModelLevelStatus = viewModel.getLevelStatus();
                    }
                    updateLiveDataRegistration(1, viewModelLevelStatus);
                    if (viewModelLevelStatus != null) {
                        viewModelLevelStatusGetValue = viewModelLevelStatus.getValue();
                    }
                }
                if ((dirtyFlags & 0xa04L) != 0) {
                    LiveData<String> viewModelLevelRule = null;
                    if (viewModel != null) {
                        // read viewModel.levelRule
                        viewModelLevelRule = viewModel.getLevelRule();
                    }
                    updateLiveDataRegistration(2, viewModelLevelRule);
                    if (viewModelLevelRule != null) {
                        viewModelLevelRuleGetValue = viewModelLevelRule.getValue();
                    }
                }
                if ((dirtyFlags & 0xa08L) != 0) {
                    LiveData<String> viewModelLevelDesc = null;
                    if (viewModel != null) {
                        // read viewModel.levelDesc
                        viewModelLevelDesc = viewModel.getLevelDesc();
                    }
                    updateLiveDataRegistration(3, viewModelLevelDesc);
                    if (viewModelLevelDesc != null) {
                        viewModelLevelDescGetValue = viewModelLevelDesc.getValue();
                    }
                }
                if ((dirtyFlags & 0xa10L) != 0) {
                    LiveData<String> viewModelLevelNote = null;
                    if (viewModel != null) {
                        // read viewModel.levelNote
                        viewModelLevelNote = viewModel.getLevelNote();
                    }
                    updateLiveDataRegistration(4, viewModelLevelNote);
                    if (viewModelLevelNote != null) {
                        viewModelLevelNoteGetValue = viewModelLevelNote.getValue();
                    }
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                    LiveData<String> viewModelLevelTip = null;
                    if (viewModel != null) {
                        // read viewModel.levelTip
                        viewModelLevelTip = viewModel.getLevelTip();
                    }
                    updateLiveDataRegistration(5, viewModelLevelTip);
                    if (viewModelLevelTip != null) {
                        viewModelLevelTipGetValue = viewModelLevelTip.getValue();
                    }
                }
                if ((dirtyFlags & 0xa40L) != 0) {
                    LiveData<String> viewModelLevelReward = null;
                    if (viewModel != null) {
                        // read viewModel.levelReward
                        viewModelLevelReward = viewModel.getLevelReward();
                    }
                    updateLiveDataRegistration(6, viewModelLevelReward);
                    if (viewModelLevelReward != null) {
                        viewModelLevelRewardGetValue = viewModelLevelReward.getValue();
                    }
                }
                if ((dirtyFlags & 0xa80L) != 0) {
                    LiveData<String> viewModelLevelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.levelTitle
                        viewModelLevelTitle = viewModel.getLevelTitle();
                    }
                    updateLiveDataRegistration(7, viewModelLevelTitle);
                    if (viewModelLevelTitle != null) {
                        viewModelLevelTitleGetValue = viewModelLevelTitle.getValue();
                    }
                }
            if ((dirtyFlags & 0xb00L) != 0) {
                    LiveData<String> viewModelLevelIcon = null;
                    if (viewModel != null) {
                        // read viewModel.levelIcon
                        viewModelLevelIcon = viewModel.getLevelIcon();
                    }
                    updateLiveDataRegistration(8, viewModelLevelIcon);
                    if (viewModelLevelIcon != null) {
                        viewModelLevelIconGetValue = viewModelLevelIcon.getValue();
                    }
            }
        }
        // tvLevel1 shows levelTitle. View-to-field pairs below do not follow slot order (tvLevel8
        // shows levelTime, slot 0), so when changing one, match it by mask rather than by
        // position.
        if ((dirtyFlags & 0xa80L) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel1, viewModelLevelTitleGetValue);
        }
        // In this code only invalidateAll sets bit 0x800, so listeners are attached once per
        // invalidation and are not reset when data or the handler change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.tvLevel9.setOnClickListener(mCallback9);
            this.tvLevel8.setOnClickListener(mCallback8);
            this.tvLevel7.setOnClickListener(mCallback7);
            this.tvLevel6.setOnClickListener(mCallback6);
            this.tvLevel5.setOnClickListener(mCallback5);
            this.tvLevel4.setOnClickListener(mCallback4);
            this.tvLevel3.setOnClickListener(mCallback3);
            this.tvLevel2.setOnClickListener(mCallback2);
            this.tvLevel1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel2, viewModelLevelDescGetValue);
        }
        // levelIcon feeds tvLevel3 as text, under the same 0xb00 mask used when reading it.
        if ((dirtyFlags & 0xb00L) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel3, viewModelLevelIconGetValue);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel4, viewModelLevelStatusGetValue);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel5, viewModelLevelTipGetValue);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel6, viewModelLevelRuleGetValue);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel7, viewModelLevelRewardGetValue);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel8, viewModelLevelTimeGetValue);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel9, viewModelLevelNoteGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment.LevelClickHandler clickHandler = mClickHandler;



        // A tap before any handler is set, or after it is set to null, does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            // sourceId is the number passed to OnClickCallback in the constructor, so a tap on
            // tvLevel3 arrives as 3 and calls selectLevel3. An id outside 1 to 9 matches no case
            // and makes no call.
            switch(sourceId) {
                case 8: {
                    clickHandler.selectLevel8();
                    break;
                }
                case 4: {
                    clickHandler.selectLevel4();
                    break;
                }
                case 9: {
                    clickHandler.selectLevel9();
                    break;
                }
                case 5: {
                    clickHandler.selectLevel5();
                    break;
                }
                case 2: {
                    clickHandler.selectLevel2();
                    break;
                }
                case 6: {
                    clickHandler.selectLevel6();
                    break;
                }
                case 1: {
                    clickHandler.selectLevel1();
                    break;
                }
                case 7: {
                    clickHandler.selectLevel7();
                    break;
                }
                case 3: {
                    clickHandler.selectLevel3();
                    break;
                }
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.levelTime
        flag 1 (0x2L): viewModel.levelStatus
        flag 2 (0x4L): viewModel.levelRule
        flag 3 (0x8L): viewModel.levelDesc
        flag 4 (0x10L): viewModel.levelNote
        flag 5 (0x20L): viewModel.levelTip
        flag 6 (0x40L): viewModel.levelReward
        flag 7 (0x80L): viewModel.levelTitle
        flag 8 (0x100L): viewModel.levelIcon
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): clickHandler
        flag 11 (0x800L): null
    flag mapping end*/
}
