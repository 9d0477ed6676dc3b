package com.garrilix.tool_cymt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.ToolTestApp;
import com.garrilix.tool_cymt.activity.ToolXiaoMiMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Xiaomi shell's allusion card: an idiom with its pinyin, meaning, source and story; a tap loads another. */
@RunWith(RobolectricTestRunner.class)
public class ToolAllusionFragmentTest {
    private ToolTestApp app;

    @Before
    public void setUp() throws Exception {
        app = new ToolTestApp();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void theCardShowsAnAllusionAndATapLoadsTheNext() throws Exception {
        ToolXiaoMiMainActivity shell = app.start(ToolXiaoMiMainActivity.class, new Intent());
        shell.findViewById(R.id.navigation_two).performClick();
        app.settle(200);
        View page = shell.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        app.until(() -> assertEquals("《三国志·魏书·杜恕传》", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString()));
        assertNotNull(app.find("xīn"));

        app.tap("点击卡片换一个");
        app.until(() -> assertEquals("心里高兴得像花儿盛开一样。", ((TextView) page.findViewById(R.id.tvContent)).getText().toString()));
        assertNotNull(app.find("huā"));
        assertNotNull(app.find("花"));
    }
}
