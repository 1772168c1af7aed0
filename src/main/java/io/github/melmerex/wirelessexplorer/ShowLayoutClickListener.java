package io.github.melmerex.wirelessexplorer;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows the given LinearLayout, hides the activity's expand view and logs the event.
 */
class ShowLayoutClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final LinearLayout layout;

    ShowLayoutClickListener(MainActivity a, LinearLayout l) {
        activity = a;
        layout = l;
    }

    /**
     * Paired with HideLayoutClickListener, which restores the expand view. The event is logged on
     * every show.
     */
    @Override
    public void onClick(View v) {
        layout.setVisibility(View.VISIBLE);
        activity.expandView.setVisibility(View.GONE);
        activity.logEvent("OADEnabled");
    }
}
