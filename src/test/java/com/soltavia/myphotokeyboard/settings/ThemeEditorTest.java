/*
 * Drives the keyboard app under Robolectric. Helpers start the launcher, tap a theme, open the
 * editor activity with the intent that results, and tap grid items on the editor's pages. The
 * tests then check the static staging fields, the preview keyboard, the saved preferences and the
 * running keyboard service. Staged values live in static fields that every test shares, so
 * clearPicks resets the editor's picks before each test.
 */
package com.soltavia.myphotokeyboard.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soltavia.myphotokeyboard.LatinIME;
import com.soltavia.myphotokeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThemeEditorTest {
    /**
     * The application context, whose default shared preferences the tests seed and then read back
     * after done.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private OnlineThemesActivity launcher;
    private ActivityController<CustomThemeTabActivity> controller;
    private CustomThemeTabActivity editor;
    private ViewPager pager;

    @Before
    public void clearPicks() {
        // Clears the editor's background, key colour, popup colour and font picks; the temp
        // background fields staged by the theme list stay as they are.
        new CustomiseBGFragment().onSelectionRemove();
        new CustomiseKeyFragment().onSelectionRemove();
    }

    private static ListView list(Activity activity) {
        // The first child of the content frame is the ListView that each list activity passes to
        // setContentView.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Starts the app and taps that theme in the launcher's list. */
    private Intent tapTheme(int theme) {
        launcher = Robolectric.setupActivity(OnlineThemesActivity.class);
        // performItemClick with a null view calls the click listener, passing theme as both the
        // position and the id.
        list(launcher).performItemClick(null, theme, theme);
        // The launcher starts the editor for a result; the shadow records the intent without
        // launching it, and openEditor builds the editor from it.
        return shadowOf(launcher).getNextStartedActivityForResult().intent;
    }

    private void openEditor(int theme) {
        // setup runs create, start, post-create, resume and visible, so the pages and the preview
        // exist when it returns.
        controller = Robolectric.buildActivity(CustomThemeTabActivity.class, tapTheme(theme)).setup();
        editor = controller.get();
        pager = view(R.id.pager);
    }

    private <T extends View> T view(int id) {
        return editor.findViewById(id);
    }

    /** Taps that item on that page. */
    private void pick(int page, int item) {
        // The adapter holds the fragment instances, so getView returns the GridView that the page
        // built in onCreateView.
        GridView grid = (GridView) ((ScreenSlidePagerAdapter) pager.getAdapter()).getItem(page).getView();
        grid.performItemClick(null, item, item);
    }

    private static int resourceOf(Drawable drawable) {
        // Robolectric records the resource id a drawable was loaded from, so backgrounds can be
        // compared with drawable ids.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private int tabBackground(int tab) {
        // A TabLayout's first child holds the tab views; this reads the background of the tab at
        // that index.
        return resourceOf(((ViewGroup) ((ViewGroup) view(R.id.viewpagertab)).getChildAt(0)).getChildAt(tab).getBackground());
    }

    private Keyboard.Key firstKeyFor(String locale) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Sets the subtype that RichInputMethodManager reads, before the editor opens and builds
        // its preview.
        shadowOf(imm).setCurrentInputMethodSubtype(new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale(locale).build());
        openEditor(0);
        return editor.fastkeyboard_keyboard_view.getKeyboard().getKeys().get(0);
    }

    private Dialog tapReset() {
        view(R.id.ll_reset).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static boolean checked(ThemeListAdapter adapter, int theme) {
        // Builds a fresh row for that position, with a throwaway ListView as its parent, to see
        // whether the adapter checks it.
        return ((CheckedTextView) adapter.getView(theme, null, new ListView(adapter.getContext()))).isChecked();
    }

    @Test
    public void launcherListsThemesAndATapStagesOneAndOpensTheEditor() {
        // Theme 1 of the four listed is "forest"; tapping it stages "forest" as an image
        // background.
        Intent intent = tapTheme(1);
        assertEquals(4, list(launcher).getCount());
        assertEquals("image", UtilityClass.temp_bgtype);
        assertEquals("forest", UtilityClass.temp_bgname);
        assertEquals(CustomThemeTabActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void editorOpensWithFiveTabsTheSampleHiddenOneAnimationAndAnAd() {
        openEditor(2);
        CustomTabLayout tabs = view(R.id.viewpagertab);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Popup text colour", tabs.getTabAt(3).getText());
        assertEquals(View.GONE, view(R.id.ll_edit_preview).getVisibility());
        assertEquals(R.drawable.sunset, resourceOf(editor.fastkeyboard_keyboard_view.getBackground()));
        // The test expects an onAdLoaded entry in the log under the Full_ads tag.
        assertTrue(ShadowLog.getLogsForTag("Full_ads").stream().anyMatch(log -> log.msg.equals("onAdLoaded")));
        // A focus gain starts an animation on the preview only the first time; after
        // clearAnimation, a second focus gain leaves no animation.
        editor.onWindowFocusChanged(true);
        assertNotNull(editor.fastkeyboard_keyboard_view.getAnimation());
        editor.fastkeyboard_keyboard_view.clearAnimation();
        editor.onWindowFocusChanged(true);
        assertNull(editor.fastkeyboard_keyboard_view.getAnimation());
    }

    @Test
    public void subtypeLocalePicksThePreviewLayout() {
        // hi_IN gives a layout whose first key is "क", while the three-part hi_IN_tr and fr_FR
        // both give the layout that starts with "q".
        assertEquals("क", firstKeyFor("hi_IN").label);
        assertEquals("q", firstKeyFor("hi_IN_tr").label);
        assertEquals("q", firstKeyFor("fr_FR").label);
    }

    @Test
    public void tabsAndPagesMoveTogether() {
        openEditor(0);
        CustomTabLayout tabs = view(R.id.viewpagertab);
        // Selecting a tab moves the pager, and moving the pager selects the tab; the selected tab
        // gets selectedtab_bg and the tab left behind goes back to unselectedtab_bg.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.drawable.selectedtab_bg, tabBackground(2));
        pager.setCurrentItem(4);
        assertEquals(4, tabs.getSelectedTabPosition());
        assertEquals(R.drawable.selectedtab_bg, tabBackground(4));
        assertEquals(R.drawable.unselectedtab_bg, tabBackground(2));
    }

    @Test
    public void aTapOnEachPageStagesItsItemAndShowsItOnThePreview() {
        openEditor(0);
        FastKeyboard_Mykeyboardview preview = editor.fastkeyboard_keyboard_view;
        // The pages in order are pictures, background colours, key text colour, popup text colour
        // and font. Each pick updates the preview at once and opens the sample panel.
        pick(0, 3);
        assertEquals("night", UtilityClass.temp_bgname);
        assertEquals(R.drawable.night, resourceOf(preview.getBackground()));
        assertEquals(View.VISIBLE, view(R.id.ll_edit_preview).getVisibility());
        pick(1, 2);
        assertEquals("color", UtilityClass.temp_bgtype);
        // A colour background becomes a ColorDrawable, so its colour can be compared with the
        // parsed string.
        assertEquals(Color.parseColor("#E53935"), ((ColorDrawable) preview.getBackground()).getColor());
        pick(2, 3);
        assertEquals("#FDD835", KeyTextColorFragment.temp_keycolor);
        assertEquals(Color.parseColor("#FDD835"), preview.keyColor);
        pick(3, 4);
        assertEquals(Color.parseColor("#43A047"), preview.popupColor);
        pick(4, 2);
        assertEquals("monospace", CommonUtil.myfont_fromedit);
        assertEquals(Typeface.create("monospace", Typeface.NORMAL), preview.font);
    }

    @Test
    public void sampleFieldOpensWithTheSoftInputAndCloses() {
        openEditor(0);
        InputMethodManager imm = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opening the sample focuses the field and shows the soft input; img_clear hides both, and
        // pausing the editor hides the panel too.
        view(R.id.ll_show).performClick();
        assertEquals(View.VISIBLE, view(R.id.ll_edit_preview).getVisibility());
        assertTrue(view(R.id.edt_sample).hasFocus());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        view(R.id.img_clear).performClick();
        assertEquals(View.GONE, view(R.id.ll_edit_preview).getVisibility());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        view(R.id.ll_show).performClick();
        controller.pause();
        assertEquals(View.GONE, view(R.id.ll_edit_preview).getVisibility());
    }

    @Test
    public void aKeyPressShowsItsPopupInThePopupColourUntilRelease() {
        openEditor(0);
        pick(3, 2);
        FastKeyboard_Mykeyboardview preview = editor.fastkeyboard_keyboard_view;
        Keyboard.Key key = preview.getKeyboard().getKeys().get(1);
        // A down event 5 pixels inside key 1 presses it. With popup colour item 2 picked, the
        // popup shows "w" in #E53935, and the up event dismisses it.
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, key.x + 5, key.y + 5, 0));
        TextView popup = (TextView) preview.popup.getContentView();
        assertTrue(preview.popup.isShowing());
        assertEquals("w", popup.getText().toString());
        assertEquals(Color.parseColor("#E53935"), popup.getCurrentTextColor());
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, key.x + 5, key.y + 5, 0));
        assertFalse(preview.popup.isShowing());
    }

    @Test
    public void doneSavesTheStagedThemeRebuildsTheKeyboardAndConfirms() {
        // The service starts first so that done can rebuild its keyboard, which the test checks
        // through keyboardView.
        LatinIME keyboard = Robolectric.setupService(LatinIME.class);
        openEditor(1);
        // On theme 1 this picks background colour 5, key colour 0 and font 1, expected to be saved
        // as "#1E88E5", "#000000" and "serif".
        pick(1, 5);
        pick(2, 0);
        pick(4, 1);
        // Idles the main looper for two seconds so that the editor's delayed work runs before done
        // is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view(R.id.ll_done).performClick();
        SharedPreferences saved = PreferenceManager.getDefaultSharedPreferences(context);
        assertEquals("color", saved.getString("bgtype", null));
        assertEquals("#1E88E5", saved.getString("bgcolor", null));
        assertEquals("#000000", saved.getString("keycolor", null));
        assertEquals("serif", saved.getString("key_myfont", null));
        assertEquals("false", saved.getString("key_default_fromzip", null));
        assertEquals(Color.parseColor("#1E88E5"), ((ColorDrawable) keyboard.keyboardView.getBackground()).getColor());
        assertEquals(Color.BLACK, keyboard.keyboardView.keyColor);
        Dialog applied = ShadowDialog.getLatestDialog();
        assertTrue(applied.isShowing());
        applied.findViewById(R.id.dialog_ok).performClick();
        assertFalse(applied.isShowing());
        // Once the dialog is closed, picking key colour 1 and tapping done again leaves the saved
        // key colour at "#000000".
        pick(2, 1);
        view(R.id.ll_done).performClick();
        assertEquals("#000000", saved.getString("keycolor", null));
        // With the key picks cleared and only a background picked, done still saves
        // key_default_fromzip as "false".
        new CustomiseKeyFragment().onSelectionRemove();
        pick(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view(R.id.ll_done).performClick();
        assertEquals("false", saved.getString("key_default_fromzip", null));
    }

    @Test
    public void keyboardShowsTheSavedThemeAndRebuildsOnChange() {
        // Seeds the saved theme before the service starts, so that onCreateInputView reads it.
        Preferences.setDefaults("bgtype", "image", context);
        Preferences.setDefaults("bgname", "ocean", context);
        Preferences.setDefaults("keycolor", "#FDD835", context);
        LatinIME keyboard = Robolectric.setupService(LatinIME.class);
        assertSame(keyboard, LatinIME.getInstance());
        keyboard.onCreateInputView();
        assertEquals(R.drawable.ocean, resourceOf(keyboard.keyboardView.getBackground()));
        assertEquals(Color.parseColor("#FDD835"), keyboard.keyboardView.keyColor);
        Preferences.setDefaults("bgname", "night", context);
        // changeMyTheme rebuilds the input view, so the new bgname shows without restarting the
        // service.
        keyboard.changeMyTheme();
        assertEquals(R.drawable.night, resourceOf(keyboard.keyboardView.getBackground()));
    }

    @Test
    public void resetAsksAndYesRestagesTheOpenedTheme() {
        openEditor(1);
        pick(0, 3);
        pick(2, 0);
        // No closes the reset dialog and back dismisses it; either way the picks stay as they
        // were.
        tapReset().findViewById(R.id.ll_no).performClick();
        Dialog reset = tapReset();
        reset.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(reset.isShowing());
        assertEquals("night", UtilityClass.temp_bgname);
        assertEquals("#000000", KeyTextColorFragment.temp_keycolor);
        // Yes restages the opened theme "forest", clears the editor picks, hides the preview and
        // marks the keyboard as closed.
        tapReset().findViewById(R.id.ll_yes).performClick();
        assertEquals(View.GONE, editor.fastkeyboard_keyboard_view.getVisibility());
        assertEquals("forest", UtilityClass.temp_bgname);
        assertFalse(UtilityClass.isselectedfromeditbg);
        assertNull(KeyTextColorFragment.temp_keycolor);
        assertFalse(CustomThemeTabActivity.iskeyboardOpens);
    }

    @Test
    public void backClosesTheSampleThenGoesToThePageBeforeThenLeaves() {
        openEditor(0);
        view(R.id.ll_show).performClick();
        // Back first closes the sample panel, then moves the pager back one page; on page 0 the
        // back button finishes the editor with result code 2.
        editor.onBackPressed();
        assertEquals(View.GONE, view(R.id.ll_edit_preview).getVisibility());
        pager.setCurrentItem(2);
        editor.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        assertFalse(editor.isFinishing());
        pager.setCurrentItem(0);
        view(R.id.backbtn).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(2, shadowOf(editor).getResultCode());
    }

    @Test
    public void openingTheSampleFromAPickClearsTheMarkInTheThemeLists() {
        // With "sunset" saved, both lists check theme 2 until forOpenOrCloseKeyboard(true) opens
        // the sample panel, which clears the mark in both lists.
        Preferences.setDefaults("selectedTheme", "sunset", context);
        Robolectric.setupActivity(ThemeSettingActivity.class);
        openEditor(0);
        assertTrue(checked(ThemeSettingActivity.themeListAdapter, 2));
        assertTrue(checked(OnlineThemesActivity.onlineThemesAdapter, 2));
        editor.forOpenOrCloseKeyboard(true);
        assertFalse(checked(ThemeSettingActivity.themeListAdapter, 2));
        assertFalse(checked(OnlineThemesActivity.onlineThemesAdapter, 2));
        assertEquals(View.VISIBLE, view(R.id.ll_edit_preview).getVisibility());
    }
}
