/*
 * Responds to a tap on an ornament option by turning its type into an int and toggling one of four
 * panels on the editing activity: the sticker, line, typography or border list. Showing a panel
 * hides the other three and the color list, while hiding it also hides the color list except in
 * the sticker case. The activity comes from the adapter's listener, which must be a
 * GradientPickerHolder. The tapped row is highlighted in every case.
 */
package app.adapter;

import android.view.View;

import app.util.EnumHelper;
import app.listeners.GradientPickerHolder;
import app.model.EditOption;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

public final class OrnamentClickListener implements View.OnClickListener {
    public final OrnamentAdapter adapter;
    public final int position;

    public OrnamentClickListener(OrnamentAdapter ornamentAdapter, int position) {
        this.adapter = ornamentAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        OrnamentAdapter.OrnamentListener ornamentPickerListener = adapter.listener;
        EditOption editOption = adapter.items.get(position);
        GradientPickerHolder pickerHolder = (GradientPickerHolder) ornamentPickerListener;
        // Cases 10 to 13 are matched against the ordinal returned by EnumHelper; other values
        // only update the highlight.
        int optionIndex = EnumHelper.ordinal(editOption.type);
        EditTextActivity activity = pickerHolder.activity;
        // Toggle the panel that belongs to the picked option and hide the others
        switch (optionIndex) {
            // Sticker list: hiding it leaves the color list as it is, unlike the other three
            // cases.
            case 10:
                if (activity.stickerList.getVisibility() != View.VISIBLE) {
                    activity.stickerList.setVisibility(View.VISIBLE);
                    activity.borderList.setVisibility(View.GONE);
                    activity.lineList.setVisibility(View.GONE);
                    activity.typographyList.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                } else {
                    activity.stickerList.setVisibility(View.GONE);
                }
                break;
            // Line list: hiding it also hides the color list, which LineClickListener can have
            // made visible.
            case 11:
                if (activity.lineList.getVisibility() != View.VISIBLE) {
                    activity.lineList.setVisibility(View.VISIBLE);
                    activity.borderList.setVisibility(View.GONE);
                    activity.typographyList.setVisibility(View.GONE);
                    activity.stickerList.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                } else {
                    activity.lineList.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                }
                break;
            // Typography list: hiding it also hides the color list, which TypographyClickListener
            // can have made visible.
            case 12:
                if (activity.typographyList.getVisibility() != View.VISIBLE) {
                    activity.typographyList.setVisibility(View.VISIBLE);
                    activity.lineList.setVisibility(View.GONE);
                    activity.borderList.setVisibility(View.GONE);
                    activity.stickerList.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                } else {
                    activity.typographyList.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                }
                break;
            // Border list: it is shown or hidden the same way as the line and typography lists.
            case 13:
                if (activity.borderList.getVisibility() != View.VISIBLE) {
                    activity.borderList.setVisibility(View.VISIBLE);
                    activity.lineList.setVisibility(View.GONE);
                    activity.typographyList.setVisibility(View.GONE);
                    activity.stickerList.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                } else {
                    activity.borderList.setVisibility(View.GONE);
                    activity.colorList.setVisibility(View.GONE);
                }
                break;
            // Any other value changes no panel, but the row is still highlighted below.
            default:
                break;
        }
        // setSelectedPosition already calls notifyDataSetChanged, so the next line redraws the list a
        // second time.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }
}
