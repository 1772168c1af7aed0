/*
 * Click handler that asks the FileChooser given at construction to filter its listing by the
 * "application" type; the clicked view is ignored.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

/**
 * applicationfilter click handler — calls filterByType("application").
 */
class ApplicationFilterClickListener implements View.OnClickListener {
    private final FileChooser chooser;

    ApplicationFilterClickListener(FileChooser c) {
        chooser = c;
    }

    @Override
    public void onClick(View view) {
        chooser.filterByType("application");
    }
}
