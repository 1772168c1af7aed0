/*
 * Click handler that asks MainActivity.openApp to open the package "com.example.tvtime"; the
 * clicked view is not used.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

/**
 * tvtimelaunch click handler — opens the tvtime app.
 */
class TvTimeLaunchClickListener implements View.OnClickListener {
    private final MainActivity activity;

    TvTimeLaunchClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.openApp("com.example.tvtime");
    }
}
