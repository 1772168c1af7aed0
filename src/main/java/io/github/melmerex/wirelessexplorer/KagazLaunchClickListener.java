/*
 * Click handler that asks MainActivity.openApp to open the package "com.example.kagaz"; the
 * clicked view is not used.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

/**
 * kagazlaunch click handler — opens the kagaz app.
 */
class KagazLaunchClickListener implements View.OnClickListener {
    private final MainActivity activity;

    KagazLaunchClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.openApp("com.example.kagaz");
    }
}
