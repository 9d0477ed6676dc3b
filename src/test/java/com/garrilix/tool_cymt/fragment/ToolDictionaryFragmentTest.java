package com.garrilix.tool_cymt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrilix.common.app.AppViewModelKt;
import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.ToolTestApp;
import com.garrilix.tool_cymt.activity.ToolMainActivity;
import com.garrilix.tool_cymt.activity.ToolXiaoMiMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The dictionary: the idiom of the day with its star, the list, an idiom's detail; the error page. */
@RunWith(RobolectricTestRunner.class)
public class ToolDictionaryFragmentTest {
    private ToolTestApp app;

    @Before
    public void setUp() throws Exception {
        app = new ToolTestApp();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theDayIdiomIsCollectedAndAListedIdiomOpensItsDetail() throws Exception {
        ToolMainActivity shell = app.start(ToolMainActivity.class, new Intent());
        app.tap("词典");
        View page = shell.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        app.until(() -> assertEquals(4, text(page, R.id.tvFirstWord).length() + text(page, R.id.tvSecondWord).length()
                + text(page, R.id.tvThirdWord).length() + text(page, R.id.tvFourthWord).length()));
        page.findViewById(R.id.iv_collect).performClick();
        app.until(() -> assertEquals("收藏成功", ShadowToast.getTextOfLatestToast()));
        app.settle(600); // the star takes one tap per half second
        page.findViewById(R.id.iv_collect).performClick();
        app.until(() -> assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast()));

        app.tap("守株待兔");
        View detail = app.top().getWindow().getDecorView();
        app.until(() -> assertEquals("shǒu zhū dài tù", text(detail, R.id.tv_pinyin)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_btn_next).getVisibility());
        detail.findViewById(R.id.tv_btn_next).performClick();
        app.until(() -> assertEquals("亡", text(detail, R.id.tvFirstWord)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_antonym_content).getVisibility());
        detail.findViewById(R.id.iv_collect).performClick();
        app.until(() -> assertEquals("收藏成功", ShadowToast.getTextOfLatestToast()));
        assertEquals(Boolean.TRUE, AppViewModelKt.appViewModel().refreshEvent().getValue());
        detail.findViewById(R.id.iv_back).performClick();
        app.settle(300);
        assertTrue(app.top() instanceof ToolMainActivity);
    }

    @Test
    public void aServerFailureShowsTheErrorPageAndRetryLoadsAgainInBothShells() throws Exception {
        app.server.route("tool/dictionary", (p, u) -> {
            throw new StubServer.ApiError(500, "服务器繁忙");
        });
        ToolMainActivity five = app.start(ToolMainActivity.class, new Intent());
        five.findViewById(R.id.navigation_two).performClick();
        ToolXiaoMiMainActivity three = app.start(ToolXiaoMiMainActivity.class, new Intent());
        app.settle(200);
        View[] pages = {five.getSupportFragmentManager().findFragmentByTag("f1").requireView(),
                three.getSupportFragmentManager().findFragmentByTag("f0").requireView()};
        for (View page : pages) {
            app.until(() -> assertEquals(View.VISIBLE, page.findViewById(R.id.ll_error).getVisibility()));
            assertEquals("服务器繁忙", ((TextView) page.findViewById(R.id.tv_error_des)).getText().toString());
        }

        StubServer healthy = new StubServer(0).start();
        try {
            ToolTestApp.setBaseUrl(healthy.baseUrl());
            for (View page : pages) {
                page.findViewById(R.id.tv_retry).performClick();
                app.until(() -> {
                    assertEquals(View.GONE, page.findViewById(R.id.ll_error).getVisibility());
                    assertEquals(4, ((TextView) page.findViewById(R.id.tv_pinyin)).getText().toString().split(" ").length);
                });
            }
        } finally {
            healthy.stop();
        }
    }
}
