/*
 * Shows each background picture name as a grid cell drawn with its drawable, and stages a tapped
 * name as an image background. The colour page shares stageBackground, passing a colour in place
 * of a name, and onSelectionRemove clears the editor's background pick.
 */
package com.soltavia.myphotokeyboard.settings;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.soltavia.myphotokeyboard.R;

/**
 * The background pictures page.
 */
public class CustomiseBGFragment extends CustomisePageFragment {

    public CustomiseBGFragment() {
        // Leaves the activity null; used where only onSelectionRemove is needed, as in the tests'
        // setup.
        this(null, null);
    }

    public CustomiseBGFragment(Activity activity, CustomEditText edt_sample) {
        this(activity, R.array.backgrounds);
    }

    CustomiseBGFragment(Activity activity, int itemsId) {
        super(activity, itemsId);
    }

    @Override
    void showItem(TextView cell, String item) {
        cell.setTextColor(Color.WHITE);
        cell.setBackgroundResource(cell.getResources().getIdentifier(item, "drawable", cell.getContext().getPackageName()));
    }

    @Override
    void stage(String item) {
        stageBackground("image", item, null);
    }

    static void stageBackground(String type, String name, String color) {
        // isColor depends only on color: stageBackground("color", null, "#E53935") stages "true",
        // and the image call, with a null colour, stages "false".
        String isColor = String.valueOf(color != null);
        UtilityClass.temp_bgtype = type;
        UtilityClass.temp_bgname = name;
        UtilityClass.temp_bgcolor = color;
        UtilityClass.temp_iscolor = isColor;
        UtilityClass.isselectedfromeditbg = true;
        CommonUtil.isColor_fromedit = isColor;
        CommonUtil.bgcolor_fromedit = color;
        CommonUtil.default_fromedit = "false";
    }

    /**
     * Clears the background picked in the editor.
     */
    public void onSelectionRemove() {
        UtilityClass.isselectedfromeditbg = false;
        CommonUtil.isColor_fromedit = null;
        CommonUtil.bgcolor_fromedit = null;
    }
}
