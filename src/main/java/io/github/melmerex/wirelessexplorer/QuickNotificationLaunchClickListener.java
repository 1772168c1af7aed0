/*
 * Click handler that asks MainActivity.openApp to open the package
 * "com.example.quicknotification"; the clicked view is not used.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

/**
 * quicknotificationlaunch click handler — opens the quicknotification app.
 */
class QuickNotificationLaunchClickListener implements View.OnClickListener {
    private final MainActivity activity;

    QuickNotificationLaunchClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.openApp("com.example.quicknotification");
    }
}
