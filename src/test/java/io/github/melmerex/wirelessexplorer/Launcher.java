package io.github.melmerex.wirelessexplorer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The app's start command, with Robolectric as its host: starts MainActivity, clicks each view id named
 * in -Dclicks (default btn_start), prints txt_status and each toast when they change, and keeps the main
 * looper running for -Dminutes (default 10). Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String id : System.getProperty("clicks", "btn_start").split(",")) {
            activity.findViewById(activity.getResources().getIdentifier(id.trim(), "id", activity.getPackageName())).performClick();
        }
        TextView status = (TextView) activity.findViewById(R.id.txt_status);
        String shown = "";
        Toast toast = null;
        long end = System.currentTimeMillis() + (long) (Double.parseDouble(System.getProperty("minutes", "10")) * 60000);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                looper.idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            } else {
                looper.runOneTask();
            }
            if (!status.getText().toString().equals(shown)) {
                shown = status.getText().toString();
                System.out.println("txt_status: " + shown);
            }
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
