/*
 * Lists the colours and stages a tapped one as the key text colour, the reset colour and the icon
 * colour at once. It marks a key colour as picked and sets default_fromedit to "false".
 */
package com.soltavia.myphotokeyboard.settings;

import android.app.Activity;

import com.soltavia.myphotokeyboard.R;

/**
 * The key text colour page.
 */
public class KeyTextColorFragment extends CustomisePageFragment {
    public static String temp_keycolor, temp_resetcolor, temp_iconcolor;
    public static boolean isselectedtxtcolorfromeditbg;

    public KeyTextColorFragment(Activity activity, CustomEditText edt_sample) {
        super(activity, R.array.colors);
    }

    @Override
    void stage(String item) {
        temp_keycolor = item;
        temp_resetcolor = item;
        temp_iconcolor = item;
        isselectedtxtcolorfromeditbg = true;
        CommonUtil.default_fromedit = "false";
    }
}
