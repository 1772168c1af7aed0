package io.github.melmerex.wirelessexplorer;

import android.content.DialogInterface;

/**
 * OnClickListener for the tutorial dialog's button — logs an analytics event
 * and dismisses the dialog.
 */
class TutorialDismissListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    TutorialDismissListener(MainActivity a) {
        activity = a;
    }

    /**
     * The button index is ignored; any button logs completion and closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.logEvent("tutorial_complete");
        dialogInterface.dismiss();
    }
}
