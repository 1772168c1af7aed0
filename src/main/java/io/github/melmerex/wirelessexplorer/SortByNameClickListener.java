/*
 * Click handler that logs "NameA", sorts the chooser's files list in place with
 * FileChooserNameAscendingComparator, and redraws the list.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

import java.util.Collections;

class SortByNameClickListener implements View.OnClickListener {
    final FileChooser chooser;

    SortByNameClickListener(FileChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        chooser.logEvent("NameA");
        Collections.sort(chooser.files, new FileChooserNameAscendingComparator(this));
        chooser.showFiles(chooser.files);
    }
}
