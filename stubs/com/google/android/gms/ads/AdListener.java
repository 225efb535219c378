// Stand-in for the Mobile Ads SDK, which no registry here serves: an ad's events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
