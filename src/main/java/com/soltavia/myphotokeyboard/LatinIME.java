/*
 * Runs the keyboard as an input method service. onCreate records the service in a static field and
 * sets up the subtype manager. onCreateInputView builds a FastKeyboard_Mykeyboardview from the
 * preview layout and themes it from the saved preferences. The listener callbacks commit each
 * key's character, show a popup on press and dismiss it on release, and changeMyTheme reruns the
 * build so a newly saved theme shows.
 */
package com.soltavia.myphotokeyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import com.android.inputmethod.latin.RichInputMethodManager;
import com.soltavia.myphotokeyboard.settings.FastKeyboard_Mykeyboardview;
import com.soltavia.myphotokeyboard.settings.Preferences;

/**
 * The keyboard: its keys type their character, drawn in the saved theme.
 */
public class LatinIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * Set in onCreate; getInstance returns null until the service has been created.
     */
    private static LatinIME instance;
    public FastKeyboard_Mykeyboardview keyboardView;

    public static LatinIME getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // init has to run here, before anything calls RichInputMethodManager.getInstance, which
        // would otherwise return null.
        RichInputMethodManager.init(this);
    }

    @Override
    public View onCreateInputView() {
        keyboardView = new FastKeyboard_Mykeyboardview(this, null);
        keyboardView.setKeyboard(new Keyboard(this, R.xml.fastkeyboard_preview));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        // A preference that was never saved reads as null, and setTheme gives null its default
        // look.
        keyboardView.setTheme(Preferences.getDefaults("bgtype", this), Preferences.getDefaults("bgname", this),
                Preferences.getDefaults("bgcolor", this), Preferences.getDefaults("keycolor", this),
                Preferences.getDefaults("previewkeycolor", this), Preferences.getDefaults("myfont", this));
        return keyboardView;
    }

    /**
     * Rebuilds the keyboard's view from the saved theme.
     */
    public void changeMyTheme() {
        setInputView(onCreateInputView());
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // The primary code is cast to a char, so a code of 97 commits "a"; the 1 puts the cursor
        // after the new text.
        getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
    }

    @Override
    public void onPress(int primaryCode) {
        keyboardView.pressEvent(primaryCode);
    }

    @Override
    public void onRelease(int primaryCode) {
        keyboardView.dismissPreviewPopUp();
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
