/*
 * Click handler that logs a "Settings" event through MainActivity and then starts SettingsActivity
 * from that activity.
 */
package io.github.melmerex.wirelessexplorer;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logEvent("Settings");

        Intent intent = new Intent(this.activity, SettingsActivity.class);
        activity.startActivity(intent);
    }
}
