/*
 * Focus listener that passes every focus gain or loss of a view, with its flag unchanged, to the
 * main activity's onItemFocusChange.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class MainFocusListener implements View.OnFocusChangeListener {
    final MainActivity activity;

    MainFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.onItemFocusChange(v, hasFocus);
    }
}
