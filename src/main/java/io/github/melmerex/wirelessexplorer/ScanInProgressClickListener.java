package io.github.melmerex.wirelessexplorer;

import android.view.View;
import android.widget.Toast;

/**
 * File-scan in-progress click handler — shows a Toast if a scan is already running.
 */
class ScanInProgressClickListener implements View.OnClickListener {
    private final FileChooser chooser;

    ScanInProgressClickListener(FileChooser c) {
        chooser = c;
    }

    @Override
    public void onClick(View view) {
        // Only informs the user; when no scan is running, the click does nothing.
        if (chooser.scanning) {
            Toast.makeText(chooser.getApplicationContext(), "Scan already in progress.", Toast.LENGTH_SHORT).show();
        }
    }
}
