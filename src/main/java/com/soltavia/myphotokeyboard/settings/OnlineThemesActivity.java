package com.soltavia.myphotokeyboard.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.inputmethod.latin.RichInputMethodManager;

/**
 * The launcher screen: the theme list. A tap stages that theme and opens the theme editor.
 */
public class OnlineThemesActivity extends AppCompatActivity {
    private static OnlineThemesActivity instance;
    public static ThemeListAdapter onlineThemesAdapter;
    /** The theme last tapped; a theme is its background picture. */
    private String theme;

    public static OnlineThemesActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        RichInputMethodManager.init(this);
        onlineThemesAdapter = new ThemeListAdapter(this);
        ListView list = new ListView(this);
        list.setAdapter(onlineThemesAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                theme = onlineThemesAdapter.getItem(position);
                openThemeData();
                startActivityForResult(new Intent(OnlineThemesActivity.this, CustomThemeTabActivity.class), 1);
            }
        });
        setContentView(list);
    }

    /**
     * Stages the theme last tapped, as the editor's starting look and as the theme's own.
     */
    public void openThemeData() {
        UtilityClass.temp_bgtype = "image";
        UtilityClass.temp_bgname = theme;
        UtilityClass.temp_bgcolor = null;
        UtilityClass.temp_iscolor = "false";
        UtilityClass.temp_selectedTheme = theme;
        CommonUtil.isColor_fromzip = "false";
        CommonUtil.bgcolor_fromzip = null;
        CommonUtil.default_fromzip = "true";
    }
}
