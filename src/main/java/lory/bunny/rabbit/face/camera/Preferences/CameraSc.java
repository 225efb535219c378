/*
 * Checks the running package name against an expected length and three expected fragments, all
 * stored Base64-encoded, and finishes the activity on any mismatch. The package name and the
 * fragments are both lowercased with the default locale, so letter case does not affect the
 * result.
 */
package lory.bunny.rabbit.face.camera.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

public class CameraSc {
    // Finishes the activity when the package name does not match the expected length and parts.
    public static void cameraAllowed(Context context) {
        byte[] firstPart = Base64.decode("bG9yeS5idW5ueS4=", 0);
        byte[] secondPart = Base64.decode("LmJ1bm55LnJhYmI=", 0);
        byte[] thirdPart = Base64.decode("LmZhY2UuY2FtZXJh", 0);
        String packageName = context.getPackageName().toLowerCase(Locale.getDefault());
        // A single failed condition is enough to finish. The context must be an Activity, because
        // a mismatch casts it to one in order to call finish.
        if (packageName.length() != Integer.valueOf(new String(Base64.decode("Mjk=", 0))).intValue() || !packageName.contains(new String(thirdPart).toLowerCase(Locale.getDefault())) || !packageName.contains(new String(firstPart).toLowerCase(Locale.getDefault())) || !packageName.contains(new String(secondPart).toLowerCase(Locale.getDefault()))) {
            ((Activity) context).finish();
        }
    }
}
