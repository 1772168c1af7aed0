/*
 * Reorders the chooser's file list Z to A by name, ignoring case, and redraws it. The event is
 * logged under "NameD".
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

import java.util.Collections;

class SortByNameDescClickListener implements View.OnClickListener {
    final FileChooser fileChooser;

    SortByNameDescClickListener(FileChooser fileChooser) {
        this.fileChooser = fileChooser;
    }

    public void onClick(View view) {
        this.fileChooser.logEvent("NameD");
        // The shared files list is sorted in place before showFiles is called, so the redraw shows
        // the new order and later reads of the list see it too.
        Collections.sort(this.fileChooser.files, new FileChooserNameDescendingComparator(this));
        this.fileChooser.showFiles(this.fileChooser.files);
    }
}
