package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteNavigatorTest {

    @Route(path = "/test/RoutedActivity")
    public static class RoutedActivity extends Activity {
    }

    @Test
    public void pathStartsItsAnnotatedActivityWithTheExtras() {
        RouteNavigator.routedActivities.add(RoutedActivity.class.getName());
        Bundle extras = new Bundle();
        extras.putString("account_manage_url", "u");

        RouteNavigator.navigate("/test/RoutedActivity", extras);

        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RoutedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u", started.getStringExtra("account_manage_url"));
    }

    @Test
    public void unknownPathStartsNothing() {
        RouteNavigator.routedActivities.add(RoutedActivity.class.getName());

        RouteNavigator.navigate("/app/AccountDestroyActivity", null);

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
