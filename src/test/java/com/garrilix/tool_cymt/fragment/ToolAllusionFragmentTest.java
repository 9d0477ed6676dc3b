/*
 * Opens the second tab of ToolXiaoMiMainActivity and waits for the allusion card, then checks its
 * source line and a pinyin syllable. It taps the card and waits until the content changes to the
 * next allusion's meaning, with its pinyin and character.
 */
package com.garrilix.tool_cymt.fragment;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.activity.ToolXiaoMiMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Xiaomi shell's allusion card: an idiom with its pinyin, meaning, source and story; a tap loads another. */
@RunWith(RobolectricTestRunner.class)
public class ToolAllusionFragmentTest {
    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        close();
    }

    @Test
    public void theCardShowsAnAllusionAndATapLoadsTheNext() {
        ToolXiaoMiMainActivity shell = start(ToolXiaoMiMainActivity.class, null);
        shell.findViewById(R.id.navigation_two).performClick();
        settle(200);
        // The second tab is position 1, so its ViewPager2 fragment carries the tag "f1".
        View page = shell.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        until("the allusion", () -> "《三国志·魏书·杜恕传》".equals(((TextView) page.findViewById(R.id.tvTitle)).getText().toString()));
        assertNotNull(find("xīn"));

        // Tapping the hint text loads a new card; the checks below depend on the next entry
        // StubServer returns.
        tap("点击卡片换一个");
        until("the next allusion", () -> "心里高兴得像花儿盛开一样。".equals(((TextView) page.findViewById(R.id.tvContent)).getText().toString()));
        assertNotNull(find("huā"));
        assertNotNull(find("花"));
    }
}
