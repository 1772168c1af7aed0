/*
 * Click handler that logs an "OpenExplorer" event and asks the chooser to open another app by the
 * package string given.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class OpenFileExplorerClickListener implements View.OnClickListener {
    final FileChooser chooser;

    OpenFileExplorerClickListener(FileChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        chooser.logEvent("OpenExplorer");
        chooser.openApp("example.apps.filexplorer");
    }
}
