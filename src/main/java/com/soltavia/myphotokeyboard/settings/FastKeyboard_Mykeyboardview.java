/*
 * Draws a KeyboardView in a theme. setTheme turns saved strings into a background, a key text
 * colour, a popup colour and a typeface, then invalidates the keys so that onDraw repaints every
 * label with those values. showStagedTheme feeds setTheme the values staged in the editor's static
 * fields. pressEvent opens a popup over the pressed key and dismissPreviewPopUp closes it; the
 * keyboard service calls them from onPress and onRelease.
 */
package com.soltavia.myphotokeyboard.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A keyboard drawn in a theme: its background, and key labels in the key text colour and font. A
 * pressed key's label shows in a popup in the popup text colour.
 */
public class FastKeyboard_Mykeyboardview extends KeyboardView {
    /**
     * Parsed colour ints set by setTheme; tests in this package read them to check the theme that
     * was applied.
     */
    int keyColor, popupColor;
    Typeface font;
    PopupWindow popup;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FastKeyboard_Mykeyboardview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The one way in for theme values, each as saved (null: the default look).
     */
    public void setTheme(String bgtype, String bgname, String bgcolor, String keycolor, String previewkeycolor, String myfont) {
        if ("image".equals(bgtype)) {
            setBackgroundResource(getResources().getIdentifier(bgname, "drawable", getContext().getPackageName()));
        } else {
            // Any type other than "image", null included, takes the colour branch;
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            setBackgroundColor(Color.parseColor(bgcolor == null ? "#424242" : bgcolor));
        }
        keyColor = Color.parseColor(keycolor == null ? "#FFFFFF" : keycolor);
        popupColor = Color.parseColor(previewkeycolor == null ? "#FFFFFF" : previewkeycolor);
        // A null family name gives the default typeface.
        font = Typeface.create(myfont, Typeface.NORMAL);
        invalidateAllKeys();
    }

    /**
     * Shows the values staged in the editor.
     */
    public void showStagedTheme() {
        setVisibility(View.VISIBLE);
        setTheme(UtilityClass.temp_bgtype, UtilityClass.temp_bgname, UtilityClass.temp_bgcolor, KeyTextColorFragment.temp_keycolor,
                PopupKeyTextColorFragment.temp_previewkeycolor, KeyTextFontFragment.temp_myfont);
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(keyColor);
        paint.setTypeface(font);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            // The text size is half the key height and the baseline sits at 70% of it: a 100-pixel
            // key at y 0 gets 50-pixel text drawn at y 70.
            paint.setTextSize(key.height / 2f);
            canvas.drawText(key.label.toString(), key.x + key.width / 2f, key.y + key.height * 0.7f, paint);
        }
    }

    public void pressEvent(int primaryCode) {
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            // Only each key's first code is matched; the popup is placed one key height above the
            // key, in window coordinates.
            if (key.codes[0] == primaryCode) {
                TextView label = new TextView(getContext());
                label.setText(key.label);
                label.setTextColor(popupColor);
                label.setTypeface(font);
                label.setTextSize(24);
                label.setGravity(Gravity.CENTER);
                label.setBackgroundColor(Color.GRAY);
                int[] location = new int[2];
                getLocationInWindow(location);
                popup = new PopupWindow(label, key.width, key.height);
                popup.showAtLocation(this, Gravity.NO_GRAVITY, location[0] + key.x, location[1] + key.y - key.height);
            }
        }
    }

    public void dismissPreviewPopUp() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
