/*
 * Walks the sleep-music flow end to end: MainActivity's row opens SleepMusicActivity, and its Add
 * button starts AddMusicActivity for a result. A fake provider answers the track query with two
 * rows, and AsyncTasks run inline, so the list is filled by the time setup returns. close() hands
 * each AddMusicActivity's result back to SleepMusicActivity. Ticks therefore carry from round to
 * round, and the chosen text shows what the last Sure returned.
 */
package com.rennotec.hardsport.ui.homepage.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.entity.MusicInfo;
import com.rennotec.hardsport.ui.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SleepMusicActivityTest {

    /** The MediaStore, holding two tracks. */
    public static class Tracks extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The cursor takes whatever projection the caller asks for, but every row has two values.
         * MatrixCursor.addRow throws unless the query asks for exactly two columns, an id and then
         * a title. Selection, arguments and sort order are ignored.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "Rain"});
            cursor.addRow(new Object[]{2L, "Ocean waves"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * request keeps the intent that openAdd captured, so close() can hand the result back against
     * that same request.
     */
    SleepMusicActivity sleepMusic;
    Intent request;

    private AddMusicActivity openAdd() {
        sleepMusic.findViewById(R.id.txtAdd).performClick();
        // This call consumes the recorded start, so each openAdd needs its own click on Add.
        request = shadowOf(sleepMusic).getNextStartedActivityForResult().intent;
        // Building the activity from that intent is how ticks chosen earlier come back
        // pre-checked, as the second round asserts.
        AddMusicActivity add = Robolectric.buildActivity(AddMusicActivity.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return add;
    }

    /** Taps Sure or Cancel and hands AddMusicActivity's result back. */
    private void close(AddMusicActivity add, View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // If the click did not finish the activity there is no result to hand back, so the test
        // fails here.
        assertTrue(add.isFinishing());
        // Robolectric never delivers results by itself. receiveResult calls SleepMusicActivity's
        // onActivityResult with the code and intent that AddMusicActivity set.
        shadowOf(sleepMusic).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    /** The rows shown: each title, "+" when ticked. */
    private static String rows(AddMusicActivity add) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < add.listview.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row. The title and tick therefore
            // come from the adapter's data, not from laid-out children.
            View row = add.listview.getAdapter().getView(i, null, add.listview);
            rows.append(((TextView) row.findViewById(R.id.txtTitle)).getText())
                    .append(((CheckBox) row.findViewById(R.id.cbChecked)).isChecked() ? "+;" : ";");
        }
        return rows.toString();
    }

    private String chosen() {
        return ((TextView) sleepMusic.findViewById(R.id.txtMusic)).getText().toString();
    }

    @Test
    public void tickedTracksComeBackOnSureAndNothingOnCancel() {
        // MediaStore's authority is media, so queries on MediaStore's content URIs reach Tracks.
        Robolectric.setupContentProvider(Tracks.class, "media");
        // Running AsyncTasks on the calling thread makes the track query finish inside setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rowSleepMusic).performClick();
        sleepMusic = Robolectric.buildActivity(SleepMusicActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        AddMusicActivity add = openAdd();
        // Position 0 is Rain, so the click ticks Rain; after Sure the chosen text lists one title
        // per line.
        add.listview.performItemClick(null, 0, 0);
        close(add, add.txtSure);
        assertEquals("Rain\n", chosen());

        add = openAdd();
        assertEquals("Rain+;Ocean waves;", rows(add));
        // Only Ocean waves contains wav, so position 0 now means that row.
        add.searchMusic.setText("wav");
        assertEquals("Ocean waves;", rows(add));
        add.listview.performItemClick(null, 0, 0);
        // After the tick the full list is back with both rows ticked. Picking from the filtered
        // view clears the filter but keeps earlier ticks.
        assertEquals("Rain+;Ocean waves+;", rows(add));
        close(add, add.txtSure);
        assertEquals("Rain\nOcean waves\n", chosen());

        add = openAdd();
        add.searchMusic.setText("wav");
        // An ACTION_UP one pixel inside the right edge lands on the field's end icon. The test
        // expects that tap to clear the search and show both tracks, still ticked.
        int iconX = add.searchMusic.getWidth() - 1;
        add.searchMusic.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, iconX, 1, 0));
        assertEquals("Rain+;Ocean waves+;", rows(add));
        // Unticking Rain and then pressing Cancel leaves the chosen text exactly as before.
        add.listview.performItemClick(null, 0, 0);
        close(add, add.txtCancel);
        assertEquals("Rain\nOcean waves\n", chosen());

        // Without SleepMusicActivity's intent nothing starts ticked, so ticking position 1 alone
        // returns a one-item list.
        add = Robolectric.buildActivity(AddMusicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        add.listview.performItemClick(null, 1, 1);
        add.txtSure.performClick();
        // The cast is unchecked: the extra is whatever serializable List the activity put under
        // musicList.
        List<MusicInfo> back = (List<MusicInfo>) shadowOf(add).getResultIntent().getSerializableExtra("musicList");
        assertEquals("Ocean waves", back.get(0).getTitle());
        assertEquals(1, back.size());
    }
}
