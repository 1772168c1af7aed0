/*
 * On click, asks MainActivity to launch the quick-launch app, found by its fixed package name
 * through launchApp.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class MainActivityQuickLaunchClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityQuickLaunchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.launchApp("io.github.melmerex.quicklaunch");
    }
}
