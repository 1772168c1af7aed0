/*
 * On click, asks MainActivity to launch the teave app, found by its fixed package name through
 * launchApp.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class MainActivityTeaveClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityTeaveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.launchApp("io.github.melmerex.teave");
    }
}
