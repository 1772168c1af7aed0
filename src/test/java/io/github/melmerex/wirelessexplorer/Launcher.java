/*
 * Runs the app for manual use inside one long JUnit test that asserts nothing. After MainActivity
 * is built and the requested views are clicked, the loop drives the main looper by hand until the
 * deadline. Each pass runs one queued task, or, when none is due, advances the looper clock by 100
 * ms and sleeps 100 ms of real time. It then compares the status text, latest toast, latest dialog
 * and newly started activities with what it last saw and prints each change.
 */
package io.github.melmerex.wirelessexplorer;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * The app's start command, with Robolectric as its host: starts MainActivity, clicks each view id named
 * in -Dclicks (default btn_start), prints txt_status, each toast, each dialog and each activity that the app
 * starts as they happen, and keeps the main looper running for -Dminutes (default 10). As on the TV, the
 * Download folder is inside the shared storage. Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() throws InterruptedException {
        // Points the public directories at the storage root, so Download is a folder inside the
        // storage the web pages list.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Names are trimmed, so "-Dclicks=a, b" also works; each one is resolved as an id resource
        // in the app's package.
        for (String id : System.getProperty("clicks", "btn_start").split(",")) {
            activity.findViewById(activity.getResources().getIdentifier(id.trim(), "id", activity.getPackageName())).performClick();
        }
        TextView status = activity.findViewById(R.id.txt_status);
        String shown = "";
        Toast toast = null;
        AlertDialog dialog = null;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Minutes may be fractional: "-Dminutes=0.5" gives 0.5 * 60000 = 30000 ms.
        long end = System.currentTimeMillis() + (long) (Double.parseDouble(System.getProperty("minutes", "10")) * 60000);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end) {
            // When nothing is due, advancing the looper clock lets delayed posts fire, and the
            // real sleep keeps the loop from spinning while other threads work.
            if (looper.isIdle()) {
                looper.idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            } else {
                // Runs one task per pass, so a change is printed before the next task can
                // overwrite it.
                looper.runOneTask();
            }
            if (!status.getText().toString().equals(shown)) {
                shown = status.getText().toString();
                System.out.println("txt_status: " + shown);
            }
            // Toasts are compared by identity, so a new toast with the same text still prints.
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (ShadowAlertDialog.getLatestAlertDialog() != dialog) {
                dialog = ShadowAlertDialog.getLatestAlertDialog();
                ShadowAlertDialog alert = shadowOf(dialog);
                // Dialogs with a message print the message; list dialogs print their items
                // instead.
                System.out.println("dialog \"" + alert.getTitle() + "\""
                        + (alert.getMessage() != null ? ": " + alert.getMessage() : " " + Arrays.toString(alert.getItems())));
            }
            LinkedList<Intent> started = new LinkedList<>(); // Robolectric hands the newest first
            // Drains every start recorded since the last pass, and push puts each at the front, so
            // they print oldest first.
            for (Intent intent = app.getNextStartedActivity(); intent != null; intent = app.getNextStartedActivity()) {
                started.push(intent);
            }
            for (Intent intent : started) {
                System.out.println("activity started: action=" + intent.getAction() + " data=" + intent.getData()
                        + " type=" + intent.getType() + " component=" + intent.getComponent());
            }
        }
    }
}
