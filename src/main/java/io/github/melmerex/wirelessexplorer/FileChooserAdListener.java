/*
 * Ad event callbacks for the FileChooser's interstitial ad. Load, open and failure events are
 * logged through the chooser. When an ad closes, a new ad is requested at once, so one is ready
 * for the next showing.
 */
package io.github.melmerex.wirelessexplorer;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class FileChooserAdListener extends AdListener {
    final FileChooser fileChooser;

    FileChooserAdListener(FileChooser fileChooser) {
        this.fileChooser = fileChooser;
    }

    public void onAdClosed() {
        // The null check covers the chooser having no interstitial. The new request carries the
        // chooser's stored network extras, so each reload is built with the same extras as before.
        if (this.fileChooser.interstitialAd != null) {
            this.fileChooser.interstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, this.fileChooser.adRequestExtras).build());
        }
    }

    public void onAdFailedToLoad(int errorCode) {
        this.fileChooser.logEvent("Ad_FailedToLoaded");
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
        this.fileChooser.logEvent("Ad_Loaded");
    }

    public void onAdOpened() {
        this.fileChooser.logEvent("Ad_AdOpened");
    }
}
