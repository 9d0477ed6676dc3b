package com.quateto.market.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quateto.base.BaseFragmentActivity;
import com.quateto.market.fragment.ToolStudyIdiomFragment;
import com.leying.cymt.R;

/**
 * Study mode of a topic, opened from the topic banner with the topic's "idiom_type".
 */
public class ToolStudyIdiomActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ToolStudyIdiomFragment fragment = new ToolStudyIdiomFragment();
        // The launching intent's extras are the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        loadRootFragment(fragment, R.id.content);
    }
}
