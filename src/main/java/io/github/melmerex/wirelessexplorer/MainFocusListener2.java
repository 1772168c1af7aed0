/*
 * Focus listener that passes each focus change, view and flag unchanged, to
 * MainActivity.onItemFocusChange so the activity handles focus in one place.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

/**
 * Forwards view focus changes to MainActivity.onItemFocusChange(View, boolean).
 */
class MainFocusListener2 implements View.OnFocusChangeListener {
    private final MainActivity activity;

    MainFocusListener2(MainActivity a) {
        activity = a;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.onItemFocusChange(view, hasFocus);
    }
}
