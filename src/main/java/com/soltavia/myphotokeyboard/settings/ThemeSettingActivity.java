package com.soltavia.myphotokeyboard.settings;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The keyboard's settings screen: the theme list, with the saved theme checked.
 */
public class ThemeSettingActivity extends AppCompatActivity {
    public static ThemeListAdapter themeListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeListAdapter = new ThemeListAdapter(this);
        ListView list = new ListView(this);
        list.setAdapter(themeListAdapter);
        setContentView(list);
    }
}
