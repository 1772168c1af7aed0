/*
 * Click handler that appends a new line to the notes editor holding the current date and time
 * followed by "---Started working".
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class StartedLogClickListener implements View.OnClickListener {
    final notes notes;

    StartedLogClickListener(notes notes) {
        this.notes = notes;
    }

    @Override
    public void onClick(View v) {
        notes.editor.append("\n"+notes.currentDateTime()+"---Started working");
    }
}
