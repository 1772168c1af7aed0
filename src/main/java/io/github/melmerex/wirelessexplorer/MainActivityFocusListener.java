/*
 * Focus listener that passes each focus change to MainActivity.onItemFocusChange, which decides
 * how focused items look.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class MainActivityFocusListener implements View.OnFocusChangeListener {
    final MainActivity activity;

    MainActivityFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        this.activity.onItemFocusChange(view, hasFocus);
    }
}
