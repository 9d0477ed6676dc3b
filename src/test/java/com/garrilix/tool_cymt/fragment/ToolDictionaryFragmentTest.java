/*
 * Drives the dictionary page against StubServer. The first test reads the day's idiom, toggles its
 * star, opens a listed idiom's detail, steps to the next idiom, collects it and returns to the
 * shell. The second makes the dictionary route fail so both shells show the error page, then
 * points the app at a healthy server and checks that retry brings an idiom.
 */
package com.garrilix.tool_cymt.fragment;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.garrilix.common.app.AppViewModelKt;
import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.activity.ToolMainActivity;
import com.garrilix.tool_cymt.activity.ToolXiaoMiMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The dictionary: the idiom of the day with its star, the list, an idiom's detail; the error page. */
@RunWith(RobolectricTestRunner.class)
public class ToolDictionaryFragmentTest {
    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        close();
    }

    /**
     * Fails with an exception when the id is missing or is not a TextView.
     */
    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theDayIdiomIsCollectedAndAListedIdiomOpensItsDetail() {
        ToolMainActivity shell = start(ToolMainActivity.class, null);
        tap("词典");
        View page = shell.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        // The day's idiom is spread over four single-character views, so a combined length of 4
        // means all four are filled.
        until("the day's idiom", () -> 4 == text(page, R.id.tvFirstWord).length() + text(page, R.id.tvSecondWord).length()
                + text(page, R.id.tvThirdWord).length() + text(page, R.id.tvFourthWord).length());
        page.findViewById(R.id.iv_collect).performClick();
        expectToast("收藏成功");
        settle(600); // the star takes one tap per half second
        page.findViewById(R.id.iv_collect).performClick();
        expectToast("已取消收藏");

        tap("守株待兔");
        // The detail is a new activity, so its views are found from the top activity's decor view.
        View detail = top().getWindow().getDecorView();
        until("the detail", () -> "shǒu zhū dài tù".equals(text(detail, R.id.tv_pinyin)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_btn_next).getVisibility());
        detail.findViewById(R.id.tv_btn_next).performClick();
        until("the next idiom", () -> "亡".equals(text(detail, R.id.tvFirstWord)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_antonym_content).getVisibility());
        detail.findViewById(R.id.iv_collect).performClick();
        expectToast("收藏成功");
        // Collecting in the detail also sets the shared view model's refresh event to true.
        assertEquals(Boolean.TRUE, AppViewModelKt.appViewModel().refreshEvent().getValue());
        detail.findViewById(R.id.iv_back).performClick();
        settle(300);
        assertTrue(top() instanceof ToolMainActivity);
    }

    @Test
    public void aServerFailureShowsTheErrorPageAndRetryLoadsAgainInBothShells() throws Exception {
        // Every dictionary request fails with status 500 and this message, which the error page
        // must show verbatim.
        server.route("tool/dictionary", (p, u) -> {
            throw new StubServer.ApiError(500, "服务器繁忙");
        });
        ToolMainActivity five = start(ToolMainActivity.class, null);
        five.findViewById(R.id.navigation_two).performClick();
        ToolXiaoMiMainActivity three = start(ToolXiaoMiMainActivity.class, null);
        settle(200);
        // The five-tab shell holds the dictionary at position 1 ("f1"), the three-tab shell at
        // position 0 ("f0").
        View[] pages = {five.getSupportFragmentManager().findFragmentByTag("f1").requireView(),
                three.getSupportFragmentManager().findFragmentByTag("f0").requireView()};
        for (View page : pages) {
            until("the error page", () -> page.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
            assertEquals("服务器繁忙", ((TextView) page.findViewById(R.id.tv_error_des)).getText().toString());
        }

        // A second server, stopped in finally, answers the retries once setBaseUrl points the app
        // at it.
        StubServer healthy = new StubServer(0).start();
        try {
            setBaseUrl(healthy.baseUrl());
            for (View page : pages) {
                page.findViewById(R.id.tv_retry).performClick();
                // Splitting a pinyin line such as "shǒu zhū dài tù" on spaces gives 4, which shows
                // a four-character idiom arrived.
                until("the idiom", () -> page.findViewById(R.id.ll_error).getVisibility() == View.GONE
                        && text(page, R.id.tv_pinyin).split(" ").length == 4);
            }
        } finally {
            healthy.stop();
        }
    }
}
