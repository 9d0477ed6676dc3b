package com.quateto.market.fragment;

import android.view.View;

import com.quateto.base.BaseDialogFragment;
import com.leying.cymt.R;

/**
 * How the classic answer page is played: of the four characters below, pick the one that fills the
 * idiom's blank. Its button closes it.
 */
public class IdiomGuideDialogFragment extends BaseDialogFragment {

    public static IdiomGuideDialogFragment newInstance() {
        return new IdiomGuideDialogFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_idiom_guide;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.guide_confirm).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
