/*
 * Runs the main screen. It loads the shared folder's path from private preferences, wires the
 * buttons to their listeners and shows a help dialog on first start. It also holds helpers that
 * other classes call: FileChooser uses the static launchApp, viewFile and mimeType, and
 * ClientHandler uses mimeType, openApp and notifyUser. The instance helpers post their work with
 * runOnUiThread, so callers need not be on the UI thread.
 */
package io.github.melmerex.wirelessexplorer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: starts and stops the wireless file manager (HttpServer) and opens the
 * app's other screens and the developer's other apps.
 */
public class MainActivity extends Activity {
    HttpServer server;
    ArrayList<String> storageNames;
    /**
     * The private preferences file that holds the saved root path and the first-start flag.
     */
    String prefsName = "wirelessexplorer";
    SharedPreferences prefs;
    /** the folder that the web server shares */
    String rootPath;
    /** true once a received file has revealed the button that opens the received files */
    boolean receivedState = false;
    View expandView;
    FirebaseAnalytics analytics;
    InterstitialAd interstitialAd;
    Bundle adExtras = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        analytics = FirebaseAnalytics.getInstance(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        interstitialAd.setAdListener(new AdCallback(this));
        interstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, adExtras).build());

        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        // The shared folder is the primary external storage until a path is saved under
        // "savedtxt".
        setRootPath(prefs.getString("savedtxt", Environment.getExternalStorageDirectory().getPath()));

        findViewById(R.id.btn_start).setOnClickListener(new MainButtonClickListener(this));
        findViewById(R.id.btn_received).setOnClickListener(new OpenDownloadsButtonListener(this));
        findViewById(R.id.btn_notes).setOnClickListener(new OpenNotesClickListener(this));
        findViewById(R.id.btn_downloads).setOnClickListener(new OpenDownloadsClickListener(this));
        findViewById(R.id.btn_settings).setOnClickListener(new OpenSettingsClickListener(this));
        findViewById(R.id.btn_permission).setOnClickListener(new PermissionRequestClickListener(this));
        findViewById(R.id.devmenushortcut).setOnClickListener(new DevMenuShortcutClickListener(this));
        findViewById(R.id.kagaz).setOnClickListener(new KagazLaunchClickListener(this));
        findViewById(R.id.netspeedtest).setOnClickListener(new NetSpeedTestLaunchClickListener(this));
        findViewById(R.id.quicknotification).setOnClickListener(new QuickNotificationLaunchClickListener(this));
        findViewById(R.id.tvtime).setOnClickListener(new TvTimeLaunchClickListener(this));
        findViewById(R.id.wifilanscanner).setOnClickListener(new WifiLanScannerLaunchClickListener(this));
        findViewById(R.id.backgroundprocess).setOnClickListener(new MainActivityBackgroundProcessClickListener(this));
        findViewById(R.id.calculator).setOnClickListener(new MainActivityCalculatorClickListener(this));
        findViewById(R.id.myip).setOnClickListener(new MainActivityMyIpClickListener(this));
        findViewById(R.id.quicklaunch).setOnClickListener(new MainActivityQuickLaunchClickListener(this));
        findViewById(R.id.teave).setOnClickListener(new MainActivityTeaveClickListener(this));
        findViewById(R.id.downloader).setOnClickListener(new DownloaderClickListener(this));
        findViewById(R.id.devsite).setOnClickListener(new DevSiteClickListener(this));
        findViewById(R.id.linkedin).setOnClickListener(new LinkedInClickListener(this));
        findViewById(R.id.tvtips).setOnClickListener(new TvTipsClickListener(this));

        // Only these five buttons get focus listeners.
        findViewById(R.id.btn_start).setOnFocusChangeListener(new MainActivityFocusListener(this));
        findViewById(R.id.btn_notes).setOnFocusChangeListener(new MainFocusDispatcher(this));
        findViewById(R.id.btn_downloads).setOnFocusChangeListener(new MainFocusForwarder(this));
        findViewById(R.id.btn_settings).setOnFocusChangeListener(new MainFocusListener(this));
        findViewById(R.id.btn_permission).setOnFocusChangeListener(new MainFocusListener2(this));

        LinearLayout apps = findViewById(R.id.apps);
        expandView = findViewById(R.id.expand);
        // The expand and hide buttons show and hide the same apps layout.
        expandView.setOnClickListener(new ShowLayoutClickListener(this, apps));
        findViewById(R.id.hide).setOnClickListener(new HideLayoutClickListener(this, apps));

        if (prefs.getBoolean("firstStart", true)) {
            // The flag is saved as false before the dialog shows, so the help appears only on the
            // first start, however it is closed.
            prefs.edit().putBoolean("firstStart", false).apply();
            new AlertDialog.Builder(this)
                    .setTitle("How to use")
                    .setMessage("Press Start Wireless File Manager, then enter the address it shows in a web browser on any device within your local network.")
                    .setPositiveButton("OK", new TutorialDismissListener(this))
                    .show();
        }
    }

    /** the primary external storage, then each removable volume */
    List<String> getStoragePaths(Context context) {
        // For each removable volume, the app's files folder is cut back at "/Android/" to reach
        // the volume root, so "/storage/XXXX/Android/data/pkg/files" gives "/storage/XXXX". An
        // entry that is null for an unavailable volume is skipped.
        List<String> paths = new ArrayList<>();
        paths.add(Environment.getExternalStorageDirectory().getPath());
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                paths.add(dir.getPath().substring(0, dir.getPath().indexOf("/Android/")));
            }
        }
        return paths;
    }

    void setRootPath(String path) {
        rootPath = path;
    }

    String getNetworkName() {
        WifiInfo info = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        // A network id of -1 means no network is connected, so null is returned; otherwise the
        // SSID as Android reports it, often wrapped in quotes.
        return info == null || info.getNetworkId() == -1 ? null : info.getSSID();
    }

    void notifyUser(String message, boolean longToast, String title) {
        runOnUiThread(new ToastStatusRunnable(this, title, message, longToast, getApplicationContext()));
    }

    void addConnectedClient(String address) {
        runOnUiThread(new ConnectedStatusRunnable(this, address));
    }

    void onFileReceived(boolean alreadyReceived) {
        // Only a call with false reveals the received-files button and sets receivedState; a call
        // with true changes nothing.
        if (!alreadyReceived) {
            findViewById(R.id.btn_received).setVisibility(View.VISIBLE);
            receivedState = true;
        }
    }

    void openApp(String packageName) {
        // Posts the launch to the UI thread, so ClientHandler can call it while serving a request.
        runOnUiThread(new OpenAppRunnable(this, packageName));
    }

    void launchApp(String packageName) {
        launchApp(this, packageName);
    }

    /** starts the app (its TV launcher entry, else its launcher entry), or its store page when it isn't installed */
    static void launchApp(Activity activity, String packageName) {
        PackageManager pm = activity.getPackageManager();
        Intent intent = pm.getLeanbackLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = pm.getLaunchIntentForPackage(packageName);
        }
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        activity.startActivity(intent);
    }

    void openFile(String path, String extension, int mode) {
        // extension may be a bare extension or a full file name, since mimeType takes the text
        // after the last dot.
        viewFile(this, path, mimeType(extension));
    }

    /** images open in ImageViewer, other files in a viewer found by their MIME type */
    static void viewFile(Activity activity, String path, String type) {
        // Image types open in the app's own ImageViewer by setting the class explicitly. Other
        // types keep the intent implicit so the system picks a viewer, and a null type is passed
        // on as it is.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (type != null && type.startsWith("image")) {
            intent.setClass(activity, ImageViewer.class);
        }
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        activity.startActivity(intent);
    }

    /** the MIME type of a file name or extension, null when unknown */
    static String mimeType(String name) {
        // The text after the last dot is lower-cased before lookup, so "Photo.JPG" and "jpg" give
        // the same type; a name with no dot is looked up whole.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
    }

    void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    void showTitledMessage(String title, String text) {
        // The OK button has no listener and only closes the dialog.
        new AlertDialog.Builder(this).setTitle(title).setMessage(text).setPositiveButton("OK", null).show();
    }

    void displayText(String text) {
        ((TextView) findViewById(R.id.txt_desc)).setText(text);
    }

    void logEvent(String name) {
        analytics.logEvent(name, null);
    }

    void onItemFocusChange(View view, boolean hasFocus) {
        // Marks D-pad focus with a fixed background color, and 0 (transparent) when focus leaves.
        view.setBackgroundColor(hasFocus ? Color.parseColor("#006064") : 0);
    }
}
