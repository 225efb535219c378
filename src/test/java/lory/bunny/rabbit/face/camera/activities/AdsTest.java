/*
 * Robolectric tests of the ad flow the screens inherit from BaseActivity: consent answers, the
 * single banner each answer puts into a screen's static linearAdsBanner, reuse of a stored answer,
 * no banner offline, and the interstitial gated by Constants.ADS_STATUS. Ads and consent classes
 * come from stubs, so the dialog is an AlertDialog and AdView only records what it was given.
 */
package lory.bunny.rabbit.face.camera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import lory.bunny.rabbit.face.camera.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Clicks the given button of the latest AlertDialog, the consent form, then idles the main
     * looper so anything the click posted to the main thread runs before the banner is checked.
     */
    private static void chooseInConsentDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless the container holds exactly one child, catching both a missing and a duplicated
     * banner, then returns that child as an AdView.
     */
    private static AdView onlyBanner(LinearLayout linearAdsBanner) {
        assertEquals(1, linearAdsBanner.getChildCount());
        return (AdView) linearAdsBanner.getChildAt(0);
    }

    @Test
    public void personalizedConsentShowsOneMediumRectangleAndIsKept() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // Consent is still unknown, so the dialog is up and no banner has been added yet.
        assertEquals(0, HomeScreenActivity.linearAdsBanner.getChildCount());
        // In the ConsentForm under stubs the positive button means personalized ads.
        chooseInConsentDialog(AlertDialog.BUTTON_POSITIVE);
        AdView adView = onlyBanner(HomeScreenActivity.linearAdsBanner);
        assertSame(AdSize.MEDIUM_RECTANGLE, adView.getAdSize());
        assertEquals(Constants.ADS_ADMOB_BANNER_ID, adView.getAdUnitId());
        // A personalized request carries no AdMob extras, unlike the non-personalized one with npa
        // set to 1.
        assertNull(adView.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));

        // A second consent answer on the same screen adds no second banner.
        home.checkForConsent(home);
        onlyBanner(HomeScreenActivity.linearAdsBanner);

        // The next screen finds the consent given: its banner, and no dialog.
        AlertDialog consentDialog = ShadowAlertDialog.getLatestAlertDialog();
        // The answer was stored in shared preferences, so this screen's consent update finds it;
        // an unchanged latest dialog shows no new one was built.
        Robolectric.buildActivity(SaveShareImageActivity.class).setup();
        assertSame(consentDialog, ShadowAlertDialog.getLatestAlertDialog());
        // This screen gets SMART_BANNER where home got MEDIUM_RECTANGLE.
        assertSame(AdSize.SMART_BANNER, onlyBanner(SaveShareImageActivity.linearAdsBanner).getAdSize());
    }

    @Test
    public void nonPersonalizedConsentAsksForNonPersonalizedAds() {
        MirrorImageActivity mirror = Robolectric.buildActivity(MirrorImageActivity.class).setup().get();
        chooseInConsentDialog(AlertDialog.BUTTON_NEGATIVE);
        AdView adView = onlyBanner(MirrorImageActivity.linearAdsBanner);
        assertSame(AdSize.SMART_BANNER, adView.getAdSize());
        assertEquals("1", adView.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        // Answering again must not add a second banner here either.
        mirror.checkForConsent(mirror);
        onlyBanner(MirrorImageActivity.linearAdsBanner);
    }

    @Test
    public void offlineShowsNoBanner() {
        Context context = RuntimeEnvironment.getApplication();
        // No active network makes the device look offline; the dialog is still answered, so the
        // empty container follows from being offline, not from missing consent.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(CreateCollageActivity.class).setup();
        chooseInConsentDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, CreateCollageActivity.linearAdsBanner.getChildCount());
    }

    @Test
    public void interstitialShowsOnlyWhenAdsAreOn() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals yet must record the call.
        boolean[] opened = {false};
        home.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                opened[0] = true;
            }
        });
        // ADS_STATUS is a plain static read when showInterstitial runs and kept beyond this test,
        // so it is set back to its default, true, below.
        Constants.ADS_STATUS = false;
        home.showInterstitial();
        assertFalse(opened[0]);

        Constants.ADS_STATUS = true;
        home.showInterstitial();
        assertTrue(opened[0]);
    }
}
