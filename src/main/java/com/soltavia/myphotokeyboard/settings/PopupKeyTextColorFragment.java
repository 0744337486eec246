/*
 * Lists the colours and stages a tapped one as the text colour of a pressed key's popup, which
 * setTheme reads through showStagedTheme. It also marks the keys as no longer default.
 */
package com.soltavia.myphotokeyboard.settings;

import android.app.Activity;

import com.soltavia.myphotokeyboard.R;

/**
 * The popup text colour page: the colour of a pressed key's popup.
 */
public class PopupKeyTextColorFragment extends CustomisePageFragment {
    public static String temp_previewkeycolor;
    public static boolean isselectedpopupcolorfromeditbg;

    public PopupKeyTextColorFragment(Activity activity, CustomEditText edt_sample) {
        super(activity, R.array.colors);
    }

    @Override
    void stage(String item) {
        temp_previewkeycolor = item;
        isselectedpopupcolorfromeditbg = true;
        CommonUtil.default_fromedit = "false";
    }
}
