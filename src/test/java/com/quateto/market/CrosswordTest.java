/*
 * Drives the level map fragment and the crossword answer page against a stub server that is
 * started before each test and closed after it. The stored CHALLENGE_LEVEL_NUM sets which levels
 * the map opens, and filling two pages passes a level and raises that stored number. Each level
 * page is started with a Bundle from level(), which carries a fixed title and the level number as
 * the string "type". The tests also cover a wrong character, pull to refresh, a level past the
 * ninth and an unreachable server.
 */
package com.quateto.market;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.common.widget.PullRefreshLayout;
import com.leying.cymt.R;
import com.quateto.mvvm.ui.activity.ToolAnswerIdiomActivity;
import com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import unnamed.KeyValueStore;

/** The level map and the crossword levels it opens. */
@RunWith(RobolectricTestRunner.class)
public class CrosswordTest {
    @Before
    public void setUp() {
        // Pages load their content from this server, so it must run before any page opens; the
        // last test stops it to get a network failure.
        startServer();
    }

    @After
    public void tearDown() {
        // Pairs with startServer, so no test's server outlives that test.
        close();
    }

    /**
     * Extras for a level page: the title is always 初露锋芒, and type is the level number as a string,
     * such as "1" or "10".
     */
    private static Bundle level(String type) {
        Bundle extras = new Bundle();
        extras.putString("title", "初露锋芒");
        extras.putString("type", type);
        return extras;
    }

    @Test
    public void levelMapOpensUnlockedLevelsOnly() {
        // With 3 stored, levels 1 to 3 show their numbers and level 4 shows an empty label, so the
        // taps below check both sides of that boundary.
        KeyValueStore.INSTANCE.putInt("CHALLENGE_LEVEL_NUM", 3);
        Activity map = host(new ToolChallengeLevelFragment(), null);
        assertEquals("1", text(map, R.id.tvLevel1));
        assertEquals("3", text(map, R.id.tvLevel3));
        assertEquals("", text(map, R.id.tvLevel4));

        // Level 5 is past the stored level, so the tap starts nothing; level 3 is the highest open
        // level and starts the answer page with type "3".
        tap(map.findViewById(R.id.tvLevel5));
        assertNull(nextStarted());
        tap(map.findViewById(R.id.tvLevel3));
        Intent opened = nextStarted();
        assertEquals(ToolAnswerIdiomActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("type"));
    }

    @Test
    public void passedLevelPlaysThatLevel() {
        KeyValueStore.INSTANCE.putInt("CHALLENGE_LEVEL_NUM", 3);
        Activity map = host(new ToolChallengeLevelFragment(), null);
        // Level 1 is below the stored 3, so a level already passed can still be played and opens
        // with its title.
        tap(map.findViewById(R.id.tvLevel1));
        Activity page = start(ToolAnswerIdiomActivity.class, nextStarted().getExtras());
        assertEquals("初露锋芒", text(page, R.id.answer_idioms_tool_title));
        expect("帆");
    }

    @Test
    public void filledPagesPassTheLevelAndOpenTheNext() {
        Activity page = start(ToolAnswerIdiomActivity.class, level("1"));
        assertEquals("初露锋芒", text(page, R.id.answer_idioms_tool_title));
        // The counter reads pages done over pages per level: 0/2 means the first of two pages is
        // loaded, and the label beside it says how many remain.
        until("the page", () -> "0/2".equals(text(page, R.id.playNumTitleTv2)));
        assertEquals("距离下一等级，还差2关喔！", text(page, R.id.playNumTitleTv));

        // The three characters fill the first page's blanks; settle(600) gives the page's delayed
        // step time to run before the counter is checked.
        for (String key : new String[]{"心", "风", "推"}) tap(key);
        settle(600);
        // The page passed (after the ad), the level not yet: the next page is loaded.
        until("the next page", () -> "1/2".equals(text(page, R.id.playNumTitleTv2)));

        // The second page completes level 1, so 下一关 stores 2 as the level number and moves the
        // same page to the next title with its counter back at 0/2.
        for (String key : new String[]{"到", "在", "有"}) tap(key);
        settle(600);
        tap("下一关");
        assertEquals(2, KeyValueStore.INSTANCE.getInt("CHALLENGE_LEVEL_NUM", 1));
        assertEquals("略有小成", text(page, R.id.answer_idioms_tool_title));
        until("the next level", () -> "0/2".equals(text(page, R.id.playNumTitleTv2)));
    }

    @Test
    public void wrongCharacterIsTakenBackAndPullingReloadsThePage() {
        Activity page = start(ToolAnswerIdiomActivity.class, level("1"));
        // 山 is not a right character; after 2000 ms its view carries the key id again, so the
        // character went back to the keys.
        tap("山");
        settle(2000);
        // The wrong character faded out of the blank and its key is back; the page goes on.
        assertEquals(R.id.idiomKeyTv, find("山").getId());
        tap("心");
        // 心 is right, so its view takes the filled blank's id, idiomTv, in place of the key's id.
        assertEquals(R.id.idiomTv, find("心").getId());

        // Pulling to refresh loads the page again: the filled blank is empty and its key back.
        PullRefreshLayout pull = page.findViewById(R.id.pull_refresh_layout);
        // The listener is read from the layout's private field and called directly, as a pull
        // gesture would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        // The wait ends once refreshing has stopped and 心 is a key again, which shows that the
        // reload dropped the earlier fill.
        until("the page again, its key back", () -> !pull.isRefreshing() && find("心").getId() == R.id.idiomKeyTv);
        assertEquals("0/2", text(page, R.id.playNumTitleTv2));
    }

    @Test
    public void pastTheNinthLevelNothingIsLeftToPlay() {
        // Level 10 is past the ninth: the page shows playNumNonTv and hides the idiom list.
        KeyValueStore.INSTANCE.putInt("CHALLENGE_LEVEL_NUM", 10);
        Activity page = start(ToolAnswerIdiomActivity.class, level("10"));
        until("the page", () -> page.findViewById(R.id.playNumNonTv).isShown());
        assertFalse(page.findViewById(R.id.idiomRv).isShown());
    }

    @Test
    public void unreachableServerIsToldToTheUser() {
        // With the server stopped, loading level 1 fails and the page reports the network error in
        // a toast.
        server.stop();
        start(ToolAnswerIdiomActivity.class, level("1"));
        expectToast("网络连接失败，请检查网络后重试");
    }
}
