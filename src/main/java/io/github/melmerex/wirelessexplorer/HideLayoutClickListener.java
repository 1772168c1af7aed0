package io.github.melmerex.wirelessexplorer;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The reverse of ShowLayoutClickListener: hides the given LinearLayout and
 * shows the activity's expand view again.
 */
class HideLayoutClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final LinearLayout layout;

    HideLayoutClickListener(MainActivity a, LinearLayout l) {
        activity = a;
        layout = l;
    }

    /**
     * Undoes ShowLayoutClickListener. Both listeners must get the same layout so the two views
     * stay in step.
     */
    @Override
    public void onClick(View v) {
        layout.setVisibility(View.GONE);
        activity.expandView.setVisibility(View.VISIBLE);
    }
}
