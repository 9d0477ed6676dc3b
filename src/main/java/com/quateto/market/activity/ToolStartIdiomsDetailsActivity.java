package com.quateto.market.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quateto.base.BaseFragmentActivity;
import com.quateto.market.fragment.ToolAndwerIdiomsDetailsFragment;
import com.leying.cymt.R;

/**
 * An idiom's details, opened from the idiom list with the idiom as JSON in "IdiomDate".
 */
public class ToolStartIdiomsDetailsActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ToolAndwerIdiomsDetailsFragment fragment = new ToolAndwerIdiomsDetailsFragment();
        // The launching intent's extras are the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        loadRootFragment(fragment, R.id.content);
    }
}
