/*
 * Runs a simple notes screen: an editor whose text is restored from and saved to the "check"
 * preferences file, a counter of characters and words, and four buttons, each wired to its own
 * click listener. onCreate restores the saved text and counter before attaching NotesTextWatcher,
 * so the restore itself triggers no save. After that, the watcher saves on every edit.
 */
package io.github.melmerex.wirelessexplorer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fields are package-visible so NotesTextWatcher and the button and focus listeners can read and
 * replace them, e.g. the watcher reassigns prefs and rewrites countView.
 */
public class notes extends Activity  {

    // text entry widget
    EditText editor;

    // text counter widget
    TextView countView;
    TextView timeView;

    // preferences file name
    String prefName = "check";
    private final int saveDelay = 300; // delay for save
    // preferences
    SharedPreferences prefs;
    long lastTime = 0;
    // current UI view with focus
    View focusedView = null;

    /**
     * Formats the current time as year/month/day, two spaces, then a 12-hour clock with an AM/PM
     * marker in the default locale, so hour 14 prints as 02 followed by PM.
     */
    public String currentDateTime(){
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd  hh:mm a", Locale.getDefault());
        return df.format(new Date());
    }
    /**
     * Same pattern without the time part, using the default locale.
     */
    public String currentDate(){
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return df.format(new Date());
    }

    /**
     * One listener instance is shared by the editor and all four buttons, set up in the loop in
     * onCreate.
     */
    View.OnFocusChangeListener focusListener = new NotesFocusDebounceListener(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

          setContentView(R.layout.notes);

        editor = findViewById(R.id.text);
        countView = findViewById(R.id.cc);
        timeView = findViewById(R.id.cu);

        // The start, stop, date and date-time buttons each get a separate listener class holding
        // this activity.
        Button startButton = findViewById(R.id.start);
        startButton.setOnClickListener(new StartedLogClickListener(this));
        Button stopButton = findViewById(R.id.stop);
        stopButton.setOnClickListener(new StoppedLogClickListener(this));
        Button dateButton = findViewById(R.id.date);
        dateButton.setOnClickListener(new LogSeparatorClickListener(this));
        Button dateTimeButton = findViewById(R.id.datentime);
        dateTimeButton.setOnClickListener(new LogDividerClickListener(this));
        // Attaches the single shared focusListener to the editor and every button, so focus moves
        // between any of them reach the same handler.
        for (View view : new View[]{editor, startButton, stopButton, dateButton, dateTimeButton}) {
            view.setOnFocusChangeListener(focusListener);
        }

        // On Fire TV or other television devices, the editor and counter text size is raised to 25
        // for reading at a distance.
        if ((getPackageManager().hasSystemFeature("amazon.hardware.fire_tv"))||(getPackageManager().hasSystemFeature("android.hardware.type.television"))) {
            editor.setTextSize(25);
            countView.setTextSize(25);
        }

        // setup the preferences manager
        prefs = this.getSharedPreferences(prefName, MODE_PRIVATE);

        // A missing key falls back to "", which the check below treats the same as no saved text.
        String res = prefs.getString("savedtxt", "");

        // An empty saved value leaves the editor blank and the counter untouched until the first
        // edit.
        if (!res.equals("")) {
            editor.setText(res);
            countView.setText(R.string.cc);
            countView.append(String.valueOf(res.length()) + "   ");

            countView.append(getResources().getString(R.string.wc));
            // Same word rule as NotesTextWatcher: blank text counts as 0 words, and otherwise each
            // whitespace-separated run counts once.
            String[] arr = res.trim().replaceAll("\n"," ").split("\\s+");
            countView.append(String.valueOf(arr[0].isEmpty() ? 0 : arr.length));
            // position cursor
            editor.setSelection(editor.getText().length());
        }
         // The scroll offset is the total text height minus the view's height, e.g. 40 lines of 30
         // px in a 600 px tall view give 1200 - 600 = 600.
         int scrollAmount = editor.getLineCount() * editor.getLineHeight()
                - (editor.getBottom() - editor.getTop());
         editor.scrollTo(0, scrollAmount);

        // The watcher is attached last, so the restoring setText above does not trigger a
        // redundant save or recount.
        editor.addTextChangedListener(new NotesTextWatcher(this));
    }
}
