/*
 * Reads and writes the saved theme as strings in the default shared preferences, and hides the
 * soft keyboard for a given view.
 */
package com.soltavia.myphotokeyboard.settings;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The saved theme, in the default shared preferences.
 */
public class Preferences {

    public static void setDefaults(String key, String value, Context context) {
        // apply writes to disk in the background, but getDefaults sees the new in-memory value at
        // once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getDefaults(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
