package com.android.inputmethod.latin;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.Locale;

/**
 * Gives the keyboard's current input subtype.
 */
public class RichInputMethodManager {
    private static RichInputMethodManager sInstance;
    private final InputMethodManager mImm;

    private RichInputMethodManager(Context context) {
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void init(Context context) {
        sInstance = new RichInputMethodManager(context.getApplicationContext());
    }

    public static RichInputMethodManager getInstance() {
        return sInstance;
    }

    /**
     * The current subtype's locale, its string split at "_" into language, country and variant;
     * with no current subtype, the default locale.
     */
    public Locale getCurrentSubtypeLocale() {
        InputMethodSubtype subtype = mImm.getCurrentInputMethodSubtype();
        if (subtype == null) {
            return Locale.getDefault();
        }
        String[] parts = subtype.getLocale().split("_", 3);
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }
}
