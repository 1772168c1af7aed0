/*
 * Click handler for the file scan button: when no scan is running it marks a rescan as requested,
 * and otherwise shows a short "already in progress" toast.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;
import android.widget.Toast;

/**
 * File-scan click handler — requests a new scan when not already scanning.
 */
class ScanStartClickListener implements View.OnClickListener {
    private final FileChooser chooser;

    ScanStartClickListener(FileChooser c) {
        chooser = c;
    }

    @Override
    public void onClick(View view) {
        if (!chooser.scanning) {
            // Clearing scannedFiles and setting rescanRequested only flags the request;
            // FileChooser acts on these fields later, not this listener.
            chooser.scannedFiles = null;
            chooser.rescanRequested = true;
        } else {
            Toast.makeText(chooser.getApplicationContext(), "Scan already in progress.", Toast.LENGTH_SHORT).show();
        }
    }
}
