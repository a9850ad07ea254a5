/*
 * Handles taps on the edit-option toolbar. EnumHelper.ordinal turns the tapped option's type into
 * a number that picks one tool panel of the text-editing activity to toggle. Opening a panel makes
 * it visible, along with a partner view for some tools, and sets each of the other twelve views to
 * GONE. Closing hides the panel and, for some tools, a subset of the other views. After the
 * switch, the adapter is always given the tapped position as selected and redraws, whichever
 * branch ran.
 */
package app.adapter;

import android.view.View;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import java.util.List;

import app.listeners.OpacityPickerHolder;
import app.model.EditOption;
import app.util.EnumHelper;

public final class OptionClickListener implements View.OnClickListener {

    /**
     * Supplies both the option list and the listener. The listener is cast to OpacityPickerHolder
     * below, so any other listener type throws ClassCastException.
     */
    public final OptionAdapter adapter;

    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OptionAdapter adapter = this.adapter;

        OptionAdapter.ToolListener toolListener = adapter.listener;
        List<EditOption> list = adapter.items;

        EditOption editOption = list.get(position);

        // The cast runs on every tap before the switch, even for an ordinal that no case handles.
        OpacityPickerHolder pickerHolder = (OpacityPickerHolder) toolListener;

        // Ordinals 0 to 9 each pick a tool. Any other value matches no case, and only the
        // selection update below runs.
        switch (EnumHelper.ordinal(editOption.type)) {

            // Font tool: a visible fontList means the tool is open. Opening also shows
            // fontOpenArrow and hides the other ten views. Closing hides the font, color, align,
            // size and style views and the arrow, but leaves the shadow, neon, opacity, stroke and
            // color-select views as they are.
            case 0: {
                EditTextActivity activity = pickerHolder.activity;

                // The test is against VISIBLE, so a list that is INVISIBLE counts as closed and
                // this tap opens it.
                if (activity.fontList.getVisibility() != View.VISIBLE) {
                    activity.fontList.setVisibility(View.VISIBLE);
                    activity.colorList.setVisibility(View.GONE);
                    activity.alignLayout.setVisibility(View.GONE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                    activity.shadowList.setVisibility(View.GONE);
                    activity.neonList.setVisibility(View.GONE);
                    activity.fontOpenArrow.setVisibility(View.VISIBLE);
                    activity.opacitySeekBar.setVisibility(View.GONE);
                    activity.strokeSizeSeekBar.setVisibility(View.GONE);
                    activity.strokeColorList.setVisibility(View.GONE);
                    activity.colorSelectLayout.setVisibility(View.GONE);
                } else {
                    activity.fontList.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                    activity.alignLayout.setVisibility(View.GONE);
                    activity.fontOpenArrow.setVisibility(View.GONE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                }
                break;
            }
            // Color tool: colorList decides open or closed. Opening shows colorList together with
            // colorSelectLayout, which the stroke-color tool also shows, and hides the remaining
            // ten views. Closing hides six views, colorSelectLayout among them, and leaves the
            // shadow, neon, opacity, stroke-size, stroke-color views and the arrow untouched.
            case 1: {
                EditTextActivity activity = pickerHolder.activity;

                if (activity.colorList.getVisibility() != View.VISIBLE) {
                    activity.colorList.setVisibility(View.VISIBLE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                    activity.fontList.setVisibility(View.GONE);
                    activity.alignLayout.setVisibility(View.GONE);
                    activity.colorSelectLayout.setVisibility(View.VISIBLE);
                    activity.shadowList.setVisibility(View.GONE);
                    activity.neonList.setVisibility(View.GONE);
                    activity.fontOpenArrow.setVisibility(View.GONE);
                    activity.opacitySeekBar.setVisibility(View.GONE);
                    activity.strokeSizeSeekBar.setVisibility(View.GONE);
                    activity.strokeColorList.setVisibility(View.GONE);
                } else {
                    activity.colorList.setVisibility(View.GONE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.colorSelectLayout.setVisibility(View.GONE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                    activity.alignLayout.setVisibility(View.GONE);
                    activity.fontList.setVisibility(View.GONE);
                }
                break;
            }
            // Shadow tool: opening shows shadowList and hides all eleven other views. Closing
            // hides shadowList alone, so every other view keeps the state the opening tap gave it.
            case 2: {
                EditTextActivity activity = pickerHolder.activity;

                if (activity.shadowList.getVisibility() != View.VISIBLE) {
                    activity.shadowList.setVisibility(View.VISIBLE);
                    activity.colorList.setVisibility(View.GONE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                    activity.fontList.setVisibility(View.GONE);
                    activity.fontOpenArrow.setVisibility(View.GONE);
                    activity.alignLayout.setVisibility(View.GONE);
                    activity.neonList.setVisibility(View.GONE);
                    activity.opacitySeekBar.setVisibility(View.GONE);
                    activity.strokeSizeSeekBar.setVisibility(View.GONE);
                    activity.strokeColorList.setVisibility(View.GONE);
                    activity.colorSelectLayout.setVisibility(View.GONE);
                } else {
                    activity.shadowList.setVisibility(View.GONE);
                }
                break;
            }
            // Neon tool: follows the shadow tool's pattern. neonList is the only view shown on
            // open and the only view hidden on close.
            case 3: {
                EditTextActivity activity = pickerHolder.activity;

                if (activity.neonList.getVisibility() != View.VISIBLE) {
                    activity.neonList.setVisibility(View.VISIBLE);
                    activity.shadowList.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                    activity.fontList.setVisibility(View.GONE);
                    activity.fontOpenArrow.setVisibility(View.GONE);
                    activity.alignLayout.setVisibility(View.GONE);
                    activity.opacitySeekBar.setVisibility(View.GONE);
                    activity.strokeSizeSeekBar.setVisibility(View.GONE);
                    activity.strokeColorList.setVisibility(View.GONE);
                    activity.colorSelectLayout.setVisibility(View.GONE);
                } else {
                    activity.neonList.setVisibility(View.GONE);
                }
                break;
            }
            // Align tool: opening shows alignLayout and hides the eleven others. Closing hides the
            // align layout, color list, size bar, style layout and font list. The style and size
            // tools hide this same five-view set on close.
            case 4: {
                EditTextActivity activity = pickerHolder.activity;

                if (activity.alignLayout.getVisibility() != View.VISIBLE) {
                    activity.alignLayout.setVisibility(View.VISIBLE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                    activity.fontOpenArrow.setVisibility(View.GONE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.fontList.setVisibility(View.GONE);
                    activity.shadowList.setVisibility(View.GONE);
                    activity.neonList.setVisibility(View.GONE);
                    activity.opacitySeekBar.setVisibility(View.GONE);
                    activity.strokeSizeSeekBar.setVisibility(View.GONE);
                    activity.strokeColorList.setVisibility(View.GONE);
                    activity.colorSelectLayout.setVisibility(View.GONE);
                } else {
                    activity.alignLayout.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                    activity.fontList.setVisibility(View.GONE);
                }
                break;
            }
            // Style tool: opening shows fontStyleLayout and hides the eleven others. Closing hides
            // the same five-view set as the align and size tools.
            case 5: {
                EditTextActivity activity = pickerHolder.activity;

                if (activity.fontStyleLayout.getVisibility() != View.VISIBLE) {
                    activity.fontStyleLayout.setVisibility(View.VISIBLE);
                    activity.colorList.setVisibility(View.GONE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.fontList.setVisibility(View.GONE);
                    activity.alignLayout.setVisibility(View.GONE);
                    activity.shadowList.setVisibility(View.GONE);
                    activity.neonList.setVisibility(View.GONE);
                    activity.fontOpenArrow.setVisibility(View.GONE);
                    activity.opacitySeekBar.setVisibility(View.GONE);
                    activity.strokeSizeSeekBar.setVisibility(View.GONE);
                    activity.strokeColorList.setVisibility(View.GONE);
                    activity.colorSelectLayout.setVisibility(View.GONE);
                } else {
                    activity.colorList.setVisibility(View.GONE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                    activity.fontList.setVisibility(View.GONE);
                    activity.alignLayout.setVisibility(View.GONE);
                }
                break;
            }
            // Opacity tool: opening shows opacitySeekBar and hides the eleven others. Closing
            // hides only that seek bar.
            case 6: {
                EditTextActivity activity = pickerHolder.activity;

                if (activity.opacitySeekBar.getVisibility() != View.VISIBLE) {
                    activity.opacitySeekBar.setVisibility(View.VISIBLE);
                    activity.neonList.setVisibility(View.GONE);
                    activity.shadowList.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                    activity.fontList.setVisibility(View.GONE);
                    activity.alignLayout.setVisibility(View.GONE);
                    activity.fontOpenArrow.setVisibility(View.GONE);
                    activity.colorSelectLayout.setVisibility(View.GONE);
                    activity.strokeSizeSeekBar.setVisibility(View.GONE);
                    activity.strokeColorList.setVisibility(View.GONE);
                } else {
                    activity.opacitySeekBar.setVisibility(View.GONE);
                }
                break;
            }
            // Text-size tool: opening shows textSizeSeekBar and hides the eleven others. Closing
            // hides the five-view set shared with the align and style tools.
            case 7: {
                EditTextActivity activity = pickerHolder.activity;

                if (activity.textSizeSeekBar.getVisibility() != View.VISIBLE) {
                    activity.textSizeSeekBar.setVisibility(View.VISIBLE);
                    activity.colorList.setVisibility(View.GONE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                    activity.fontList.setVisibility(View.GONE);
                    activity.alignLayout.setVisibility(View.GONE);
                    activity.shadowList.setVisibility(View.GONE);
                    activity.fontOpenArrow.setVisibility(View.GONE);
                    activity.neonList.setVisibility(View.GONE);
                    activity.opacitySeekBar.setVisibility(View.GONE);
                    activity.strokeSizeSeekBar.setVisibility(View.GONE);
                    activity.strokeColorList.setVisibility(View.GONE);
                    activity.colorSelectLayout.setVisibility(View.GONE);
                } else {
                    activity.colorList.setVisibility(View.GONE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                    activity.alignLayout.setVisibility(View.GONE);
                    activity.fontList.setVisibility(View.GONE);
                }
                break;
            }
            // Stroke-size tool: opening shows strokeSizeSeekBar and hides the eleven others.
            // Closing hides only that seek bar.
            case 8: {
                EditTextActivity activity = pickerHolder.activity;

                if (activity.strokeSizeSeekBar.getVisibility() != View.VISIBLE) {
                    activity.strokeSizeSeekBar.setVisibility(View.VISIBLE);
                    activity.opacitySeekBar.setVisibility(View.GONE);
                    activity.neonList.setVisibility(View.GONE);
                    activity.shadowList.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                    activity.strokeColorList.setVisibility(View.GONE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                    activity.fontOpenArrow.setVisibility(View.GONE);
                    activity.fontList.setVisibility(View.GONE);
                    activity.alignLayout.setVisibility(View.GONE);
                    activity.colorSelectLayout.setVisibility(View.GONE);
                } else {
                    activity.strokeSizeSeekBar.setVisibility(View.GONE);
                }
                break;
            }
            // Stroke-color tool: the open test reads strokeColorList, not colorSelectLayout.
            // Example: after the color tool has shown colorList and colorSelectLayout, a tap here
            // finds strokeColorList GONE, so it opens. That keeps colorSelectLayout visible, shows
            // strokeColorList and hides colorList. Closing hides both stroke-color views.
            case 9: {
                EditTextActivity activity = pickerHolder.activity;

                if (activity.strokeColorList.getVisibility() != View.VISIBLE) {
                    activity.colorSelectLayout.setVisibility(View.VISIBLE);
                    activity.strokeColorList.setVisibility(View.VISIBLE);
                    activity.neonList.setVisibility(View.GONE);
                    activity.shadowList.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                    activity.textSizeSeekBar.setVisibility(View.GONE);
                    activity.fontStyleLayout.setVisibility(View.GONE);
                    activity.fontOpenArrow.setVisibility(View.GONE);
                    activity.fontList.setVisibility(View.GONE);
                    activity.alignLayout.setVisibility(View.GONE);
                    activity.opacitySeekBar.setVisibility(View.GONE);
                    activity.strokeSizeSeekBar.setVisibility(View.GONE);
                } else {
                    activity.strokeColorList.setVisibility(View.GONE);
                    activity.colorSelectLayout.setVisibility(View.GONE);
                }
            }
        }

        // Reached after every tap, whichever case or branch ran, so the tapped position is passed
        // even when its panel has just been closed.
        adapter.setSelectedPosition(position);

        // Rebinds every row, not only the tapped one.
        adapter.notifyDataSetChanged();
    }

    public OptionClickListener(OptionAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }
}
