package com.evronia.textonphoto.textart.texttools;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.Screens;
import com.evronia.textonphoto.textart.activity.EditTextActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.adapter.FontAdapter;
import app.util.AssetHelper;

/**
 * Test steps of the editor's text tools, as a user takes them: the editor on a colour with its
 * starter text sticker and the tool strip open, taps on list rows, drags on seek bars.
 */
final class TextToolScreen {
    private TextToolScreen() {
    }

    /** The editor on a colour (ornament folders copied as the splash does), text strip open. */
    static EditTextActivity openTextTools() {
        for (String folder : new String[] {"line", "border", "sticker", "typhography"}) {
            AssetHelper.copyAssetFolder(RuntimeEnvironment.getApplication(), folder);
        }
        Screens.reportOpenGlEs2();
        Intent intent = new Intent().putExtra("Color", Color.rgb(255, 200, 100));
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, intent).setup().get();
        // Runs the work posted during startup, including delayed posts due within a second, before
        // the text button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.llText).performClick();
        idle();
        return editor;
    }

    /** Runs the main looper past the next layout pass. */
    static void idle() {
        // Advancing the clock 50 ms also runs posts delayed by up to 50 ms, not only those due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Scrolls the row into view and taps it. */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // findViewHolderForAdapterPosition gives null for a row not laid out, so the scroll and
        // the idle above come first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Touches the bar at the fraction of its track and lifts the finger. */
    static void drag(SeekBar bar, float fraction) {
        long now = SystemClock.uptimeMillis();
        // The point is on the track, inside the padding. With width 500, 20 px padding each side
        // and fraction 0.5, x = 20 + 0.5 × 460 = 250.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // A down then an up at one point sets the progress like a tap on the track, whether or not
        // the bar sits in a scrolling parent.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2.0F, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2.0F, 0));
        idle();
    }

    /** Idles the adapter's "fonts" thread and the main looper until the font request is answered. */
    static void awaitFont(FontAdapter adapter) {
        // The request and its answer pass between the fonts thread and the main looper. Five
        // rounds cover the hops this exchange takes.
        for (int i = 0; i < 5; i++) {
            shadowOf(adapter.handler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
