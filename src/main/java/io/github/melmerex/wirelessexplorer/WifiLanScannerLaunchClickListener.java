/*
 * Click handler that asks MainActivity.openApp to open the package "com.example.wifilanscanner";
 * the clicked view is not used.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

/**
 * wifilanscannerlaunch click handler — opens the wifilanscanner app.
 */
class WifiLanScannerLaunchClickListener implements View.OnClickListener {
    private final MainActivity activity;

    WifiLanScannerLaunchClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.openApp("com.example.wifilanscanner");
    }
}
