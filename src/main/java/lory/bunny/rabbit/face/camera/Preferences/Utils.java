/*
 * Computes a layout size that fits a given aspect ratio inside a parent size and stores it in
 * static fields shared by the single instance. It also turns percentages of that size into pixels.
 * Call getInstance with current sizes before reading the getters, because each call overwrites the
 * statics and reruns init. It also offers dp-to-pixel and integer-to-hex-color helpers.
 */
package lory.bunny.rabbit.face.camera.Preferences;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {
    private static int parentLayoutHeight;
    private static int parentLayoutWidth;
    private static Utils utils;
    static int layoutWidth = 0;
    static int layoutHeight = 0;
    static int xRatio = 1;
    static int yRatio = 1;

    public static Utils getInstance(Context context, int[] parentSize, int[] ratio) {
        if (utils == null) {
            utils = new Utils();
        }
        parentLayoutWidth = parentSize[0];
        parentLayoutHeight = parentSize[1];
        xRatio = ratio[0];
        yRatio = ratio[1];
        init(context);
        return utils;
    }

    private static void init(Context context) {
        // A wider ratio takes the full parent width: 1080 wide at 4:3 gives height 1080*3/4 = 810.
        // A taller ratio takes the full parent height: 3:4 in 1440 gives width 3*1440/4 = 1080.
        // Integer division truncates any remainder.
        if (xRatio > yRatio) {
            layoutWidth = parentLayoutWidth;
            layoutHeight = (layoutWidth * yRatio) / xRatio;
        } else if (xRatio < yRatio) {
            layoutHeight = parentLayoutHeight;
            layoutWidth = (xRatio * layoutHeight) / yRatio;
        } else {
            layoutWidth = parentLayoutWidth;
            layoutHeight = parentLayoutWidth;
        }
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public static int dpToPx(Context context, int dp) {
        // Scales by the screen's horizontal dpi over the 160 baseline, so 10 dp at an xdpi of 320
        // gives round(10*2.0) = 20 px.
        return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public float getPercentageRelativeToLayoutWidth(float percentage) {
        // percentage 50 on a layout width of 600 gives 300.
        return (percentage * layoutWidth) / 100.0f;
    }

    public float getPercentageRelativeToLayoutHeight(float percentage) {
        return (percentage * layoutHeight) / 100.0f;
    }

    public String getColor(int color) {
        // Masking drops the alpha byte so only the RGB part prints as six hex digits: 0xFF00FF00
        // gives #00FF00.
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
