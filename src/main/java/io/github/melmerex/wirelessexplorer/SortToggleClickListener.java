/*
 * Click handler that logs a "sort" analytics event and toggles the FileChooser's sortlist layout
 * between visible and gone.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;
import android.widget.LinearLayout;

/**
 * sort click handler — toggles sort layout visibility.
 */
class SortToggleClickListener implements View.OnClickListener {
    private final FileChooser chooser;

    SortToggleClickListener(FileChooser c) {
        chooser = c;
    }

    @Override
    public void onClick(View view) {
        // Logged with a null bundle before the toggle, so both opening and closing the list are
        // counted.
        chooser.analytics.logEvent("sort", null);
        LinearLayout sortlist = chooser.findViewById(R.id.sortlist);
        // Anything not VISIBLE, whether INVISIBLE or GONE, is shown on the next click.
        if (sortlist.getVisibility() == View.VISIBLE) {
            sortlist.setVisibility(View.GONE);
        } else {
            sortlist.setVisibility(View.VISIBLE);
        }
    }
}
