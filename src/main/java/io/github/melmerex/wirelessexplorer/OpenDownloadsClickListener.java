/*
 * Click handler that logs a "DownloadsFolder" event and starts the FileChooser activity with a
 * plain explicit intent carrying no extras.
 */
package io.github.melmerex.wirelessexplorer;

import android.content.Intent;
import android.view.View;

class OpenDownloadsClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenDownloadsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logEvent("DownloadsFolder");

        Intent intent = new Intent(this.activity, FileChooser.class);
        activity.startActivity(intent);
    }
}
