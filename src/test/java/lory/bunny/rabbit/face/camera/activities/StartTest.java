/*
 * Robolectric tests of app start: the manifest's launcher activity is found through the package
 * manager and launched, and CameraSc.cameraAllowed is shown to finish an activity whose package
 * name is not the app's own.
 */
package lory.bunny.rabbit.face.camera.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import lory.bunny.rabbit.face.camera.Preferences.CameraSc;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The app's start: the manifest's LAUNCHER activity opens, passes the package check, shows its
     * action bar and asks for ad consent on first use.
     */
    @Test
    public void launcherActivityStartsAndStaysOpen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException when the class is not an Activity; the cast below
        // is needed for getSupportActionBar.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(launcher, intent).setup().get();

        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportActionBar().isShowing());
        // Robolectric's latest AlertDialog, null if none was shown; here it is the consent form.
        AlertDialog consentDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(consentDialog);
        assertTrue(consentDialog.isShowing());
    }

    @Test
    public void packageCheckFinishesAnotherApp() {
        // One name differs in length, the other has the right length but lacks a part.
        for (String packageName : new String[]{"com.example.other", "lory.bunny.rabbit.face.camerx"}) {
            // Set before each build, because the activity's getPackageName reads this static.
            OtherPackageActivity.packageName = packageName;
            // Only create() runs and the check is called directly, so it is tested apart from
            // HomeScreenActivity's layout and ads.
            Activity activity = Robolectric.buildActivity(OtherPackageActivity.class).create().get();
            CameraSc.cameraAllowed(activity);
            assertTrue(packageName, activity.isFinishing());
        }
    }

    public static class OtherPackageActivity extends Activity {
        static String packageName;

        @Override
        public String getPackageName() {
            return packageName;
        }
    }
}
