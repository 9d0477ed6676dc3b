package com.garrilix.tool_cymt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.web.WebViewActivity;
import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.ToolTestApp;
import com.garrilix.tool_cymt.activity.AccountDestroyActivity;
import com.garrilix.tool_cymt.activity.ToolMainActivity;
import com.garrilix.tool_cymt.activity.ToolXiaoMiMainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import server.StubServer;
import unnamed.BuildInfo;

/** "Mine" in both shells: the server's menu and where each entry leads; the collection page. */
@RunWith(RobolectricTestRunner.class)
public class ToolUsersPagesTest {
    private ToolTestApp app;

    @Before
    public void setUp() throws Exception {
        app = new ToolTestApp();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private View page(FragmentActivity shell, String tag) {
        return shell.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    private void back() throws InterruptedException {
        app.top().finish();
        app.settle(200);
    }

    private void assertAccountPage() throws InterruptedException {
        Activity account = app.top();
        assertTrue(account instanceof AccountDestroyActivity);
        String url = account.getIntent().getStringExtra("account_manage_url");
        assertTrue(url, url.endsWith("uid=" + BuildInfo.getInstance().getUid()));
        assertEquals(url, shadowOf(findWeb(account)).getLastLoadedUrl());
        back();
    }

    private static WebView findWeb(Activity activity) {
        return (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void theFiveTabMineMenuLeadsToTheCollectionTheAccountPageAndWebPages() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        app.server.route("tool/user", (p, u) -> {
            calls.incrementAndGet();
            throw new StubServer.ApiError(500, "服务器繁忙");
        });
        ToolMainActivity shell = app.start(ToolMainActivity.class, new Intent());
        shell.findViewById(R.id.navigation_five).performClick();
        app.settle(200);
        View page = page(shell, "f4");
        app.until(() -> assertEquals(View.VISIBLE, page.findViewById(R.id.ll_error).getVisibility()));
        page.findViewById(R.id.tv_retry).performClick();
        app.until(() -> assertEquals(2, calls.get()));

        StubServer healthy = new StubServer(0).start();
        try {
            ToolTestApp.setBaseUrl(healthy.baseUrl());
            page.findViewById(R.id.tv_retry).performClick();
            app.until(() -> assertEquals(5, ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter().getItemCount()));
            assertEquals("当前版本:V1.0.0", ((TextView) page.findViewById(R.id.tvVersion)).getText().toString());

            app.tap("我的收藏");
            assertTrue(((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0) instanceof ToolUserCollectFragment);
            back();
            app.tap("账号管理");
            assertAccountPage();
            app.tap("用户协议");
            assertTrue(app.top() instanceof WebViewActivity);
            assertTrue(app.top().getIntent().getStringExtra("Url").startsWith("https://"));
        } finally {
            healthy.stop();
        }
    }

    @Test
    public void theXiaomiMinePageChecksTheVersionAndOpensAccountAndFeedback() throws Exception {
        ToolXiaoMiMainActivity shell = app.start(ToolXiaoMiMainActivity.class, new Intent());
        shell.findViewById(R.id.navigation_three).performClick();
        app.until(() -> assertTrue(app.find("版本更新") != null));
        assertTrue(app.find("用户" + BuildInfo.getInstance().getUserName()) != null);
        app.tap("版本更新");
        app.until(() -> assertEquals("发现新版本 V1.0.1", ShadowToast.getTextOfLatestToast()));
        app.tap("注销账户");
        assertAccountPage();
        app.tap("意见反馈");
        assertTrue(app.top() instanceof WebViewActivity);
        assertEquals("意见反馈", app.top().getIntent().getStringExtra("Title"));
    }

    @Test
    public void theCollectionLoadsMoreOpensDetailsInItsOrderAndReloadsAfterAnUncollect() throws Exception {
        for (int id = 1; id <= 9; id++) {
            NetworkClient.execute("tool/collect", Collections.singletonMap("idiom_id", id));
        }
        FragmentActivity host = app.start(ToolMainActivity.class, new Intent());
        BaseReplaceFragmentActivity.Companion.start(new ToolUserCollectFragment(), host, new Bundle());
        app.settle(200);
        RecyclerView list = app.top().findViewById(R.id.rv_idiom);
        app.until(() -> assertEquals(8, list.getAdapter().getItemCount()));
        ((SmartRefreshLayout) app.top().findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        app.until(() -> assertEquals(9, list.getAdapter().getItemCount()));

        app.tap("胸\n有\n成\n竹");
        app.until(() -> assertEquals("胸", ((TextView) app.top().findViewById(R.id.tvFirstWord)).getText().toString()));
        app.tap("下一个成语");
        app.until(() -> assertEquals("成", ((TextView) app.top().findViewById(R.id.tvFirstWord)).getText().toString()));
        app.top().findViewById(R.id.iv_collect).performClick();
        app.until(() -> assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast()));
        back();
        app.until(() -> assertEquals(8, list.getAdapter().getItemCount()));
    }
}
