package lory.bunny.rabbit.face.camera.Preferences;

import android.content.Context;

public class Utils {
    private static int parentLayoutHeight;
    private static int parentLayoutWidth;
    private static Utils utils;
    static int layoutWidth = 0;
    static int layoutHeight = 0;
    static int xRatio = 1;
    static int yRatio = 1;

    /**
     * State is static: every call overwrites parent size and ratio for all users. Both arrays need
     * at least two entries.
     */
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

    /**
     * Fits the ratio inside the parent. Ratio 3:2 with parent width 900 gives 900x600. Ratio 2:3
     * with parent height 900 gives 600x900. Integer division truncates.
     */
    private static void init(Context context) {
        int x = xRatio;
        int y = yRatio;
        if (x > y) {
            layoutWidth = parentLayoutWidth;
            layoutHeight = (layoutWidth * y) / x;
        } else if (x < y) {
            layoutHeight = parentLayoutHeight;
            layoutWidth = (x * layoutHeight) / y;
        } else {
            // Equal ratios use the parent width for both sides and ignore the parent height.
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

    public static int dpToPx(Context context, int i) {
        // Uses xdpi, the physical horizontal density, over 160 as the baseline. The result can
        // differ from logical dp scaling.
        return Math.round(i * (context.getResources().getDisplayMetrics().xdpi / 160.0f));
    }

    public float getPercentageRelativeToLayoutWidth(float f) {
        // f is a percentage: 50 on a layout width of 600 gives 300.
        return (f * layoutWidth) / 100.0f;
    }

    public float getPercentageRelativeToLayoutHeight(float f) {
        return (f * layoutHeight) / 100.0f;
    }

    public String getColor(int i) {
        // Masks off alpha, so 0xFF112233 formats as #112233.
        return String.format("#%06X", Integer.valueOf(16777215 & i));
    }
}
