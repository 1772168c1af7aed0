/*
 * On click, asks MainActivity to launch the calculator app, found by its fixed package name
 * through launchApp.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class MainActivityCalculatorClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityCalculatorClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.launchApp("io.github.melmerex.calculator");
    }
}
