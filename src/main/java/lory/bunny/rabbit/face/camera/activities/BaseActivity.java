/*
 * Base activity that drives ad consent and ad display for its subclasses. checkForConsent asks the
 * consent SDK for the user's status, then either shows personalized or non-personalized banner ads
 * or loads a consent form whose result feeds back into the same choice. Banners go into a static
 * LinearLayout taken from whichever known activity the context is, and are added only while that
 * layout is empty. onResume initializes the ads SDK and starts loading an interstitial, which
 * showInterstitial shows when ads are enabled and loading has finished. A static bitmap lets
 * screens share one image.
 */
package lory.bunny.rabbit.face.camera.activities;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;
import java.net.URL;

import lory.bunny.rabbit.face.camera.R;
import lory.bunny.rabbit.face.camera.utils.Constants;

public class BaseActivity extends AppCompatActivity {
    /**
     * Holds a DialogType value; because it is static, every subclass instance shares it.
     */
    static int mDialogType;
    /**
     * Banner view last created by showPersonalizedAds or showNonPersonalizedAds.
     */
    AdView mAdView;
    /**
     * Replaced on each onResume by loadFullScreenAds, and read by showInterstitial.
     */
    InterstitialAd mInterstitialAd;
    private ConsentForm consentForm;
    /**
     * Static texts for permission prompts: a rejection warning, a retry request and a
     * go-to-settings request, followed by their button labels.
     */
    static String mPermissionRejectWarning = "Cannot Proceed Without Permissions";
    static String mRequestPermissions = "We are requesting the face and Gallery permission as it is absolutely necessary for the app to perform it's functionality.\nPlease select \"Grant Permission\" to try again and \"Cancel \" to exit the application.";
    static String mRequsetSettings = "You have rejected the face and Gallery permission for the application. As it is absolutely necessary for the app to perform you need to enable it in the settings of your device.\nPlease select \"Go to settings\" to go to application settings in your device and \"Cancel \" to exit the application.";
    static String mGrantPermissions = "Grant Permissions";
    static String mCancel = "Cancel";
    static String mGoToSettings = "Go To Settings";
    /**
     * Static, so a bitmap set on one screen stays readable from any other through
     * getFinalCropedImage until it is replaced. The setter stores the reference it is given.
     */
    static Bitmap globalBitmap;
    public final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    String READ_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
    String WRITE_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Annotation kept only at source level, whose two int constants, 0 and 1, name the dialog
     * kinds stored in mDialogType.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DialogType {
        int DIALOG_DENY = 0;
        int DIALOG_NEVER_ASK = 1;
    }

    /**
     * Requests the consent status for the publisher id from resources, and the answer arrives
     * asynchronously in the listener. PERSONALIZED and NON_PERSONALIZED go straight to banner
     * display. UNKNOWN opens the consent form only for users in the EEA or with an unknown
     * location, and otherwise shows personalized ads.
     */
    public void checkForConsent(final Context context) {
        ConsentInformation.getInstance(context).requestConsentInfoUpdate(new String[]{getResources().getString(R.string.publisherIds)}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                switch (consentStatus) {
                    case PERSONALIZED:
                        BaseActivity.this.showPersonalizedAds(context);
                        Log.e("tagConsent", "PERSONALIZED");
                        break;
                    case NON_PERSONALIZED:
                        Log.e("tagConsent", "NON_PERSONALIZED");
                        BaseActivity.this.showNonPersonalizedAds(context);
                        break;
                    case UNKNOWN:
                        Log.e("tagConsent", "UNKNOWN");
                        if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                            BaseActivity.this.requestConsent(context);
                        } else {
                            BaseActivity.this.showPersonalizedAds(context);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // When the update fails, this path shows no ad and only writes a log entry.
                Log.e("tagConsent", "Failed to update consent information ");
            }
        });
        // Sets the consent SDK's debug geography to EEA, a call made after the update request has
        // already been started.
        ConsentInformation.getInstance(context).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
    }

    /**
     * Builds a new interstitial with the configured unit id and starts loading it. The listener
     * adds nothing beyond the default callbacks, so closing an ad does not load another until the
     * next onResume.
     */
    void loadFullScreenAds() throws Exception {
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(Constants.ADS_ADMOB_FULLSCREEN_ID);
        this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    public void requestConsent(final Context context) {
        URL url;
        try {
            url = new URL("https://privacy-policy.example");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL falls back to null, and that null is what the form builder receives.
            url = null;
        }
        // The form offers both personalized and non-personalized choices and shows itself through
        // showForm once it has loaded.
        this.consentForm = new ConsentForm.Builder(context, url).withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                BaseActivity.this.showForm();
                Log.d("TAG", "form is loaded");
            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // On close, the chosen status picks the banner kind. UNKNOWN reopens the form for
                // EEA-or-unknown users and otherwise falls back to non-personalized ads, whereas
                // checkForConsent falls back to personalized ones.
                switch (consentStatus) {
                    case PERSONALIZED:
                        BaseActivity.this.showPersonalizedAds(context);
                        break;
                    case NON_PERSONALIZED:
                        BaseActivity.this.showNonPersonalizedAds(context);
                        break;
                    case UNKNOWN:
                        if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                            BaseActivity.this.requestConsent(context);
                        } else {
                            BaseActivity.this.showNonPersonalizedAds(context);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onConsentFormError(String errorDescription) {
            }

            @Override
            public void onConsentFormOpened() {
            }
        }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
        // Loading is asynchronous, and onConsentFormLoaded calls showForm when it completes.
        this.consentForm.load();
    }

    /**
     * Shows the form only once it has been built; a null form is only logged.
     */
    private void showForm() {
        if (this.consentForm == null) {
            Log.d("TAG", "form is null");
        } else if (this.consentForm != null) {
            Log.d("TAG", "form ~show ");
            this.consentForm.show();
        } else {
            Log.d("TAG", "Form isnt't showing");
        }
    }

    /**
     * Runs only when online. It picks the static banner container of the matching activity class
     * and adds an ad only if that container has no children, so repeated consent results do not
     * stack banners. The home screen gets a medium rectangle and the other screens a smart banner.
     * The request carries the npa extra from getNonPersonalizedAdsBundle.
     */
    private void showNonPersonalizedAds(Context context) {
        if (isOnline()) {
            boolean isHomeScreen = context instanceof HomeScreenActivity;
            LinearLayout linearLayout = null;
            this.mAdView = new AdView(context);
            if (isHomeScreen) {
                linearLayout = HomeScreenActivity.linearAdsBanner;
            } else if (context instanceof SaveShareImageActivity) {
                linearLayout = SaveShareImageActivity.linearAdsBanner;
            } else if (context instanceof MirrorImageActivity) {
                linearLayout = MirrorImageActivity.linearAdsBanner;
            } else if (context instanceof CreateCollageActivity) {
                linearLayout = CreateCollageActivity.linearAdsBanner;
            }
            if (linearLayout.getChildCount() <= 0) {
                this.mAdView = new AdView(context);
                if (isHomeScreen) {
                    this.mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                } else {
                    this.mAdView.setAdSize(AdSize.SMART_BANNER);
                }
                this.mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build();
                linearLayout.addView(this.mAdView);
                this.mAdView.loadAd(adRequest);
            }
        }
    }

    public static void setFinalCropedImage(Bitmap bitmap) {
        globalBitmap = bitmap;
    }

    public static Bitmap getFinalCropedImage() {
        return globalBitmap;
    }

    public boolean isOnline() {
        try {
            // Any exception is reported as offline, including when getActiveNetworkInfo returns
            // null because no network is active.
            return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses the same container choice and empty-container check as showNonPersonalizedAds, but
     * sends the request without extras, so the ads may be personalized.
     */
    private void showPersonalizedAds(Context context) {
        if (isOnline()) {
            boolean isHomeScreen = context instanceof HomeScreenActivity;
            LinearLayout linearLayout = null;
            if (isHomeScreen) {
                linearLayout = HomeScreenActivity.linearAdsBanner;
            } else if (context instanceof SaveShareImageActivity) {
                linearLayout = SaveShareImageActivity.linearAdsBanner;
            } else if (context instanceof MirrorImageActivity) {
                linearLayout = MirrorImageActivity.linearAdsBanner;
            } else if (context instanceof CreateCollageActivity) {
                linearLayout = CreateCollageActivity.linearAdsBanner;
            }
            if (linearLayout.getChildCount() <= 0) {
                this.mAdView = new AdView(context);
                if (isHomeScreen) {
                    this.mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                } else {
                    this.mAdView.setAdSize(AdSize.SMART_BANNER);
                }
                this.mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);
                AdRequest adRequest = new AdRequest.Builder().build();
                linearLayout.addView(this.mAdView);
                this.mAdView.loadAd(adRequest);
            }
        }
    }

    public static Bundle getNonPersonalizedAdsBundle() {
        Bundle bundle = new Bundle();
        // An npa value of "1" in the AdMob network extras requests non-personalized ads.
        bundle.putString("npa", "1");
        return bundle;
    }

    @Override
    protected void onResume() {
        // Each resume initializes the ads SDK with the app id from resources and replaces the
        // interstitial with a newly loading one. A load failure is only printed, so the activity
        // keeps running.
        super.onResume();
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        try {
            loadFullScreenAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInterstitial() {
        // Shows the ad only when ads are switched on, the ad type is admob, and an interstitial
        // exists and has finished loading; otherwise the call does nothing.
        if (Constants.ADS_STATUS && Constants.ADS_TYPE.equals("admob") && this.mInterstitialAd != null && this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.show();
        }
    }
}
