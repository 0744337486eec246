package com.soltavia.myphotokeyboard.settings;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

/**
 * One page of the editor: a grid of the items of one array. A tap stages the item, shows the staged
 * look on the preview keyboard and opens the sample field.
 */
public abstract class CustomisePageFragment extends Fragment {
    private final Activity activity;
    private final int itemsId;

    CustomisePageFragment(Activity activity, int itemsId) {
        this.activity = activity;
        this.itemsId = itemsId;
    }

    /** Shows the item on its cell, which holds the item's text; here the item is a colour. */
    void showItem(TextView cell, String item) {
        showColor(cell, item);
    }

    /** Stages the item in the fields that done reads. */
    abstract void stage(String item);

    static void showColor(TextView cell, String color) {
        int c = Color.parseColor(color);
        cell.setBackgroundColor(c);
        cell.setTextColor(ColorUtils.calculateLuminance(c) > 0.5 ? Color.BLACK : Color.WHITE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final String[] items = getResources().getStringArray(itemsId);
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) super.getView(position, convertView, parent);
                showItem(cell, items[position]);
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                stage(items[position]);
                UtilityClass.temp_selectedTheme = null;
                CustomThemeTabActivity editor = (CustomThemeTabActivity) activity;
                editor.fastkeyboard_keyboard_view.showStagedTheme();
                editor.forOpenOrCloseKeyboard(true);
            }
        });
        return grid;
    }
}
