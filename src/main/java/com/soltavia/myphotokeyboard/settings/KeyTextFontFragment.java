/*
 * Lists font family names, each cell shown in its own family. A tapped family is staged both in
 * temp_myfont, which the preview reads, and in CommonUtil.myfont_fromedit, and the keys are marked
 * as no longer default.
 */
package com.soltavia.myphotokeyboard.settings;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import com.soltavia.myphotokeyboard.R;

/**
 * The key text font page: font families by name.
 */
public class KeyTextFontFragment extends CustomisePageFragment {
    public static String temp_myfont;
    public static boolean isselectedfontfromeditbg;

    public KeyTextFontFragment(Activity activity, CustomEditText edt_sample) {
        super(activity, R.array.fonts);
    }

    @Override
    void showItem(TextView cell, String item) {
        cell.setTypeface(Typeface.create(item, Typeface.NORMAL));
    }

    @Override
    void stage(String item) {
        temp_myfont = item;
        isselectedfontfromeditbg = true;
        CommonUtil.myfont_fromedit = item;
        CommonUtil.default_fromedit = "false";
    }
}
