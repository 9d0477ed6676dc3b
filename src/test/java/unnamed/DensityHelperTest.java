package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class DensityHelperTest {

    /** hdpi is 1.5 px per dp; a half pixel rounds up. */
    @Test
    public void dpBecomesPixelsAtTheScreenDensityRounded() {
        assertEquals(66, DensityHelper.dpToPx(RuntimeEnvironment.getApplication(), 44f));
        assertEquals(2, DensityHelper.dpToPx(1));
        assertEquals(1, DensityHelper.dpToPx(0.5f));
    }
}
