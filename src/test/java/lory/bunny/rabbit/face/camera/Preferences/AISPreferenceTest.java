/*
 * Robolectric tests of AISPreference: a bitmap keeps its size and pixels through serializeBitmap
 * and deserializeBitmap, and remove and clear delete the entry files in its external-files folder.
 */
package lory.bunny.rabbit.face.camera.Preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AISPreferenceTest {
    @Test
    public void bitmapSurvivesSerialization() {
        AISPreference preference = AISPreference.getInstance(RuntimeEnvironment.getApplication());
        // Unequal width and height and two set pixels, so a swapped size or lost pixels would fail
        // the checks.
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(1, 1, Color.RED);
        bitmap.setPixel(2, 0, Color.BLUE);

        Bitmap copy = preference.deserializeBitmap(preference.serializeBitmap(bitmap));
        assertEquals(3, copy.getWidth());
        assertEquals(2, copy.getHeight());
        assertTrue(bitmap.sameAs(copy));
        // Null input gives null rather than an exception.
        assertNull(preference.deserializeBitmap(null));
    }

    @Test
    public void removeAndClearDeleteEntryFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AISPreference preference = AISPreference.getInstance(context);
        // createNewFile needs this folder to exist, so the test expects getInstance to have made
        // it.
        File folder = new File(context.getExternalFilesDir(null), "aisPreferece");
        for (String name : new String[]{"first.txt", "second.txt", "image.png"}) {
            assertTrue(new File(folder, name).createNewFile());
        }

        // Key first maps to first.txt; the absent key is passed over without error and image.png
        // is left.
        preference.remove("first", "absent");
        String[] left = folder.list();
        // File.list gives no set order, hence the sort.
        Arrays.sort(left);
        assertArrayEquals(new String[]{"image.png", "second.txt"}, left);

        preference.clear();
        assertEquals(0, folder.list().length);
    }
}
