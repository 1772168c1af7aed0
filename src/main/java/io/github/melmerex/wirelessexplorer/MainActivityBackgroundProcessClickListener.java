/*
 * On click, asks MainActivity to launch the background-process-list app, found by its fixed
 * package name.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class MainActivityBackgroundProcessClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityBackgroundProcessClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.launchApp("io.github.melmerex.backgroundprocesslist");
    }
}
