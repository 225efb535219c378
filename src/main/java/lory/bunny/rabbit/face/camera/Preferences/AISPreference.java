/*
 * Keeps one shared instance and offers two groups of helpers: PNG conversion of bitmaps to and
 * from bytes, and deletion of files in a directory under the app's external files dir. The context
 * and directory are static, and every getInstance call refreshes both, as does direct
 * construction. remove deletes named entries stored as name plus .txt. clear deletes every file
 * listed in that directory.
 */
package lory.bunny.rabbit.face.camera.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AISPreference {
    static AISPreference aisPreference = null;
    private static Context context = null;
    static File prefFile = null;

    public AISPreference(Context newContext) {
        context = newContext;
        prefFile = new File(newContext.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    public static AISPreference getInstance(Context newContext) {
        context = newContext;
        if (aisPreference == null) {
            aisPreference = new AISPreference(newContext);
        }
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }

    public byte[] serializeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect, and the bytes decode back
        // through deserializeBitmap to the same pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public Bitmap deserializeBitmap(byte[] bytes) {
        // Null input gives null instead of throwing, and bytes that BitmapFactory cannot decode
        // also come back as null.
        if (bytes != null) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    public void remove(String... names) {
        for (String name : names) {
            // Entries are looked up as name plus .txt, so remove("x") deletes x.txt, and names
            // with no file are skipped.
            File file = new File(prefFile, name + ".txt");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public void clear() {
        for (File file : prefFile.listFiles()) {
            file.delete();
        }
    }
}
