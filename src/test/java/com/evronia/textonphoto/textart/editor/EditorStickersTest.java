/*
 * Drives the editor's StickerView with synthetic MotionEvents and checks what each gesture does to
 * the stickers and to the screens that follow. Each test opens the editor through EditorOpensTest,
 * then sends down, move and up events through touch, whose time offsets set how far apart the taps
 * fall. Screens started for a result are built with Screens.next, and their results are handed
 * back by hand with Robolectric's receiveResult, so the editor's own result handling runs. The
 * corners and centre helpers read a sticker's geometry for the position and size assertions.
 */
package com.evronia.textonphoto.textart.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.evronia.textonphoto.textart.Screens;
import com.evronia.textonphoto.textart.activity.AddTextActivity;
import com.evronia.textonphoto.textart.activity.EditTextActivity;
import com.evronia.textonphoto.textart.activity.MainActivity;
import com.evronia.textonphoto.textart.activity.ShowMessageActivity;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.sticker.Sticker;
import app.sticker.TextSticker;

/**
 * The text stickers worked by touch: the edit round trip through AddTextActivity and
 * ShowMessageActivity (double tap, or the edit icon), the centre, zoom and delete icons, and back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class EditorStickersTest {

    @Before
    public void prepareEditor() {
        // Every test here opens the editor through EditorOpensTest, so its shared preparation runs
        // first.
        EditorOpensTest.prepare();
    }

    @Test
    public void doubleTapOpensAnEmptyFieldAndAPickedMessageBecomesThatStickersText() throws Exception {
        EditTextActivity editor = EditorOpensTest.openOnColour(Color.WHITE);
        StickerView view = editor.stickerView;
        // The sticker that is current right after opening is the starter text, kept to show later
        // that the edit lands on it and not on the added one.
        TextSticker starter = (TextSticker) view.getCurrentSticker();
        // Clicking add text makes a second sticker current; the drag below starts at the view's
        // centre to move it off the starter there.
        editor.addTextButton.performClick();
        TextSticker added = (TextSticker) view.getCurrentSticker();
        float x = view.getWidth() / 2.0F;
        float y = view.getHeight() / 2.0F;
        // A down, a 100 px move and an up within 100 ms form a drag that leaves the added sticker
        // 100 px below the centre.
        touch(view, 0, MotionEvent.ACTION_DOWN, x, y);
        touch(view, 50, MotionEvent.ACTION_MOVE, x, y + 100);
        touch(view, 100, MotionEvent.ACTION_UP, x, y + 100);
        // The added text is dragged off the starter; two taps on the starter.
        touch(view, 1000, MotionEvent.ACTION_DOWN, x, y);
        // The up at 1050 and the next down at 1150 leave 100 ms between the two taps, which
        // together make the double tap on the starter.
        touch(view, 1050, MotionEvent.ACTION_UP, x, y);
        touch(view, 1150, MotionEvent.ACTION_DOWN, x, y);
        touch(view, 1200, MotionEvent.ACTION_UP, x, y);

        // Peeking leaves the started intent queued for Screens.next; its intent is reused below
        // when the edit result is delivered.
        ShadowActivity.IntentForResult edit = shadowOf(editor).peekNextStartedActivityForResult();
        assertEquals(100, edit.requestCode);
        AddTextActivity addText = Screens.next(editor, AddTextActivity.class);
        // The edit icon in the next test finds "Hello" in the field, but the double tap opens an
        // empty one.
        assertEquals("", addText.messageInput.getText().toString());
        addText.messageImage.performClick();
        // Peeked, not taken, so this same intent can be matched when the message screen's result
        // is delivered to addText.
        Intent pick = shadowOf(addText).peekNextStartedActivity();
        ShowMessageActivity messages = Screens.next(addText, ShowMessageActivity.class);
        Screens.capture(messages, "11-messages");
        // The third message's text is read from the model before its row is clicked, so the
        // assertions below have a value to compare.
        String message = messages.messages.get(2).message;
        messages.messageList.getChildAt(2).performClick();
        assertTrue(messages.isFinishing());
        // Robolectric does not pass results between activities, so the message screen's result
        // code and intent are delivered to addText by hand.
        shadowOf(addText).receiveResult(pick, shadowOf(messages).getResultCode(), shadowOf(messages).getResultIntent());
        assertEquals(message, addText.messageInput.getText().toString());
        Screens.capture(addText, "11-add-text");

        addText.doneButton.performClick();
        // Done's result goes back to the editor against the original edit intent, which puts the
        // text on the double-tapped sticker.
        shadowOf(editor).receiveResult(edit.intent, shadowOf(addText).getResultCode(), shadowOf(addText).getResultIntent());
        assertEquals(message, starter.text);
        // The added sticker keeps the starter text, so only the double-tapped sticker changed.
        assertEquals(EditorOpensTest.STARTER, added.text);
        Screens.capture(editor, "5-editor-edited");
    }

    @Test
    public void editIconOpensTheTextAndCancelKeepsIt() {
        EditTextActivity editor = EditorOpensTest.openOnColour(Color.WHITE);
        TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        // The text is set straight on the sticker, giving the edit screen's field a known value to
        // show.
        sticker.text = "Hello";
        // getCorners fills x,y pairs; tapping the second pair, (corners[2], corners[3]), starts
        // the edit screen, as the request code checked next shows.
        float[] corners = corners(sticker);
        touch(editor.stickerView, 0, MotionEvent.ACTION_DOWN, corners[2], corners[3]);
        touch(editor.stickerView, 50, MotionEvent.ACTION_UP, corners[2], corners[3]);

        ShadowActivity.IntentForResult edit = shadowOf(editor).peekNextStartedActivityForResult();
        assertEquals(100, edit.requestCode);
        AddTextActivity addText = Screens.next(editor, AddTextActivity.class);
        assertEquals("Hello", addText.messageInput.getText().toString());
        addText.cancelText.performClick();
        assertTrue(addText.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(addText).getResultCode());
        // A cancelled result with no data is delivered; the sticker's text must stay "Hello".
        shadowOf(editor).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Hello", sticker.text);
    }

    @Test
    public void centreZoomAndDeleteIconsThenBackGoesToTheMainScreen() throws Exception {
        EditTextActivity editor = EditorOpensTest.openOnColour(Color.CYAN);
        StickerView view = editor.stickerView;
        // Held as a plain Sticker, which is all corners and centre need.
        Sticker sticker = view.getCurrentSticker();
        float x = view.getWidth() / 2.0F;
        float y = view.getHeight() / 2.0F;
        touch(view, 0, MotionEvent.ACTION_DOWN, x, y);
        touch(view, 50, MotionEvent.ACTION_MOVE, x - 40, y + 80);
        touch(view, 100, MotionEvent.ACTION_UP, x - 40, y + 80);
        // The drag moves by (-40, +80); only the new centre's y, y + 80, is asserted, to within
        // 0.5 px.
        assertEquals(y + 80, centre(sticker).y, 0.5);

        float[] corners = corners(sticker);
        // Tapping the third corner pair, [4] and [5], brings the sticker's centre back to the
        // view's centre within 0.5 px.
        touch(view, 1000, MotionEvent.ACTION_DOWN, corners[4], corners[5]);
        touch(view, 1050, MotionEvent.ACTION_UP, corners[4], corners[5]);
        assertEquals(x, centre(sticker).x, 0.5);
        assertEquals(y, centre(sticker).y, 0.5);

        // The zoom icon dragged halfway to the centre halves the sticker.
        corners = corners(sticker);
        // The width is the x distance between the first two corners, taken before the zoom.
        float width = corners[2] - corners[0];
        touch(view, 2000, MotionEvent.ACTION_DOWN, corners[6], corners[7]);
        // Moving the fourth corner to the midpoint between it and the view centre halves its
        // distance from the centre; with the sticker centred, a width of 200 should become 100.
        touch(view, 2050, MotionEvent.ACTION_MOVE, (corners[6] + x) / 2, (corners[7] + y) / 2);
        touch(view, 2100, MotionEvent.ACTION_UP, (corners[6] + x) / 2, (corners[7] + y) / 2);
        corners = corners(sticker);
        assertEquals(width / 2, corners[2] - corners[0], 0.5);
        Screens.capture(editor, "5-editor-zoomed");

        // Tapping the first corner pair of the zoomed sticker leaves the view with no stickers and
        // none current.
        touch(view, 3000, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        touch(view, 3050, MotionEvent.ACTION_UP, corners[0], corners[1]);
        assertTrue(view.stickers.isEmpty());
        assertNull(view.getCurrentSticker());

        // Back with no stickers finishes the editor and the next screen is the main one.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        Screens.capture(Screens.next(editor, MainActivity.class), "5-editor-back");
    }

    /**
     * A finger's event on the view, at ms after the start of the test's touches.
     */
    public static void touch(StickerView view, long ms, int action, float x, float y) {
        // Every event has downTime 0 and eventTime 10000 + ms, so the offsets the tests pass set
        // the gaps between events; metaState is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10000 + ms, action, x, y, 0));
    }

    public static float[] corners(Sticker sticker) {
        // Eight floats: four corners as x,y pairs, in the order getCorners writes them.
        float[] corners = new float[8];
        sticker.getCorners(corners);
        return corners;
    }

    public static PointF centre(Sticker sticker) {
        PointF centre = new PointF();
        sticker.getCenter(centre);
        // The point filled by getCenter is passed to mapPoint and then returned, and the tests
        // compare it with touch positions in view coordinates; the two float arrays are scratch
        // buffers.
        sticker.mapPoint(centre, new float[2], new float[2]);
        return centre;
    }
}
