/*
 * Completes a start after the storage picker. The chosen index selects a path from
 * getStoragePaths, which is saved and set as the root path, and then the interstitial and server
 * are started just as in the single-storage start path.
 */
package io.github.melmerex.wirelessexplorer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Storage-picker callback: saves the selected storage path to SharedPreferences,
 * shows the interstitial if it is loaded, and starts the server.
 */
class StorageChoiceListener implements DialogInterface.OnClickListener {
    private final MainButtonClickListener owner;

    StorageChoiceListener(MainButtonClickListener o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The path is stored under the "savedtxt" key of the activity's prefsName preferences
        // file.
        owner.activity.prefs = owner.activity.getSharedPreferences(owner.activity.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = owner.activity.prefs.edit();
        // which indexes the same list order used to build storageNames, so this relies on
        // getStoragePaths returning paths in a stable order between the two calls.
        e.putString("savedtxt", owner.activity.getStoragePaths(owner.activity.getApplicationContext()).get(which));
        owner.activity.setRootPath(owner.activity.getStoragePaths(owner.activity.getApplicationContext()).get(which));
        e.apply();
        // The ad shows only if an interstitial exists and has loaded; otherwise the server starts
        // directly.
        if (owner.activity.interstitialAd != null && owner.activity.interstitialAd.isLoaded()) {
            owner.activity.interstitialAd.show();
        }
        owner.activity.logEvent("StartFM");
        owner.activity.server = new HttpServer(owner.activity);
        new Thread(owner.activity.server).start();
        // The dialog is dismissed last, after the server thread is already running.
        dialogInterface.dismiss();
    }
}
