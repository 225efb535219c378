// Stand-in for the consent SDK, which no registry here serves: it keeps the user's consent status
// on the device and asks no server.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    private static final String CONSENT_STATUS = "consent_status";
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /**
     * Answers with the stored status, UNKNOWN until the user has chosen.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.valueOf(preferences.getString(CONSENT_STATUS, ConsentStatus.UNKNOWN.name())));
    }

    void setConsentStatus(ConsentStatus consentStatus) {
        preferences.edit().putString(CONSENT_STATUS, consentStatus.name()).apply();
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        // The only debug geography is the EEA, which is what an unknown location counts as.
    }

    /**
     * With no location lookup the location stays unknown.
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
