// Stand-in for the AdMob mediation adapter, which no registry here serves: the key of its extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
