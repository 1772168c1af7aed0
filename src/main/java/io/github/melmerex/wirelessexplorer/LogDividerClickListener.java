/*
 * Click handler that appends a new line to the notes editor, holding the current date and time
 * followed by "---".
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class LogDividerClickListener implements View.OnClickListener {
    final notes notes;

    LogDividerClickListener(notes notes) {
        this.notes = notes;
    }

    @Override
    public void onClick(View v) {
        notes.editor.append("\n"+notes.currentDateTime()+"---");
    }
}
