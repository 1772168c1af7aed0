/*
 * Click handler that asks MainActivity.openApp to open the package "com.example.devmenushortcut";
 * the clicked view itself is not used.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

/**
 * devmenushortcut click handler — opens the devmenushortcut app.
 */
class DevMenuShortcutClickListener implements View.OnClickListener {
    private final MainActivity activity;

    DevMenuShortcutClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.openApp("com.example.devmenushortcut");
    }
}
