/*
 * Click handler that appends a new line to the notes editor, holding the current date only
 * followed by "---".
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class LogSeparatorClickListener implements View.OnClickListener {
    final notes notes;

    LogSeparatorClickListener(notes notes) {
        this.notes = notes;
    }

    @Override
    public void onClick(View v) {
        notes.editor.append("\n"+notes.currentDate()+"---");
    }
}
