package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ClickNoRepeatTest {

    @Test
    public void aClickWithin500msOfTheLastIsDropped() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] clicks = {0};
        ViewClickBinder.bindClick(view, () -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });

        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        view.performClick();
        assertEquals(1, clicks[0]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
