// Stand-in for the consent SDK, which no registry here serves: the location to assume in tests.
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_EEA
}
