/*
 * Click handler that logs "SizeA", sorts the chooser's files list in place from smallest to
 * largest, and redraws the list.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

import java.util.Collections;

class SortBySizeClickListener implements View.OnClickListener {
    final FileChooser chooser;

    SortBySizeClickListener(FileChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        chooser.logEvent("SizeA");

        Collections.sort(chooser.files, new SizeAscComparator(this));
        chooser.showFiles(chooser.files);
    }
}
