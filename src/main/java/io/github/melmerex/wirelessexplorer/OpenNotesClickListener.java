/*
 * Click handler that logs a "tn" event and starts the notes activity with an explicit intent
 * carrying no extras.
 */
package io.github.melmerex.wirelessexplorer;

import android.content.Intent;
import android.view.View;

class OpenNotesClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenNotesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logEvent("tn");

        Intent intent = new Intent(this.activity, notes.class);
        activity.startActivity(intent);
    }
}
