package com.quateto.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuatetoBaseTest {

    public static class PlainActivity extends BaseFragmentActivity {
    }

    public static class CountingFragment extends BaseFragment {
        int visible;
        int invisible;

        @Override
        public void onVisible() {
            visible++;
        }

        @Override
        public void onInvisible() {
            invisible++;
        }
    }

    @Test
    public void finishAllActivitiesFinishesEveryStartedActivity() {
        PlainActivity first = Robolectric.buildActivity(PlainActivity.class).setup().get();
        PlainActivity second = Robolectric.buildActivity(PlainActivity.class).setup().get();
        assertFalse(first.isActivityFinished());

        AppManager.getInstance().finishAllActivities();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void fragmentIsToldWhenItComesIntoAndOutOfView() {
        FragmentActivity host = Robolectric.buildActivity(PlainActivity.class).setup().get();
        CountingFragment fragment = new CountingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(1, fragment.visible);

        host.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        assertEquals(1, fragment.invisible);
        // Paused while hidden: no second "invisible".
        fragment.onPause();
        assertEquals(1, fragment.invisible);

        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertEquals(2, fragment.visible);
    }
}
