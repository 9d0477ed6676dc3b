/*
 * Checks the "mine" pages of both shells. In the five-tab shell the user route fails twice,
 * counted by calls. A healthy server then supplies a five-entry menu whose entries open the
 * collection fragment, the account page and a web page. In the ToolXiaoMiMainActivity shell the
 * page shows the user name, reports a newer version and opens the account and feedback pages. The
 * third test seeds nine collected idioms, pages through them, steps through details and expects
 * the list to shrink after an uncollect.
 */
package com.garrilix.tool_cymt.fragment;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.garrilix.tool_cymt.activity.AccountDestroyActivity;
import com.garrilix.tool_cymt.activity.ToolMainActivity;
import com.garrilix.tool_cymt.activity.ToolXiaoMiMainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import server.StubServer;
import unnamed.BuildInfo;

/** "Mine" in both shells: the server's menu and where each entry leads; the collection page. */
@RunWith(RobolectricTestRunner.class)
public class ToolUsersPagesTest {
    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        close();
    }

    /**
     * Shell pages are ViewPager2 fragments tagged "f" plus their position, e.g. "f4" for the fifth
     * tab.
     */
    private View page(FragmentActivity shell, String tag) {
        return shell.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    /**
     * Finishes the front activity and gives the one beneath time to come back.
     */
    private void back() {
        top().finish();
        settle(200);
    }

    /**
     * The account page receives its URL as an intent extra ending in the build's uid and must have
     * loaded exactly that URL. It is then closed so the menu is on top again.
     */
    private void assertAccountPage() {
        Activity account = top();
        assertTrue(account instanceof AccountDestroyActivity);
        String url = account.getIntent().getStringExtra("account_manage_url");
        assertTrue(url, url.endsWith("uid=" + BuildInfo.getInstance().getUid()));
        assertEquals(url, shadowOf(findWeb(account)).getLastLoadedUrl());
        back();
    }

    /**
     * Expects the WebView to be the first child of the activity's content view.
     */
    private static WebView findWeb(Activity activity) {
        return (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void theFiveTabMineMenuLeadsToTheCollectionTheAccountPageAndWebPages() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Every user request fails with 500, and the counter records how many were made.
        server.route("tool/user", (p, u) -> {
            calls.incrementAndGet();
            throw new StubServer.ApiError(500, "服务器繁忙");
        });
        ToolMainActivity shell = start(ToolMainActivity.class, null);
        shell.findViewById(R.id.navigation_five).performClick();
        settle(200);
        View page = page(shell, "f4");
        until("the error page", () -> page.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.tv_retry).performClick();
        // One load on opening plus one from the retry tap gives 2.
        until("the retry", () -> calls.get() == 2);

        StubServer healthy = new StubServer(0).start();
        try {
            // Later requests go to the healthy server, so the next retry gets the menu.
            setBaseUrl(healthy.baseUrl());
            page.findViewById(R.id.tv_retry).performClick();
            until("the menu", () -> ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 5);
            assertEquals("当前版本:V1.0.0", ((TextView) page.findViewById(R.id.tvVersion)).getText().toString());

            tap("我的收藏");
            assertTrue(((FragmentActivity) top()).getSupportFragmentManager().getFragments().get(0) instanceof ToolUserCollectFragment);
            back();
            tap("账号管理");
            assertAccountPage();
            tap("用户协议");
            assertTrue(top() instanceof WebViewActivity);
            // The agreement opens in a web activity whose Url extra is an https address.
            assertTrue(top().getIntent().getStringExtra("Url").startsWith("https://"));
        } finally {
            healthy.stop();
        }
    }

    @Test
    public void theXiaomiMinePageChecksTheVersionAndOpensAccountAndFeedback() {
        ToolXiaoMiMainActivity shell = start(ToolXiaoMiMainActivity.class, null);
        shell.findViewById(R.id.navigation_three).performClick();
        expect("版本更新");
        assertTrue(find("用户" + BuildInfo.getInstance().getUserName()) != null);
        tap("版本更新");
        // The version tap ends in a toast naming V1.0.1, the version the stub reports.
        expectToast("发现新版本 V1.0.1");
        tap("注销账户");
        assertAccountPage();
        tap("意见反馈");
        assertTrue(top() instanceof WebViewActivity);
        assertEquals("意见反馈", top().getIntent().getStringExtra("Title"));
    }

    @Test
    public void theCollectionLoadsMoreOpensDetailsInItsOrderAndReloadsAfterAnUncollect() {
        // Nine idioms with ids 1 to 9 are collected through the network client before the page
        // opens.
        for (int id = 1; id <= 9; id++) {
            NetworkClient.execute("tool/collect", Collections.singletonMap("idiom_id", id));
        }
        FragmentActivity host = start(ToolMainActivity.class, null);
        BaseReplaceFragmentActivity.Companion.start(new ToolUserCollectFragment(), host, new Bundle());
        settle(200);
        RecyclerView list = top().findViewById(R.id.rv_idiom);
        // The first page shows 8 of the 9, so loading more adds the ninth: 8 + 1 = 9.
        until("the first page", () -> list.getAdapter().getItemCount() == 8);
        ((SmartRefreshLayout) top().findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        until("the second page", () -> list.getAdapter().getItemCount() == 9);

        // List items show one character per line, so the tap text joins the characters with
        // newlines.
        tap("胸\n有\n成\n竹");
        until("the detail", () -> "胸".equals(text(top(), R.id.tvFirstWord)));
        tap("下一个成语");
        // The detail steps through the collection in list order, so the next idiom here starts
        // with 成.
        until("the next idiom", () -> "成".equals(text(top(), R.id.tvFirstWord)));
        top().findViewById(R.id.iv_collect).performClick();
        expectToast("已取消收藏");
        back();
        // Uncollecting one idiom and going back reloads the list: 9 − 1 = 8.
        until("the reload", () -> list.getAdapter().getItemCount() == 8);
    }
}
