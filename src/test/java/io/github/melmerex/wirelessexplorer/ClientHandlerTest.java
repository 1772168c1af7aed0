/*
 * Drives the phone-side web file manager end to end. setUp writes two files into the shared
 * storage root, builds MainActivity and clicks its start button. Each test then sends raw HTTP/1.0
 * to port 8080 over a loopback socket. The static helpers startServer, awaitServer, stopServer,
 * idle, http, get and post are also used by MainActivityTest and FileChooserTest, so their timing
 * rules matter beyond this file. The server's UI work (toasts, dialogs, started activities)
 * reaches the main looper as posted tasks, so every request is followed by a sleep and a looper
 * idle before any assertion reads the UI.
 */
package io.github.melmerex.wirelessexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The web file manager, through the server that MainActivity's btn_start starts, over a socket on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ClientHandlerTest {
    /**
     * The activity whose btn_start owns the server; tests read its server field and its views.
     */
    MainActivity activity;
    /**
     * The shared storage root that the web pages list.
     */
    File root;

    @Before
    public void setUp() throws IOException {
        root = Environment.getExternalStorageDirectory();
        // Five bytes of "hello", expected as "5 B" in the listing and as the whole body of a
        // download.
        Files.write(new File(root, "a.txt").toPath(), "hello".getBytes());
        // 2048 zero bytes, expected in the listing as 2.0 kB, that is 2048 / 1024.
        Files.write(new File(root, "pic.png").toPath(), new byte[2048]);
        // setup() takes the activity through create, start and resume, so its views exist before
        // btn_start is clicked.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        startServer(activity);
    }

    @After
    public void tearDown() {
        // Stopping after each test frees port 8080 for the next test's server.
        stopServer(activity);
    }

    static void startServer(MainActivity activity) {
        activity.findViewById(R.id.btn_start).performClick();
        awaitServer(activity);
    }

    /**
     * Polls at most 200 times with 50 ms sleeps, about 10 s, for txt_status to contain ":8080".
     * Each round idles the main looper so the status update posted there can run. If the port
     * never shows, the final assert fails with the status text as its message.
     */
    static void awaitServer(MainActivity activity) {
        TextView status = activity.findViewById(R.id.txt_status);
        for (int i = 0; i < 200 && !status.getText().toString().contains(":8080"); i++) {
            idle(50);
        }
        assertTrue(status.getText().toString(), status.getText().toString().contains(":8080"));
    }

    static void stopServer(MainActivity activity) {
        // btn_start toggles, so clicking it with no server running would start one instead of
        // stopping.
        if (activity.server != null) {
            activity.findViewById(R.id.btn_start).performClick();
        }
        // Idles even when no server exists, so UI work still queued by the test runs before the
        // next one.
        idle(0);
    }

    /**
     * Sleeps on the test thread first to give the server time to act, then runs every task queued
     * on the paused main looper. An interrupt becomes a test failure instead of a checked
     * exception.
     */
    static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** sends a raw request and returns the whole response, once the UI thread has run what the request posted */
    static String http(String request) throws IOException {
        try (Socket socket = new Socket("127.0.0.1", 8080)) {
            // A 10 s read timeout makes a server that never closes the connection fail the test
            // instead of hanging it.
            socket.setSoTimeout(10000);
            socket.getOutputStream().write(request.getBytes(StandardCharsets.UTF_8));
            // readAllBytes returns only at end of stream, so this relies on the server closing the
            // connection after each HTTP/1.0 response.
            String response = new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // 100 ms gives the server time to post its UI work, which idle then runs before
            // callers assert on toasts, dialogs or started activities.
            idle(100);
            return response;
        }
    }

    static String get(String path) throws IOException {
        // The request line plus the blank line that ends the headers; no body.
        return http("GET " + path + " HTTP/1.0\r\n\r\n");
    }

    static String post(String path, String type, String body) throws IOException {
        // Content-Length counts UTF-8 bytes, not chars, so a body with non-ASCII text still
        // declares its true length.
        return http("POST " + path + " HTTP/1.0\r\nContent-Type: " + type + "\r\nContent-Length: "
                + body.getBytes(StandardCharsets.UTF_8).length + "\r\n\r\n" + body);
    }

    @Test
    public void listsFolderWithItsFilesAndForms() throws IOException {
        String page = get("/");
        assertTrue(page, page.startsWith("HTTP/1.0 200 OK"));
        // Only a.txt is expected with an "Open on TV" link here; pic.png is checked only up to its
        // size.
        assertTrue(page.contains("<a href=\"/a.txt\">a.txt</a> 5 B <a href=\"/a.txt?open\">Open on TV</a>"));
        assertTrue(page.contains("<a href=\"/pic.png\">pic.png</a> 2.0 kB"));
        assertTrue(page.contains("enctype=\"multipart/form-data\""));
        assertTrue(page.contains("name=\"text\""));
        assertTrue(page.contains("/?apps"));
    }

    @Test
    public void folderThatCannotBeListedShowsNoItems() {
        // An anonymous File whose listFiles returns null, as for a folder that cannot be read.
        File locked = new File(root, "locked") {
            @Override
            public File[] listFiles() {
                return null;
            }
        };
        // Calls folderPage directly, without a request, to reach the null-listing case that a real
        // folder here would not produce.
        String page = new ClientHandler(activity, activity.server, null, true).folderPage(locked, "/locked/");
        // The page must still render its heading, the apps link and an empty list.
        assertTrue(page, page.contains("<h2>/locked/</h2><p><a href=\"/?apps\">Apps on the TV</a></p><ul></ul>"));
    }

    @Test
    public void downloadsFileBytes() throws IOException {
        String response = get("/a.txt");
        // The type follows the .txt name and the length is the file's 5 bytes; the body follows
        // the blank line.
        assertTrue(response, response.contains("Content-Type: text/plain\r\nContent-Length: 5\r\n"));
        assertTrue(response.endsWith("\r\n\r\nhello"));
    }

    @Test
    public void uploadSavesIntoDownloadAndTellsTheTv() throws IOException {
        // The content contains "-- line two", a line that starts with dashes but is not the
        // boundary, and it ends in an extra CRLF. Only the CRLF before "--XyZ--" may be stripped,
        // so exactly "line one\r\n-- line two\r\n" must be saved.
        String body = "--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"up.txt\"\r\n"
                + "Content-Type: text/plain\r\n\r\nline one\r\n-- line two\r\n\r\n--XyZ--\r\n";
        String page = post("/", "multipart/form-data; boundary=XyZ", body);
        assertTrue(page.contains("a.txt"));
        // Uploads land in the public Download folder, not in the root that the page lists.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "up.txt");
        assertEquals("line one\r\n-- line two\r\n", new String(Files.readAllBytes(saved.toPath())));
        assertEquals("File received: up.txt", ShadowToast.getTextOfLatestToast());
        // The notice is appended to txt_desc on a new line, and the received-files button becomes
        // visible.
        assertTrue(((TextView) activity.findViewById(R.id.txt_desc)).getText().toString().endsWith("\nFile received: up.txt"));
        assertTrue(activity.findViewById(R.id.btn_received).isShown());
    }

    @Test
    public void uploadThatCannotBeSavedIsReported() throws IOException {
        // A directory already named x.bin blocks writing a file of that name, so the save fails.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "x.bin").mkdirs();
        post("/", "multipart/form-data; boundary=b", "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"x.bin\"\r\n\r\nx\r\n--b--\r\n");
        assertEquals("Could not save x.bin", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordGateLetsTheRightPasswordIn() throws IOException {
        // commit writes synchronously, so the gate is on for the very next request.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("password_value", "s3cret").commit();
        String form = get("/");
        assertTrue(form.contains("type=\"password\""));
        assertFalse(form.contains("a.txt"));
        // A wrong password returns the form with an error instead of the listing.
        String form2 = post("/", "application/x-www-form-urlencoded", "password=wrong");
        assertTrue(form2.contains("Wrong password"));
        // The right password returns the listing at once, and the following plain GET on a new
        // socket is let in too.
        assertTrue(post("/", "application/x-www-form-urlencoded", "password=s3cret").contains("a.txt"));
        assertTrue(get("/").contains("a.txt"));
        // After a restart the form is back, so being let in does not outlive the server.
        stopServer(activity);
        startServer(activity);
        assertTrue(get("/").contains("type=\"password\""));
    }

    @Test
    public void openOnTvStartsTheViewer() throws IOException {
        // ?open answers with the folder page again and also starts the viewer.
        assertTrue(get("/pic.png?open").contains("a.txt"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), intent.getComponent().getClassName());
        // The viewer receives the file's path as the intent data.
        assertEquals(new File(root, "pic.png").getPath(), intent.getData().getPath());
    }

    @Test
    public void textIsShownInADialog() throws IOException {
        get("/?text=hello+TV%21");
        // The query value is form-decoded: + becomes a space and %21 becomes !.
        assertEquals("hello TV!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void appsPageListsAndLaunchesApps() throws IOException {
        // A fake installed package with a fixed label. Its activity gets a MAIN/LAUNCHER filter so
        // the package manager reports it as launchable.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.tvapp";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Tv App";
        shadowOf(activity.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(info.packageName, "com.example.tvapp.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);

        // The apps page links each launchable app by its package name with ?app=.
        assertTrue(get("/?apps").contains("<a href=\"/?app=com.example.tvapp\">Tv App</a>"));
        get("/?app=com.example.tvapp");
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void missingOrOutsidePathIsNotFound() throws IOException {
        // A missing file, a literal .. and a percent-encoded .. must all get 404, so no path can
        // climb out of the shared root.
        assertTrue(get("/nothing.txt").startsWith("HTTP/1.0 404"));
        assertTrue(get("/../").startsWith("HTTP/1.0 404"));
        assertTrue(get("/%2e%2e/").startsWith("HTTP/1.0 404"));
    }
}
