package app.adapter;

import android.view.View;

import app.enums.EnumOrdinals;
import app.listeners.GradientPickerHolder;
import app.model.EditOption;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

/**
 * Toggles the panel that belongs to the picked option, then highlights that option.
 */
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
        // The listener must be a GradientPickerHolder or this cast throws ClassCastException.
        GradientPickerHolder pickerHolder = (GradientPickerHolder) ornamentPickerListener;
        // Cases 10 to 13 are matched against the ordinal returned by EnumOrdinals; other values
        // only update the highlight.
        int optionIndex = EnumOrdinals.ordinalOf(editOption.type);
        EditTextActivity activity = pickerHolder.activity;
        // Toggle the panel that belongs to the picked option and hide the others
        switch (optionIndex) {
            case 10:
                if (activity.ornamentLayout.getVisibility() != View.VISIBLE) {
                    activity.ornamentLayout.setVisibility(View.VISIBLE);
                    activity.decorLayout.setVisibility(View.GONE);
                    activity.lineLayout.setVisibility(View.GONE);
                    activity.typographyLayout.setVisibility(View.GONE);
                    activity.toolsLayout.setVisibility(View.GONE);
                } else {
                    // Unlike the other cases, hiding the ornament panel leaves the tools panel as
                    // it was.
                    activity.ornamentLayout.setVisibility(View.GONE);
                }
                break;
            case 11:
                if (activity.lineLayout.getVisibility() != View.VISIBLE) {
                    activity.lineLayout.setVisibility(View.VISIBLE);
                    activity.decorLayout.setVisibility(View.GONE);
                    activity.typographyLayout.setVisibility(View.GONE);
                    activity.ornamentLayout.setVisibility(View.GONE);
                    activity.toolsLayout.setVisibility(View.GONE);
                } else {
                    activity.lineLayout.setVisibility(View.GONE);
                    activity.toolsLayout.setVisibility(View.GONE);
                }
                break;
            case 12:
                if (activity.typographyLayout.getVisibility() != View.VISIBLE) {
                    activity.typographyLayout.setVisibility(View.VISIBLE);
                    activity.lineLayout.setVisibility(View.GONE);
                    activity.decorLayout.setVisibility(View.GONE);
                    activity.ornamentLayout.setVisibility(View.GONE);
                    activity.toolsLayout.setVisibility(View.GONE);
                } else {
                    activity.typographyLayout.setVisibility(View.GONE);
                    activity.toolsLayout.setVisibility(View.GONE);
                }
                break;
            case 13:
                if (activity.decorLayout.getVisibility() != View.VISIBLE) {
                    activity.decorLayout.setVisibility(View.VISIBLE);
                    activity.lineLayout.setVisibility(View.GONE);
                    activity.typographyLayout.setVisibility(View.GONE);
                    activity.ornamentLayout.setVisibility(View.GONE);
                    activity.toolsLayout.setVisibility(View.GONE);
                } else {
                    activity.decorLayout.setVisibility(View.GONE);
                    activity.toolsLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // setSelected already calls notifyDataSetChanged, so the next line redraws the list a
        // second time.
        adapter.setSelected(position);
        adapter.notifyDataSetChanged();
    }
}
