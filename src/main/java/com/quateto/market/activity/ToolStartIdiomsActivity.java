package com.quateto.market.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quateto.base.BaseFragmentActivity;
import com.quateto.market.fragment.ToolStartIdiomsFragment;
import com.leying.cymt.R;

/**
 * The idioms of a question bank, opened from the question banks and the advanced levels with
 * the bank's "cate_id".
 */
public class ToolStartIdiomsActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ToolStartIdiomsFragment fragment = new ToolStartIdiomsFragment();
        // The launching intent's extras are the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        loadRootFragment(fragment, R.id.content);
    }
}
