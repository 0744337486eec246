package com.soltavia.myphotokeyboard.settings;

import androidx.fragment.app.Fragment;

/**
 * Not a page: clears the key text colour, popup text colour and font picked in the editor.
 */
public class CustomiseKeyFragment extends Fragment {

    public void onSelectionRemove() {
        KeyTextColorFragment.temp_keycolor = null;
        KeyTextColorFragment.temp_resetcolor = null;
        KeyTextColorFragment.temp_iconcolor = null;
        KeyTextColorFragment.isselectedtxtcolorfromeditbg = false;
        PopupKeyTextColorFragment.temp_previewkeycolor = null;
        PopupKeyTextColorFragment.isselectedpopupcolorfromeditbg = false;
        KeyTextFontFragment.temp_myfont = null;
        KeyTextFontFragment.isselectedfontfromeditbg = false;
        CommonUtil.myfont_fromedit = null;
        CommonUtil.default_fromedit = null;
    }
}
