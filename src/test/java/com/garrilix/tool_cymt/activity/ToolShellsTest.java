/*
 * Walks each bottom-navigation shell through its tabs in menu order. For each tab it checks that a
 * long press leaves no tooltip view, that selecting the item moves the ViewPager2 to the same
 * index, and that the fragment at that index has the expected class. Both tests share checkTabs,
 * which pairs item ids with page classes by index.
 */
package com.garrilix.tool_cymt.activity;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.fragment.ToolAllusionFragment;
import com.garrilix.tool_cymt.fragment.ToolDictionaryFragment;
import com.garrilix.tool_cymt.fragment.ToolGuessPoetryFragment;
import com.garrilix.tool_cymt.fragment.ToolMainFragment;
import com.garrilix.tool_cymt.fragment.ToolMineFragment;
import com.garrilix.tool_cymt.fragment.ToolRushAnswerFragment;
import com.garrilix.tool_cymt.fragment.ToolUsersFragment;
import com.garrilix.tool_cymt.fragment.ToolXiaoMiMainFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The two shells: the bottom navigation switches the pager's pages; a long press shows no tooltip. */
@RunWith(RobolectricTestRunner.class)
public class ToolShellsTest {
    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        close();
    }

    /**
     * items and pages are parallel arrays in menu order: index i is both the item view that is
     * pressed and the pager position expected after selecting items[i].
     */
    private void checkTabs(Class<? extends androidx.fragment.app.FragmentActivity> shell, int[] items, Class<?>[] pages) {
        androidx.fragment.app.FragmentActivity activity = start(shell, null);
        settle(500);
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // The navigation view's first child is its menu view, whose children are the item views,
        // so getChildAt(i) is the view for items[i].
        ViewGroup menuView = (ViewGroup) nav.getChildAt(0);
        for (int i = 0; i < items.length; i++) {
            menuView.getChildAt(i).performLongClick();
            // getTooltipView is reached by reflection; null means the long press produced no
            // tooltip.
            assertNull(ReflectionHelpers.callInstanceMethod(menuView.getChildAt(i), "getTooltipView"));
            nav.setSelectedItemId(items[i]);
            settle(200);
            assertEquals(i, pager.getCurrentItem());
            // ViewPager2's fragment adapter tags each page "f" plus its item id, which equals the
            // position here, so tab 2 is found as "f2".
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + i);
            // String.valueOf turns a missing fragment into the message "null" instead of throwing.
            assertTrue(String.valueOf(page), pages[i].isInstance(page));
        }
    }

    @Test
    public void theFiveTabsOpenTheirPages() {
        checkTabs(ToolMainActivity.class,
                new int[]{R.id.navigation_one, R.id.navigation_two, R.id.navigation_three, R.id.navigation_four, R.id.navigation_five},
                new Class<?>[]{ToolMainFragment.class, ToolDictionaryFragment.class, ToolRushAnswerFragment.class,
                        ToolGuessPoetryFragment.class, ToolUsersFragment.class});
    }

    @Test
    public void theXiaomiShellsThreeTabsOpenTheirPages() {
        checkTabs(ToolXiaoMiMainActivity.class,
                new int[]{R.id.navigation_one, R.id.navigation_two, R.id.navigation_three},
                new Class<?>[]{ToolXiaoMiMainFragment.class, ToolAllusionFragment.class, ToolMineFragment.class});
    }
}
