/*
 * Exercises FileChooser, the on-device browser, against a Download folder seeded with three files
 * of 1, 2 and 3 bytes and one subfolder. Tests read its state through the fields files,
 * currentDir, grid, scanning and pastePending. They click grid rows through their view holders and
 * choose options in each file's dialog by index. Background work such as type scans and pastes is
 * waited for with await, which uses ClientHandlerTest.idle to sleep and drain the main looper.
 */
package io.github.melmerex.wirelessexplorer;

import static io.github.melmerex.wirelessexplorer.ClientHandlerTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The on-device file browser, as the main screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {
    File downloads;
    FileChooser chooser;

    @Before
    public void setUp() throws IOException {
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        new File(downloads, "sub").mkdirs();
        // Sizes run against name order (A=1, c=2, b=3 bytes), so sorting by size gives A, c, b
        // while sorting by name gives A, b, c.
        write(new File(downloads, "b.txt"), 3);
        write(new File(downloads, "A.txt"), 1);
        write(new File(downloads, "c.txt"), 2);
        write(new File(downloads, "sub/inner.txt"), 4);
        chooser = Robolectric.buildActivity(FileChooser.class).setup().get();
    }

    static void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
    }

    /**
     * Item names in the chooser's current order, which is also the grid's adapter order.
     */
    List<String> names() {
        List<String> names = new ArrayList<>();
        for (FileItem item : chooser.files) {
            names.add(item.getName());
        }
        return names;
    }

    /** clicks the grid's view of the named item */
    void click(String name) {
        // Idles first so the grid has laid out its rows; findViewHolderForAdapterPosition returns
        // null for a row that has no view yet.
        idle(0);
        // The adapter position is the name's index in files, so this only works while files and
        // the grid are in step.
        chooser.grid.findViewHolderForAdapterPosition(names().indexOf(name)).itemView.performClick();
        idle(0);
    }

    /** clicks the named file's item, then the option at index in its dialog */
    void option(String name, int index) {
        click(name);
        // Indices the tests rely on: 0 opens, 1 deletes, 3 copies, 4 moves and 5 opens the file's
        // folder.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle(0);
    }

    /** lets the background task run until it is done */
    static void await(BooleanSupplier running) {
        // Up to 200 rounds of 50 ms, about 10 s. On timeout it returns quietly and leaves the
        // failure to the assertions that follow.
        for (int i = 0; i < 200 && running.getAsBoolean(); i++) {
            idle(50);
        }
    }

    @Test
    public void listsDownloadsAndOpensASubfolder() {
        assertEquals(downloads.getPath(), chooser.currentDir);
        // Folders are sorted in among the files by name instead of being listed first.
        assertEquals(List.of("A.txt", "b.txt", "c.txt", "sub"), names());
        click("sub");
        assertEquals(new File(downloads, "sub").getPath(), chooser.currentDir);
        assertEquals(List.of("inner.txt"), names());
    }

    @Test
    public void sortButtonsOrderByNameAndSize() {
        // The sort button reveals the sortlist panel that holds the sort choices.
        chooser.findViewById(R.id.sort).performClick();
        assertTrue(chooser.findViewById(R.id.sortlist).isShown());
        // sortname2 sorts by name in descending order.
        chooser.findViewById(R.id.sortname2).performClick();
        assertEquals(List.of("sub", "c.txt", "b.txt", "A.txt"), names());
        chooser.findViewById(R.id.sortname).performClick();
        assertEquals(List.of("A.txt", "b.txt", "c.txt", "sub"), names());
        // The subfolder is removed so that only the three files, sized 1, 2 and 3, are compared;
        // refresh reloads the listing from disk.
        new File(downloads, "sub/inner.txt").delete();
        new File(downloads, "sub").delete();
        chooser.refresh();
        chooser.findViewById(R.id.sortsize).performClick();
        assertEquals(List.of("A.txt", "c.txt", "b.txt"), names());
        chooser.findViewById(R.id.sortsizedesc).performClick();
        assertEquals(List.of("b.txt", "c.txt", "A.txt"), names());
    }

    @Test
    public void typeFilterFindsFilesAcrossTheStorageAndRescans() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "Pictures/p.png"), 10);
        // The image filter searches the whole shared storage in the background, not just Download;
        // scanning stays true and its indicator stays shown until the scan ends.
        chooser.findViewById(R.id.imagefilter).performClick();
        assertTrue(chooser.scanning);
        assertTrue(chooser.findViewById(R.id.scanning).isShown());
        await(() -> chooser.scanning);
        assertEquals(List.of("p.png"), names());
        // A file added after the scan does not appear when the filter is pressed again, because
        // the earlier results are reused.
        write(new File(root, "Music/q.jpg"), 10);
        chooser.findViewById(R.id.imagefilter).performClick();
        assertEquals(List.of("p.png"), names());
        // Only after rescan does the next filter press scan anew and find both images.
        chooser.findViewById(R.id.rescan).performClick();
        chooser.findViewById(R.id.imagefilter).performClick();
        await(() -> chooser.scanning);
        assertEquals(2, names().size());
        assertTrue(names().contains("q.jpg"));
    }

    @Test
    public void copyPastesIntoTheOpenedFolder() {
        // Copying shows the cfile paste button, which stays visible while another folder is
        // opened.
        option("b.txt", 3);
        assertTrue(chooser.findViewById(R.id.cfile).isShown());
        click("sub");
        chooser.findViewById(R.id.cfile).performClick();
        // The paste runs in the background, and pastePending stays true until it has finished.
        await(() -> chooser.pastePending);
        assertEquals(List.of("b.txt", "inner.txt"), names());
        // A copy leaves the source in place, and the paste button hides once the paste is done.
        assertTrue(new File(downloads, "b.txt").exists());
        assertFalse(chooser.findViewById(R.id.cfile).isShown());
    }

    @Test
    public void cancelledMoveLeavesTheSourceThenMoveMovesIt() {
        List<Runnable> held = new ArrayList<>();
        // Tasks handed to AsyncTask are kept in held instead of being run, so the test decides
        // when the move's work runs relative to the cancel.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        option("c.txt", 4);
        click("sub");
        chooser.findViewById(R.id.cfile).performClick();
        // Cancels the dialog that appeared when the paste started, before the held task has run.
        // Running the task afterwards must leave c.txt in Download and sub unchanged.
        ShadowDialog.getLatestDialog().cancel();
        idle(0);
        held.remove(0).run();
        idle(0);
        assertTrue(new File(downloads, "c.txt").exists());
        assertEquals(List.of("inner.txt"), names());
        // The move is still on offer after the cancel, so cfile queues a new task, and this one
        // runs uncancelled.
        chooser.findViewById(R.id.cfile).performClick();
        held.remove(0).run();
        idle(0);
        assertFalse(new File(downloads, "c.txt").exists());
        assertEquals(List.of("c.txt", "inner.txt"), names());
        // sub/c.txt holds c.txt's 2 bytes, so the content moved and not only the name.
        assertEquals(2, new File(downloads, "sub/c.txt").length());
    }

    @Test
    public void deleteRemovesTheFile() {
        // Delete acts at once, with no confirmation for the test to answer.
        option("b.txt", 1);
        assertFalse(new File(downloads, "b.txt").exists());
        assertEquals(List.of("A.txt", "c.txt", "sub"), names());
    }

    @Test
    public void openFileLocationOpensTheFolderOfAFilterResult() throws IOException {
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        write(new File(pictures, "p.png"), 10);
        write(new File(pictures, "list.txt"), 10);
        chooser.findViewById(R.id.imagefilter).performClick();
        await(() -> chooser.scanning);
        // Option 5 leaves the filter results and lists Pictures in full, including list.txt, which
        // the image filter skipped.
        option("p.png", 5);
        assertEquals(pictures.getPath(), chooser.currentDir);
        assertEquals(List.of("list.txt", "p.png"), names());
    }

    @Test
    public void openingAnImageShowsItInImageViewer() throws IOException {
        // A real 8 by 8 PNG, so the viewer has an image it can decode.
        try (FileOutputStream out = new FileOutputStream(new File(downloads, "p.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Refreshes so the new file is in files before it is clicked.
        chooser.refresh();
        option("p.png", 0);
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), intent.getComponent().getClassName());
        // The viewer is built from the captured intent, because Robolectric records activity
        // starts without launching them.
        ImageViewer viewer = Robolectric.buildActivity(ImageViewer.class, intent).setup().get();
        // The image is set after the activity is built, so this polls until a drawable appears.
        await(() -> viewer.imageView.getDrawable() == null);
        assertNotNull(viewer.imageView.getDrawable());
    }
}
