/*
 * Checks MainActivity's buttons and server switch from the user's side, using ClientHandlerTest's
 * helpers to start, await, query and stop the server on port 8080. Each test gets a newly built
 * activity, and tearDown stops any server still running so the port is free for the next test.
 * Screens and links opened by buttons are checked through the intents Robolectric records, not by
 * launching them.
 */
package io.github.melmerex.wirelessexplorer;

import static io.github.melmerex.wirelessexplorer.ClientHandlerTest.get;
import static io.github.melmerex.wirelessexplorer.ClientHandlerTest.startServer;
import static io.github.melmerex.wirelessexplorer.ClientHandlerTest.stopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** The main screen, as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        stopServer(activity);
    }

    @Test
    public void startButtonStartsAndStopsTheServer() throws IOException {
        Button start = activity.findViewById(R.id.btn_start);
        startServer(activity);
        // While the server runs, btn_start's label reads Stop; it goes back to Start once stopped.
        assertEquals("Stop Wireless File Manager", start.getText().toString());
        String address = ((TextView) activity.findViewById(R.id.ip)).getText().toString();
        // The status line gives the same address that the ip view shows.
        assertTrue(((TextView) activity.findViewById(R.id.txt_status)).getText().toString()
                .startsWith("Enter http://" + address + " in a web browser"));
        assertTrue(get("/").startsWith("HTTP/1.0 200 OK"));
        start.performClick();
        // The stop takes effect after a short wait and a looper pass, after which server is null.
        ClientHandlerTest.idle(100);
        assertNull(activity.server);
        assertEquals("Start Wireless File Manager", start.getText().toString());
    }

    @Test
    public void storageChoiceSharesTheChosenStorage() throws IOException {
        // Marking the app's first external files folder as removable adds a second storage, so
        // btn_start shows a choice of two instead of starting at once.
        File card = activity.getExternalFilesDirs(null)[0];
        ShadowEnvironment.setExternalStorageRemovable(card, true);
        activity.findViewById(R.id.btn_start).performClick();
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(2, choices.getCount());
        // Item 1 picks the removable storage, and its listing shows the Android folder that holds
        // the app's files folder.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ClientHandlerTest.awaitServer(activity);
        assertTrue(get("/").contains("href=\"/Android/\""));
        // A new activity starts with the same rootPath, so the choice persists.
        assertEquals(activity.rootPath, Robolectric.buildActivity(MainActivity.class).setup().get().rootPath);
    }

    @Test
    public void buttonsOpenTheirScreensAppsAndLinks() {
        // Each button is checked through the next intent the activity started, so each click must
        // start one activity.
        assertEquals(notes.class.getName(), startedBy(R.id.btn_notes).getComponent().getClassName());
        assertEquals(FileChooser.class.getName(), startedBy(R.id.btn_downloads).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), startedBy(R.id.btn_settings).getComponent().getClassName());
        assertEquals("market://details?id=com.example.kagaz", startedBy(R.id.kagaz).getDataString());
        assertEquals("https://appmaker.example/myapps", startedBy(R.id.devsite).getDataString());

        // A launcher activity with a LEANBACK_LAUNCHER filter is registered for the calculator
        // package before its button is clicked.
        ComponentName calculator = new ComponentName("io.github.melmerex.calculator", "io.github.melmerex.calculator.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(calculator);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(calculator, filter);
        assertEquals(calculator, startedBy(R.id.calculator).getComponent());
    }

    Intent startedBy(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void toastsCheckboxSilencesTheNewConnectionNotice() throws IOException {
        ((CheckBox) activity.findViewById(R.id.checkbox_toasts)).setChecked(false);
        startServer(activity);
        get("/");
        assertNull(ShadowToast.getLatestToast());
        // With toasts off, the connection is still reported in txt_status as "Connected to:" plus
        // the client's address.
        assertTrue(((TextView) activity.findViewById(R.id.txt_status)).getText().toString().contains("\nConnected to: /127.0.0.1"));
        // The server is restarted between the two settings, so each run starts with the checkbox
        // already set.
        stopServer(activity);
        ((CheckBox) activity.findViewById(R.id.checkbox_toasts)).setChecked(true);
        startServer(activity);
        get("/");
        assertEquals("New connection: /127.0.0.1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsPanelShowsAndHides() {
        // expand and the apps panel swap visibility, and hide swaps them back.
        activity.findViewById(R.id.expand).performClick();
        assertTrue(activity.findViewById(R.id.apps).isShown());
        assertFalse(activity.findViewById(R.id.expand).isShown());
        activity.findViewById(R.id.hide).performClick();
        assertFalse(activity.findViewById(R.id.apps).isShown());
        assertTrue(activity.findViewById(R.id.expand).isShown());
    }
}
