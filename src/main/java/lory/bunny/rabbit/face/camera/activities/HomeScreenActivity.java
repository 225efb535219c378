/*
 * Home screen: package check first, then its layout, its banner container and the inherited
 * consent check, in that order.
 */
package lory.bunny.rabbit.face.camera.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import lory.bunny.rabbit.face.camera.Preferences.CameraSc;
import lory.bunny.rabbit.face.camera.R;

public class HomeScreenActivity extends BaseActivity {
    static LinearLayout linearAdsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes this activity when the package name is wrong, yet onCreate still goes on
        // afterwards.
        CameraSc.cameraAllowed(this);
        setContentView(R.layout.activity_home_screen);
        linearAdsBanner = findViewById(R.id.linearAdsBanner);
        checkForConsent(this);
    }
}
