/*
 * Click handler that logs "SizeD", sorts the chooser's files list in place from largest to
 * smallest, and redraws the list.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

import java.util.Collections;

class SortBySizeDescClickListener implements View.OnClickListener {
    final FileChooser chooser;

    SortBySizeDescClickListener(FileChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        chooser.logEvent("SizeD");

        Collections.sort(chooser.files, new SizeDescComparator(this));
        chooser.showFiles(chooser.files);
    }
}
