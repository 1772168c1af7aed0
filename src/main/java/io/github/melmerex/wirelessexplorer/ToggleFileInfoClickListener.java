/*
 * Click handler that logs "sfinfo", flips the chooser's showFileInfo flag, and redraws the current
 * files list so the change takes effect at once.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class ToggleFileInfoClickListener implements View.OnClickListener {
    final FileChooser chooser;

    ToggleFileInfoClickListener(FileChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        chooser.logEvent("sfinfo");
        chooser.showFileInfo = !chooser.showFileInfo;
        chooser.showFiles(chooser.files);
    }
}
