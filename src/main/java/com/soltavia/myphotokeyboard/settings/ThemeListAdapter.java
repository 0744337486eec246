/*
 * Lists the theme names from the backgrounds array as single-choice rows, each with its drawable
 * on the left. The row whose name equals the selected theme is checked. The selection is read from
 * the saved "selectedTheme" preference at construction and is changed by updateList.
 */
package com.soltavia.myphotokeyboard.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.soltavia.myphotokeyboard.R;

/**
 * The theme list, each theme with its picture; the selected theme is checked.
 */
public class ThemeListAdapter extends ArrayAdapter<String> {
    private String selected;

    public ThemeListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_single_choice, context.getResources().getStringArray(R.array.backgrounds));
        selected = Preferences.getDefaults("selectedTheme", context);
    }

    /**
     * Marks that theme, or none for null, and refreshes the list.
     */
    public void updateList(String selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
        String theme = getItem(position);
        // theme.equals(selected) is false when selected is null, so no row is checked until a
        // theme is saved or passed in.
        view.setChecked(theme.equals(selected));
        view.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getIdentifier(theme, "drawable", getContext().getPackageName()), 0, 0, 0);
        return view;
    }
}
