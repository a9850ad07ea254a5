/*
 * Tests tap tool strip rows with TextToolScreen.tap, read which panels are visible through shown,
 * and compare that with the expected panel names and the tool adapter's selected index. The back
 * test calls onBackPressed repeatedly and checks each step of the order in which back closes the
 * editor's layers.
 */
package com.evronia.textonphoto.textart.texttools;

import static com.evronia.textonphoto.textart.texttools.TextToolScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.evronia.textonphoto.textart.Screens;
import com.evronia.textonphoto.textart.activity.EditTextActivity;
import com.evronia.textonphoto.textart.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The editor's text tool strip: each item opens its own panel and hides the others, a second tap
 * closes it, and back closes the panel, then the strip, then leaves the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolPanelsTest {

    /** The panels of the strip, named as the checks below name them. */
    static List<String> shown(EditTextActivity editor) {
        // Panels and names pair by index, so a panel added here needs its name at the same
        // position in names; this order is also the order of the returned list, which the tests
        // compare exactly.
        View[] panels = {editor.fontList, editor.fontOpenArrow, editor.colorList, editor.colorSelectLayout,
                editor.shadowList, editor.neonList, editor.textSizeSeekBar, editor.fontStyleLayout,
                editor.opacitySeekBar, editor.strokeSizeSeekBar, editor.strokeColorList, editor.alignLayout};
        String[] names = {"font", "allFonts", "color", "colorTabs", "shadow", "neon", "size", "style",
                "opacity", "stroke", "strokeColor", "align"};
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < panels.length; i++) {
            if (panels[i].getVisibility() == View.VISIBLE) {
                shown.add(names[i]);
            }
        }
        return shown;
    }

    @Test
    public void eachStripItemOpensOnlyItsPanelAndClosesItAgain() throws Exception {
        EditTextActivity editor = TextToolScreen.openTextTools();
        // These are the expected panels for strip items 0 to 9, in the order shown reports them;
        // item 8, stroke colour, also shows the colour tabs.
        String[][] panels = {{"font", "allFonts"}, {"color", "colorTabs"}, {"shadow"}, {"neon"}, {"size"},
                {"style"}, {"opacity"}, {"stroke"}, {"colorTabs", "strokeColor"}, {"align"}};
        for (int item = 0; item < panels.length; item++) {
            tap(editor.toolMenuList, item);
            // The item's name is the assertion message, so a failure names the item.
            assertEquals(editor.toolAdapter.items.get(item).name, Arrays.asList(panels[item]), shown(editor));
            assertEquals(item, editor.toolAdapter.selected);
        }
        Screens.capture(editor, "6-align-panel");
        for (int item = 0; item < panels.length; item++) {
            // Opening an item and tapping it again closes its panel and leaves no panel shown.
            tap(editor.toolMenuList, item);
            tap(editor.toolMenuList, item);
            assertEquals(editor.toolAdapter.items.get(item).name, List.of(), shown(editor));
        }
    }

    @Test
    public void backClosesThePanelThenTheStripThenLeavesTheEditor() {
        EditTextActivity editor = TextToolScreen.openTextTools();
        // With a panel open, back closes it and clears the strip selection to -1.
        tap(editor.toolMenuList, 0);
        editor.onBackPressed();
        assertEquals(List.of(), shown(editor));
        assertEquals(-1, editor.toolAdapter.selected);

        // Back from the stroke colour panel closes the panel but keeps the strip shown.
        tap(editor.toolMenuList, 8);
        editor.onBackPressed();
        assertEquals(List.of(), shown(editor));
        assertEquals(View.VISIBLE, editor.toolMenuList.getVisibility());

        // Back with no panel open hides the strip and shows the background and ornament menus
        // again.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.toolMenuList.getVisibility());
        assertEquals(View.VISIBLE, editor.backgroundMenuLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.ornamentMenuLayout.getVisibility());

        // Back from there starts MainActivity and finishes the editor.
        editor.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
