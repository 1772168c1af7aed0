/*
 * Click handler that asks the FileChooser given at construction to filter its listing by the
 * "audio" type; the clicked view is ignored.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

/**
 * audiofilter click handler — calls filterByType("audio").
 */
class AudioFilterClickListener implements View.OnClickListener {
    private final FileChooser chooser;

    AudioFilterClickListener(FileChooser c) {
        chooser = c;
    }

    @Override
    public void onClick(View view) {
        chooser.filterByType("audio");
    }
}
