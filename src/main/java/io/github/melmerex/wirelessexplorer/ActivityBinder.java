/*
 * Wraps a MainActivity as an ActivityLauncher.ResultCallback, storing the activity once at
 * construction in a final field.
 */
package io.github.melmerex.wirelessexplorer;

/**
 * ActivityLauncher.ResultCallback that holds a MainActivity.
 */
public final class ActivityBinder implements ActivityLauncher.ResultCallback {
    private final MainActivity activity;

    public ActivityBinder(MainActivity activity) {
        this.activity = activity;
    }
}
