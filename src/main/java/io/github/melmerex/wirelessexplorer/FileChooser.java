/*
 * Shows a grid of the files in one folder, starting at the public Download folder, and lets the
 * user sort, filter by type across the whole storage, delete, open, and copy or move files.
 * refresh and filterByType both end in showFiles, which replaces files and gives the grid a new
 * ThumbnailAdapter. Type filters depend on a full storage scan that FileScanTask runs on a thread
 * pool and keeps in scannedFiles. A filter asked for before a scan result exists starts the scan,
 * and the scan's end applies that filter. FileCopyTask copies clipboardPath into a folder in the
 * background, reports percent progress and refreshes the view when done.
 */
package io.github.melmerex.wirelessexplorer;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The on-device file browser: opens on the Download folder, where the web server saves uploads.
 */
public class FileChooser extends Activity {
    /** the folder shown */
    String currentDir;
    /** the items shown */
    List<FileItem> files = new ArrayList<>();
    /**
     * ThumbnailAdapter reads this on each bind to show or hide the size and date line.
     */
    boolean showFileInfo = false;
    /**
     * The file picked for copying; FileCopyTask reads it when the task is constructed, so it must
     * be set before then.
     */
    String clipboardPath;
    String destinationPath;
    boolean pastePending = false;
    /**
     * When true, a finished copy also deletes the source, turning it into a move.
     */
    boolean moveOnPaste = false;
    /**
     * The copy loop in doInBackground reads this on a background thread; volatile makes a change
     * made elsewhere visible there.
     */
    volatile boolean copyCancelled = false;
    /**
     * Keeps a second scan from starting while one runs.
     */
    boolean scanning = false;
    /** every file of the storage, once scanned */
    List<FileItem> scannedFiles;
    /**
     * Forces the next filter to scan again; FileScanTask.onPreExecute clears it.
     */
    boolean rescanRequested = false;
    FirebaseAnalytics analytics;
    InterstitialAd interstitialAd;
    Bundle adRequestExtras = new Bundle();
    RecyclerView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filechooser);
        analytics = FirebaseAnalytics.getInstance(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        interstitialAd.setAdListener(new FileChooserAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, adRequestExtras).build());

        // buttons, clicks and focus are matched by index, so the three arrays must keep the same
        // length and order. Each button gets the click and focus listener at its own position.
        int[] buttons = {R.id.refresh, R.id.sort, R.id.sortname, R.id.sortname2, R.id.sortsize, R.id.sortsizedesc,
                R.id.fileinfo, R.id.imagefilter, R.id.videofilter, R.id.audiofilter, R.id.applicationfilter,
                R.id.rescan, R.id.scanning, R.id.explorer, R.id.cfile, R.id.permission};
        View.OnClickListener[] clicks = {new FileChooserRefreshClickListener(this), new SortToggleClickListener(this),
                new SortByNameClickListener(this), new SortByNameDescClickListener(this), new SortBySizeClickListener(this),
                new SortBySizeDescClickListener(this), new ToggleFileInfoClickListener(this),
                new ImageFilterClickListener(this), new VideoFilterClickListener(this), new AudioFilterClickListener(this),
                new ApplicationFilterClickListener(this), new ScanStartClickListener(this), new ScanInProgressClickListener(this),
                new OpenFileExplorerClickListener(this), new FileChooserCopyFileClickListener(this),
                new FileChooserPermissionClickListener(this)};
        View.OnFocusChangeListener[] focus = {new ChooserFocusListener(this), new ChooserFocusListenerTwo(this),
                new ChooserFocusListenerThree(this), new ChooserFocusListenerFour(this), new ChooserFocusListenerFive(this),
                new FileChooserFocusListener(this), new FileChooserFocusListenerTwo(this), new FileChooserFocusListenerThree(this),
                new FileChooserFocusListenerFour(this), new FileChooserFocusListenerFive(this), new FileChooserFocusDispatcher(this),
                new FileChooserFocusForwarder(this), new FileChooserFocusNotifier(this), new FileChooserFocusRedrawer(this),
                new FileChooserFocusRefresher(this), new FileChooserFocusUpdater(this)};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(clicks[i]);
            findViewById(buttons[i]).setOnFocusChangeListener(focus[i]);
        }
        findViewById(R.id.path).setOnClickListener(new FileChooserNoOpClickListener(this));
        // The permission button is hidden once write access to storage is granted.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            findViewById(R.id.permission).setVisibility(View.GONE);
        }

        grid = findViewById(R.id.grid);
        // The grid has four columns.
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        currentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        refresh();
    }

    /** lists currentDir again */
    void refresh() {
        // A folder that can't be read gives null from listFiles and shows as empty. Items are
        // sorted by FileItem's own ordering before display.
        List<FileItem> items = new ArrayList<>();
        File[] list = new File(currentDir).listFiles();
        if (list != null) {
            for (File file : list) {
                items.add(fileItem(file));
            }
        }
        Collections.sort(items);
        ((TextView) findViewById(R.id.path)).setText(currentDir);
        showFiles(items);
    }

    /**
     * Folders get a null MIME type, so type filters and the thumbnail loader pass them by. The
     * modified time uses the device's default date-time format.
     */
    static FileItem fileItem(File file) {
        return new FileItem(file.getName(), file.length(), file.getParent(), file.getPath(),
                file.isDirectory() ? null : MainActivity.mimeType(file.getName()),
                DateFormat.getDateTimeInstance().format(new Date(file.lastModified())));
    }

    void showFiles(List<FileItem> items) {
        files = items;
        grid.setAdapter(new ThumbnailAdapter(this, items));
    }

    /** shows every file of the storage whose MIME type starts with type, scanning the storage first when needed */
    void filterByType(String type) {
        // With no scan result, or a rescan asked for, this only starts a scan and returns.
        // FileScanTask.onPostExecute later calls here again with the same type; by then
        // scannedFiles is set and onPreExecute has cleared rescanRequested, so the second call
        // filters. A filter asked for during a scan only starts nothing.
        if (scannedFiles == null || rescanRequested) {
            if (!scanning) {
                new FileScanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, type);
            }
            return;
        }
        List<FileItem> found = new ArrayList<>();
        for (FileItem item : scannedFiles) {
            // Matching is by prefix, so "image" finds both "image/png" and "image/jpeg"; files of
            // unknown type never match. The path label then shows the type instead of a folder.
            if (item.getMimeType() != null && item.getMimeType().startsWith(type)) {
                found.add(item);
            }
        }
        ((TextView) findViewById(R.id.path)).setText(type);
        showFiles(found);
    }

    /** deletes the file and lists the folder again */
    void handleFileOption(String path) {
        // The delete result is not checked; refresh then shows the folder as it now is.
        logEvent("Delete");
        new File(path).delete();
        refresh();
    }

    void openFile(String name, String path, int mode) {
        // The MIME type comes from the extension of name, while path is the file that is opened.
        MainActivity.viewFile(this, path, MainActivity.mimeType(name));
    }

    void openApp(String packageName) {
        MainActivity.launchApp(this, packageName);
    }

    void logEvent(String name) {
        analytics.logEvent(name, null);
    }

    void onItemFocusChange(View view, boolean hasFocus) {
        // Marks D-pad focus with a fixed background color, and 0 (transparent) when focus leaves.
        view.setBackgroundColor(hasFocus ? Color.parseColor("#006064") : 0);
    }

    /** lists every file below the primary storage, off the UI thread */
    class FileScanTask extends AsyncTask<String, Void, List<FileItem>> {
        /**
         * The filter to apply when the scan ends; it is set in doInBackground and read in
         * onPostExecute.
         */
        String type;

        @Override
        protected void onPreExecute() {
            scanning = true;
            rescanRequested = false;
            findViewById(R.id.scanning).setVisibility(View.VISIBLE);
        }

        @Override
        protected List<FileItem> doInBackground(String... types) {
            type = types[0];
            List<FileItem> found = new ArrayList<>();
            // The walk starts at the primary external storage.
            scan(Environment.getExternalStorageDirectory(), found);
            return found;
        }

        /**
         * A depth-first walk that collects files only; folders are not added, and a folder whose
         * list is null is skipped.
         */
        void scan(File dir, List<FileItem> found) {
            File[] list = dir.listFiles();
            if (list != null) {
                for (File file : list) {
                    if (file.isDirectory()) {
                        scan(file, found);
                    } else {
                        found.add(fileItem(file));
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(List<FileItem> found) {
            // Runs on the UI thread, so the fields are set on the thread where filterByType reads
            // them.
            scannedFiles = found;
            scanning = false;
            findViewById(R.id.scanning).setVisibility(View.GONE);
            filterByType(type);
        }
    }

    /** copies, or moves, the file at the source path into the folder at destinationPath */
    class FileCopyTask extends AsyncTask<String, Integer, Boolean> {
        final FileChooser chooser = FileChooser.this;
        ProgressDialog progressDialog;
        /**
         * source is fixed from clipboardPath when the task is constructed, not when it runs.
         */
        File source = new File(clipboardPath);

        @Override
        protected void onPreExecute() {
            copyCancelled = false;
            // Shows the progress dialog through CopyProgressRunnable.
            runOnUiThread(new CopyProgressRunnable(this));
        }

        @Override
        protected Boolean doInBackground(String... paths) {
            // paths[0] is the file that is read and paths[1] the destination folder; the target
            // keeps the source's name. Copying a file onto itself returns false at once.
            File target = new File(paths[1], source.getName());
            if (target.equals(source)) {
                return false;
            }
            try (InputStream in = new FileInputStream(paths[0]); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[65536];
                long copied = 0;
                // Progress is bytes copied times 100 over the source's length, so 32 MiB of 128
                // MiB gives 25. An empty source ends the loop at once, so the division never sees
                // a zero length. Cancellation is checked once per 64 KiB block and handled like an
                // I/O error: the partial target is deleted and false is returned.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    if (copyCancelled) {
                        throw new IOException("Cancelled");
                    }
                    out.write(buffer, 0, n);
                    copied += n;
                    publishProgress((int) (copied * 100 / source.length()));
                }
            } catch (IOException e) {
                target.delete();
                return false;
            }
            // With moveOnPaste the result is whether the source could then be deleted; otherwise
            // it is true.
            return !moveOnPaste || source.delete();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            progressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Boolean done) {
            progressDialog.dismiss();
            findViewById(R.id.cfile).setVisibility(View.GONE);
            pastePending = false;
            // After a cancel copyCancelled stays true, so no failure toast is shown.
            if (!done && !copyCancelled) {
                Toast.makeText(getApplicationContext(), moveOnPaste ? "Move failed." : "Copy failed.", Toast.LENGTH_SHORT).show();
            }
            refresh();
        }
    }
}
