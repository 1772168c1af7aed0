/*
 * Reports each interstitial ad lifecycle event to the activity's logEvent under a fixed name, and
 * requests a fresh ad as soon as one is closed so a later show has content ready. Leaving the
 * application is received but does nothing.
 */
package io.github.melmerex.wirelessexplorer;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Interstitial ad callbacks: logs ad events and loads a new ad once one is closed.
 */
class AdCallback extends AdListener {
    final MainActivity activity;

    AdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.logEvent("Ad_Loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.logEvent("Ad_FailedToLoaded");
    }

    @Override
    public void onAdOpened() {
        activity.logEvent("Ad_AdOpened");
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
        // An activity without an interstitial makes closing a no-op, with no reload attempted.
        if(activity.interstitialAd!=null){
            AdRequest.Builder builder = new AdRequest.Builder();
            // Reuses the activity's shared adExtras bundle, so every reload carries whatever AdMob
            // network extras the activity currently holds.
            builder.addNetworkExtrasBundle(AdMobAdapter.class, activity.adExtras);
            activity.interstitialAd.loadAd(builder.build());
        }
    }
}
