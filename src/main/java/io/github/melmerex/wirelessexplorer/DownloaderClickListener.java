/*
 * Click handler that only records a "Downloader" event through the main activity's logEvent and
 * opens nothing.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class DownloaderClickListener implements View.OnClickListener {
    final MainActivity activity;

    DownloaderClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logEvent("Downloader");
    }
}
