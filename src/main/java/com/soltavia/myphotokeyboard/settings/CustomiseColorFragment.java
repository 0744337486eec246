/*
 * Reuses the background page's staging with the colour list: each cell is painted in its own
 * colour, and a tap stages a colour background with no picture name.
 */
package com.soltavia.myphotokeyboard.settings;

import android.app.Activity;
import android.widget.TextView;

import com.soltavia.myphotokeyboard.R;

/**
 * The background colours page.
 */
public class CustomiseColorFragment extends CustomiseBGFragment {

    public CustomiseColorFragment(Activity activity, CustomEditText edt_sample) {
        super(activity, R.array.colors);
    }

    @Override
    void showItem(TextView cell, String item) {
        showColor(cell, item);
    }

    @Override
    void stage(String item) {
        stageBackground("color", null, item);
    }
}
