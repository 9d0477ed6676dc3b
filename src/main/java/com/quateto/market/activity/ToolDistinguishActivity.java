package com.quateto.market.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quateto.base.BaseFragmentActivity;
import com.quateto.market.fragment.ToolStartDistinguishFragment;
import com.leying.cymt.R;

/**
 * The font-distinguish quiz (分辨字体), opened from the distinguish entry card.
 */
public class ToolDistinguishActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ToolStartDistinguishFragment fragment = new ToolStartDistinguishFragment();
        // The launching intent's extras are the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        loadRootFragment(fragment, R.id.content);
    }
}
