/*
 * Click handler that asks MainActivity.openApp to open the package "com.example.mynetspeedtest";
 * the clicked view is not used.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

/**
 * netspeedtestlaunch click handler — opens the mynetspeedtest app.
 */
class NetSpeedTestLaunchClickListener implements View.OnClickListener {
    private final MainActivity activity;

    NetSpeedTestLaunchClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.openApp("com.example.mynetspeedtest");
    }
}
