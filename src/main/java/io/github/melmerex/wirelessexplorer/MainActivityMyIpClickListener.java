/*
 * On click, asks MainActivity to launch the my-IP app, found by its fixed package name through
 * launchApp.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class MainActivityMyIpClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityMyIpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.launchApp("io.github.melmerex.myip");
    }
}
