/*
 * Robolectric tests of Utils: fitting an aspect ratio inside a parent size, percentage helpers,
 * dp-to-px conversion and colour formatting.
 */
package lory.bunny.rabbit.face.camera.Preferences;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void layoutFitsTheRatioInsideTheParent() {
        // 16:9 in 1000×1500: width limits, so 1000 × 9 / 16 = 562.5, rounded down to 562; half of
        // each side is 500 and 281.
        Utils wide = Utils.getInstance(context, new int[]{1000, 1500}, new int[]{16, 9});
        assertEquals(1000, wide.getLayoutWidth());
        assertEquals(562, wide.getLayoutHeight());
        assertEquals(500f, wide.getPercentageRelativeToLayoutWidth(50), 0f);
        assertEquals(281f, wide.getPercentageRelativeToLayoutHeight(50), 0f);

        // 2:3 in 1500×900: height limits, so 900 × 2 / 3 = 600.
        Utils tall = Utils.getInstance(context, new int[]{1500, 900}, new int[]{2, 3});
        assertEquals(600, tall.getLayoutWidth());
        assertEquals(900, tall.getLayoutHeight());

        Utils square = Utils.getInstance(context, new int[]{800, 1200}, new int[]{1, 1});
        assertEquals(800, square.getLayoutWidth());
        assertEquals(800, square.getLayoutHeight());
    }

    @Test
    public void dpToPxScalesByHorizontalDensityAndGetColorDropsAlpha() {
        context.getResources().getDisplayMetrics().xdpi = 240f;
        // 10 dp at an xdpi of 240 gives 15 px, that is 10 × 240 / 160.
        assertEquals(15, Utils.dpToPx(context, 10));
        // The FF alpha byte of 0xFF112233 is left out of the string.
        assertEquals("#112233", Utils.getInstance(context, new int[]{1, 1}, new int[]{1, 1}).getColor(0xFF112233));
    }
}
