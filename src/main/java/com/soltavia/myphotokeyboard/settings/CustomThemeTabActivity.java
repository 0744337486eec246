/*
 * Runs a theme editor for the keyboard. A pager of five customisation fragments sits above a
 * preview keyboard whose layout depends on the current subtype locale, next to a sample text field
 * that can bring up the real input method. The fragments leave their picks in static temp fields
 * of UtilityClass, CommonUtil and the text, popup and font fragments. Done copies those fields
 * into Preferences, calls LatinIME.changeMyTheme and shows a confirmation dialog whose OK shows
 * the interstitial ad loaded in onCreate. The static flags iskeyboardOpens and iskeyboardOpensBack
 * record whether the sample editor is open, and back handling, the lifecycle callbacks and
 * forOpenOrCloseKeyboard all read or clear them.
 */
package com.soltavia.myphotokeyboard.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.android.inputmethod.latin.RichInputMethodManager;
import com.soltavia.myphotokeyboard.LatinIME;
import com.soltavia.myphotokeyboard.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

/**
 * Setup happens in onCreate. The preview animates on the first window focus after creation.
 * onResume, onPause and onDestroy each close the sample editor, so the activity never returns to
 * the foreground with it open.
 */
public class CustomThemeTabActivity extends AppCompatActivity {

    private static final int NUM_PAGES = 2;
    private ViewPager mPager;
    private ScreenSlidePagerAdapter pagerAdapter;
    /**
     * Passed into the constructor of every pager fragment, so it must be looked up before
     * setupViewPager runs.
     */
    public CustomEditText edt_sample;
    private LinearLayout img_clear;
    public LinearLayout ll_done;
    private LinearLayout ll_show, ll_reset;

    RichInputMethodManager mRichImm;
    public ImageView img_show;
    public ImageView backbtn;
    private LinearLayout root_layout;
    private CustomTabLayout viewpagertab;

    /**
     * Cleared in onCreate and set to true only by the reset dialog's Yes button. Being static, its
     * value outlives this instance.
     */
    public static boolean isResetyesclick;
    public static int currentPosition;
    private static final String KEY_CURRENT_POSITION = "com.google.samples.gridtopager.key.currentPosition";
    /**
     * Preview keyboard view. Taps on it are mirrored visually but never produce text, because
     * onKey and onText are empty.
     */
    FastKeyboard_Mykeyboardview fastkeyboard_keyboard_view;
    Keyboard mKeyboard;
    /**
     * Armed in onCreate and cleared by the first onWindowFocusChanged, so the entry animation
     * plays once per creation and not on later focus changes.
     */
    public boolean isanimateonce = false;
    public LinearLayout ll_edit_preview;
    private LinearLayout keyboard_ly;
    /**
     * iskeyboardOpens stops the show button from re-opening an editor that is already open.
     * iskeyboardOpensBack makes the next back press close the editor instead of leaving. Both are
     * set together and cleared together everywhere except onDestroy, which clears only the first.
     */
    public static boolean iskeyboardOpens, iskeyboardOpensBack;
    /**
     * Time of the last accepted Done tap, on the elapsedRealtime clock; it is not updated by
     * rejected taps.
     */
    private long mLastClickTime = 0;
    SharedPreferences mPrefs;
    /**
     * customiseColorFragment is also the pager's second page. The other two are created in
     * onCreate, and the only use shown here is onSelectionRemove on reset.
     */
    CustomiseBGFragment customiseBGFragment;
    CustomiseColorFragment customiseColorFragment;
    CustomiseKeyFragment customiseKeyFragment;

    String currentLanguagestring;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isanimateonce) {
            fastkeyboard_keyboard_view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.top_left_bottom_right));
            isanimateonce = false;
        }
    }

    /////////full_ad_code_Admob///////////////////////////////
    private InterstitialAd mInterstitialAd;
    /**
     * Log tag shared by the ad load and show paths.
     */
    String TAG = "Full_ads";

    /**
     * Requests an interstitial asynchronously using the ad unit id from R.string.full_id. The
     * callback either stores the loaded ad or nulls the field, so showInterstitialAdMob finds an
     * ad only after a successful load.
     */
    private void loadInterstitialAdMob() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.full_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });


    }

    /**
     * Shows the ad only if the load has already finished; otherwise it only logs. Called from the
     * applied dialog's OK and from leaving on the first page.
     */
    private void showInterstitialAdMob() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views can only be found after setContentView, and both setupViewPager and the locale
        // switch depend on those lookups.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_theme_tab);


        // Started first so the ad has the whole editing session to load before Done or back may
        // want to show it.
        loadInterstitialAdMob();


        mPrefs = getPreferences(MODE_PRIVATE);
        mRichImm = RichInputMethodManager.getInstance();
        // Light status bar flag, which draws dark status icons over a light bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Static state persists between launches, so both flags are reset for each new screen.
        isResetyesclick = false;
        isanimateonce = true;
        customiseBGFragment = new CustomiseBGFragment();
        customiseKeyFragment = new CustomiseKeyFragment();





        root_layout = findViewById(R.id.root_layout);
        viewpagertab = findViewById(R.id.viewpagertab);
        keyboard_ly = findViewById(R.id.keyboard_ly);
        ll_show = findViewById(R.id.ll_show);
        ll_done = findViewById(R.id.ll_done);
        ll_reset = findViewById(R.id.ll_reset);
        img_clear = findViewById(R.id.img_clear);
        ll_edit_preview = findViewById(R.id.ll_edit_preview);
        img_show = findViewById(R.id.img_show);
        edt_sample = findViewById(R.id.edt_sample);
        backbtn = findViewById(R.id.backbtn);
        fastkeyboard_keyboard_view = findViewById(R.id.keyboard_view);

        // The preview layout is chosen by an exact match on the subtype locale's toString.
        Locale currentLocale = mRichImm.getCurrentSubtypeLocale();
        Log.e("currentlocale", "  locale--" + " " + currentLocale + "  " + "getdisplanguage--" + currentLocale.toString());
        // en_US and each listed *_tr variant fall into the default fastkeyboard_preview, and so
        // does any locale not listed below. For example, hi_IN gets fastkeyboard_preview_hindi,
        // while hi_IN_tr gets the default.
        if (currentLocale.toString().equals("en_US") ||
                currentLocale.toString().equals("hi_IN_tr") ||
                currentLocale.toString().equals("ar_TR") ||
                currentLocale.toString().equals("mr_IN_tr") ||
                currentLocale.toString().equals("bn_IN_tr") ||
                currentLocale.toString().equals("ne_TR") ||
                currentLocale.toString().equals("pa_IN_tr") ||
                currentLocale.toString().equals("ur_IN_tr") ||
                currentLocale.toString().equals("si_IN_tr") ||
                currentLocale.toString().equals("iw_IN_tr")) {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview);
            Log.e("currentlocale", "  if else--" + " " + currentLocale.toString());

        } else if (currentLocale.toString().equals("hi_IN")) {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview_hindi);

        } else if (currentLocale.toString().equals("ar")) {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview_arabic);

        } else if (currentLocale.toString().equals("mr_IN")) {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview_marathi);

        } else if (currentLocale.toString().equals("bn_IN")) {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview_bangla);

        } else if (currentLocale.toString().equals("ne")) {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview_nepali);

        } else if (currentLocale.toString().equals("pa_IN")) {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview_punjabi);

        } else if (currentLocale.toString().equals("ur_IN")) {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview_urdu);

        } else if (currentLocale.toString().equals("kh_IN")) {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview_khmer);

        } else if (currentLocale.toString().equals("kor")) {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview_korean);

        } else if (currentLocale.toString().equals("si")) {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview_sinhala);

        } else if (currentLocale.toString().equals("sat_IN")) {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview_santali);

        } else if (currentLocale.toString().equals("iw_IN")) {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview_hebrew);
        } else {
            mKeyboard = new Keyboard(this, R.xml.fastkeyboard_preview);
        }

        // The layout is attached before showStagedTheme and the listener are set on the view.
        fastkeyboard_keyboard_view.setKeyboard(mKeyboard);
        fastkeyboard_keyboard_view.showStagedTheme();
        fastkeyboard_keyboard_view.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
            }

            @Override
            public void onPress(int primaryCode) {
                // While a key is held, the view draws the press itself and the key preview popup
                // is turned off. onRelease dismisses the popup and turns previews back on, so each
                // press leaves previews enabled again.
                fastkeyboard_keyboard_view.pressEvent(primaryCode);
                fastkeyboard_keyboard_view.setPreviewEnabled(false);

            }

            @Override
            public void onRelease(int primaryCode) {
                fastkeyboard_keyboard_view.dismissPreviewPopUp();
                fastkeyboard_keyboard_view.setPreviewEnabled(true);

            }

            @Override
            public void onText(CharSequence charSequence) {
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
        });


        mPager = findViewById(R.id.pager);
        setupViewPager(mPager);
        // With five pages, a limit of 5 keeps every fragment's view alive whichever page is
        // current, so swiping never rebuilds a page.
        mPager.setOffscreenPageLimit(5);
        mPager.setCurrentItem(0);
        // One tab per adapter page, titled from the strings passed to addFragment, so tab order
        // matches page order.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            viewpagertab.addTab(viewpagertab.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        // Page 0 is current at start, so the first tab starts highlighted.
        setTabBG(R.drawable.selectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg);
        // Links the two both ways: swiping the pager selects the matching tab, and selecting a tab
        // in the listener below moves the pager and repaints the tab backgrounds. So a swipe also
        // ends in setTabBG.
        mPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(viewpagertab));
        viewpagertab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                mPager.setCurrentItem(tab.getPosition());

                int i = tab.getPosition();

                // Tab position i gets selectedtab_bg in argument slot i. For example, i = 2
                // highlights the third tab and the other four get unselectedtab_bg.
                if (i == 0) {
                    setTabBG(R.drawable.selectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg);
                } else if (i == 1) {
                    setTabBG(R.drawable.unselectedtab_bg, R.drawable.selectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg);
                } else if (i == 2) {
                    setTabBG(R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.selectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg);
                } else if (i == 3) {
                    setTabBG(R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.selectedtab_bg, R.drawable.unselectedtab_bg);
                } else if (i == 4) {
                    setTabBG(R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.unselectedtab_bg, R.drawable.selectedtab_bg);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        ll_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Debounces taps to one per second. A second tap 600 ms after an accepted one
                // returns here; a tap at 1000 ms or later goes through and restarts the window.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                Log.e("CustomThemeTab"
                        , "\n type:" + UtilityClass.temp_bgtype
                                + "\n name: " + UtilityClass.temp_bgname
                                + "\n color: " + UtilityClass.temp_bgcolor
                                + "\n iscolor: " + UtilityClass.temp_iscolor
                                + "\n selected theme: "+UtilityClass.temp_selectedTheme);

                // Copies the background picks from UtilityClass temp fields into stored
                // preferences.
                Preferences.setDefaults("bgtype", UtilityClass.temp_bgtype, CustomThemeTabActivity.this);
                Preferences.setDefaults("bgname", UtilityClass.temp_bgname, CustomThemeTabActivity.this);
                Preferences.setDefaults("bgcolor", UtilityClass.temp_bgcolor, CustomThemeTabActivity.this);
                Preferences.setDefaults("isColor", UtilityClass.temp_iscolor, CustomThemeTabActivity.this);
                Preferences.setDefaults("selectedTheme", UtilityClass.temp_selectedTheme, CustomThemeTabActivity.this);

                // The key text, reset and icon colours come from KeyTextColorFragment's static
                // temps, the preview key colour from PopupKeyTextColorFragment, and the font from
                // KeyTextFontFragment.
                Preferences.setDefaults("keycolor", KeyTextColorFragment.temp_keycolor, CustomThemeTabActivity.this);
                Preferences.setDefaults("resetcolor", KeyTextColorFragment.temp_resetcolor, CustomThemeTabActivity.this);
                Preferences.setDefaults("iconcolor", KeyTextColorFragment.temp_iconcolor, CustomThemeTabActivity.this);

                Preferences.setDefaults("previewkeycolor", PopupKeyTextColorFragment.temp_previewkeycolor, CustomThemeTabActivity.this);
                Preferences.setDefaults("resetcolor", KeyTextColorFragment.temp_resetcolor, CustomThemeTabActivity.this);

                Preferences.setDefaults("myfont", KeyTextFontFragment.temp_myfont, CustomThemeTabActivity.this);

                // "key_default_fromzip" takes the theme's value here unless a part was picked in the
                // editor; a part picked here or in the blocks below writes default_fromedit.
                if (UtilityClass.isselectedfromeditbg) {
                    Preferences.setDefaults("key_isColor", CommonUtil.isColor_fromedit, CustomThemeTabActivity.this);
                    Preferences.setDefaults("key_bgcolor", CommonUtil.bgcolor_fromedit, CustomThemeTabActivity.this);
                    Preferences.setDefaults("key_default_fromzip", CommonUtil.default_fromedit, CustomThemeTabActivity.this);
                } else {
                    Preferences.setDefaults("key_default_fromzip", CommonUtil.default_fromzip, CustomThemeTabActivity.this);
                    Preferences.setDefaults("key_isColor", CommonUtil.isColor_fromzip, CustomThemeTabActivity.this);
                    Preferences.setDefaults("key_bgcolor", CommonUtil.bgcolor_fromzip, CustomThemeTabActivity.this);
                }

                // Each block below runs after the background block, so the last matching write
                // decides key_default_fromzip.
                if (KeyTextColorFragment.isselectedtxtcolorfromeditbg) {
                    Preferences.setDefaults("key_default_fromzip", CommonUtil.default_fromedit, CustomThemeTabActivity.this);

                }

                if (PopupKeyTextColorFragment.isselectedpopupcolorfromeditbg) {
                    Preferences.setDefaults("key_default_fromzip", CommonUtil.default_fromedit, CustomThemeTabActivity.this);

                }
                Log.e("CustomThemeTab", "onClick: "+ KeyTextFontFragment.isselectedfontfromeditbg);
                // A font picked in the editor also stores key_myfont from CommonUtil.
                if (KeyTextFontFragment.isselectedfontfromeditbg) {
                    Preferences.setDefaults("key_default_fromzip", CommonUtil.default_fromedit, CustomThemeTabActivity.this);
                    Preferences.setDefaults("key_myfont", CommonUtil.myfont_fromedit, CustomThemeTabActivity.this);
                }


                // Runs only after every preference write above, then the confirmation dialog
                // opens.
                LatinIME.getInstance().changeMyTheme();
                openThemeAppliedDialog();


            }
        });


        ll_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Performs the same opening steps as forOpenOrCloseKeyboard with refreshLists
                // false.
                if (!iskeyboardOpens) {
                    iskeyboardOpens = true;
                    iskeyboardOpensBack = true;
                    img_show.setVisibility(View.GONE);
                    ll_edit_preview.setVisibility(View.VISIBLE);
                    edt_sample.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Asks for the soft keyboard on the sample field, with focus requested first.
                    imm.showSoftInput(edt_sample, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the sample editor and clears both flags, so the next back press is no
                // longer taken by the editor.
                Preferences.hideKeyboardFrom(CustomThemeTabActivity.this, root_layout);
                ll_edit_preview.setVisibility(View.GONE);
                iskeyboardOpens = false;
                iskeyboardOpensBack = false;
                img_show.setVisibility(View.VISIBLE);
                edt_sample.clearFocus();
            }
        });


        // Hides any soft keyboard once the screen is built, so the screen opens with the editor
        // closed.
        Preferences.hideKeyboardFrom(CustomThemeTabActivity.this, root_layout);

        ll_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openResetDialog();

            }
        });

    }


    private void openThemeAppliedDialog() {
        // Confirmation after Done. It is not cancelable, so back and outside taps do not close it;
        // only OK does, and OK then shows the interstitial.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_savebtn);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // A transparent window background lets only the dialog layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();

        CardView dialog_ok = dialog.findViewById(R.id.dialog_ok);
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showInterstitialAdMob();


            }
        });

    }

    /**
     * Asks whether to reset. It is not cancelable by the system, but the key listener added after
     * show dismisses it on back.
     */
    private void openResetDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_reset);
        // WRAP_CONTENT sizes the dialog window to its layout instead of the default dialog width.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        CardView ll_yes, ll_no;
        ll_no = dialog.findViewById(R.id.ll_no);
        ll_yes = dialog.findViewById(R.id.ll_yes);

        ll_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ll_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the preview keyboard, calls openThemeData on the OnlineThemesActivity
                // instance and clears the picks in the two fragments held in fields. It also
                // clears the editor flags so the next back press is not taken by the editor.
                dialog.dismiss();
                isResetyesclick = true;
                fastkeyboard_keyboard_view.setVisibility(View.GONE);

                OnlineThemesActivity.getInstance().openThemeData();
                customiseBGFragment.onSelectionRemove();
                customiseKeyFragment.onSelectionRemove();


                iskeyboardOpens = false;
                iskeyboardOpensBack = false;

            }
        });

        dialog.show();
        // The listener returns false, so the key event is never marked as handled. The back key
        // dismisses the dialog either way.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogInterface.dismiss();
                }
                return false;
            }
        });

    }

    /**
     * Closes the sample editor when open, else goes to the page before; on the first page it
     * leaves with result 2.
     */
    @Override
    public void onBackPressed() {

        // When the sample editor is open, the back press only closes it and resets both flags, and
        // the activity stays.
        if (iskeyboardOpensBack) {
            Log.e("CustomThemeTab", "onBackPressed:  if keyboard open");
            Preferences.hideKeyboardFrom(this, root_layout);
            ll_edit_preview.setVisibility(View.GONE);
            img_show.setVisibility(View.VISIBLE);
            iskeyboardOpens = false;
            iskeyboardOpensBack = false;
        } else if (mPager.getCurrentItem() == 0) {


            if (iskeyboardOpensBack) {
                Log.e("CustomThemeTab", "onBackPressed:  if keyboard open in else");
                Preferences.hideKeyboardFrom(CustomThemeTabActivity.this, root_layout);
                ll_edit_preview.setVisibility(View.GONE);
                img_show.setVisibility(View.VISIBLE);
                iskeyboardOpens = false;
                iskeyboardOpensBack = false;

            } else {
                    // The interstitial, if loaded, is shown before the activity finishes with
                    // result code 2 and an empty Intent.
                    showInterstitialAdMob();
                setResult(2, new Intent());
                super.onBackPressed();

            }

            Log.e("CustomThemeTab", "onBackPressed:  if get current item is 0");
        } else {
            // Moves to the previous tab.
            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        }

    }

    @Override
    protected void onResume() {
        // Each return to the foreground starts with the editor closed and the preview image
        // visible.
        super.onResume();
        if (ll_edit_preview != null) {
            ll_edit_preview.setVisibility(View.GONE);
            img_show.setVisibility(View.VISIBLE);
            iskeyboardOpens = false;
            iskeyboardOpensBack = false;
            edt_sample.clearFocus();
        }

    }

    @Override
    protected void onPause() {
        // The soft keyboard is hidden and the editor closed before the activity leaves the
        // foreground.
        Preferences.hideKeyboardFrom(this, root_layout);
        ll_edit_preview.setVisibility(View.GONE);
        img_show.setVisibility(View.VISIBLE);
        iskeyboardOpens = false;
        iskeyboardOpensBack = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears only iskeyboardOpens. iskeyboardOpensBack is static and keeps its value, but
        // onCreate and onResume of the next instance do not read it before onResume clears it.
        Preferences.hideKeyboardFrom(this, root_layout);
        ll_edit_preview.setVisibility(View.GONE);
        img_show.setVisibility(View.VISIBLE);
        iskeyboardOpens = false;
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up/Home button follows the same path as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the sample editor if it is closed, using the same steps as the show button. With
     * refreshLists true it also calls updateList(null) on each of the two static theme list
     * adapters that is not null.
     */
    public void forOpenOrCloseKeyboard(boolean refreshLists) {

        if (!iskeyboardOpens) {
            iskeyboardOpens = true;
            iskeyboardOpensBack = true;
            img_show.setVisibility(View.GONE);
            ll_edit_preview.setVisibility(View.VISIBLE);
            edt_sample.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(edt_sample, InputMethodManager.SHOW_IMPLICIT);
        }

        if (refreshLists && ThemeSettingActivity.themeListAdapter != null) {
            ThemeSettingActivity.themeListAdapter.updateList(null);
        }
        if (refreshLists && OnlineThemesActivity.onlineThemesAdapter != null) {
            OnlineThemesActivity.onlineThemesAdapter.updateList(null);
        }
    }

    /**
     * The order of the addFragment calls fixes each page's index and tab position. For example,
     * KeyTextColorFragment is page 2 and gets the third tab title.
     */
    private void setupViewPager(ViewPager viewPager) {

        customiseColorFragment = new CustomiseColorFragment(CustomThemeTabActivity.this, edt_sample);

        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new CustomiseBGFragment(CustomThemeTabActivity.this, edt_sample), getResources().getString(R.string.tab1));
        pagerAdapter.addFragment(customiseColorFragment, getResources().getString(R.string.tab2));
        pagerAdapter.addFragment(new KeyTextColorFragment(CustomThemeTabActivity.this, edt_sample), getResources().getString(R.string.tab3));
        pagerAdapter.addFragment(new PopupKeyTextColorFragment(CustomThemeTabActivity.this, edt_sample), getResources().getString(R.string.tab4));
        pagerAdapter.addFragment(new KeyTextFontFragment(CustomThemeTabActivity.this, edt_sample), getResources().getString(R.string.tab5));


        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Gives each of the first five tab views its argument's drawable; a tab view that does not
     * exist is skipped. Child 0 of the TabLayout is the strip that holds the tab views.
     */
    private void setTabBG(int bgTab1, int bgTab2, int bgTab3, int bgTab4, int bgTab5) {
        // getPaddingStart and getPaddingEnd need API 17, so on older versions no background is
        // changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ViewGroup vg = (ViewGroup) viewpagertab.getChildAt(0);
            View vgTab1 = vg.getChildAt(0);
            View vgTab2 = vg.getChildAt(1);
            View vgTab3 = vg.getChildAt(2);
            View vgTab4 = vg.getChildAt(3);
            View vgTab5 = vg.getChildAt(4);


            if (vgTab1 != null) {
                // Padding is read before the background is set and restored afterwards, because
                // setting a drawable background can replace a view's padding with the drawable's
                // own padding.
                int paddingStart = vgTab1.getPaddingStart();
                int paddingTop = vgTab1.getPaddingTop();
                int paddingEnd = vgTab1.getPaddingEnd();
                int paddingBottom = vgTab1.getPaddingBottom();
                ViewCompat.setBackground(vgTab1, AppCompatResources.getDrawable(vgTab1.getContext(), bgTab1));
                ViewCompat.setPaddingRelative(vgTab1, paddingStart, paddingTop, paddingEnd, paddingBottom);
            }

            if (vgTab2 != null) {
                int paddingStart = vgTab2.getPaddingStart();
                int paddingTop = vgTab2.getPaddingTop();
                int paddingEnd = vgTab2.getPaddingEnd();
                int paddingBottom = vgTab2.getPaddingBottom();
                ViewCompat.setBackground(vgTab2, AppCompatResources.getDrawable(vgTab2.getContext(), bgTab2));
                ViewCompat.setPaddingRelative(vgTab2, paddingStart, paddingTop, paddingEnd, paddingBottom);
            }

            if (vgTab3 != null) {
                int paddingStart = vgTab3.getPaddingStart();
                int paddingTop = vgTab3.getPaddingTop();
                int paddingEnd = vgTab3.getPaddingEnd();
                int paddingBottom = vgTab3.getPaddingBottom();
                ViewCompat.setBackground(vgTab3, AppCompatResources.getDrawable(vgTab3.getContext(), bgTab3));
                ViewCompat.setPaddingRelative(vgTab3, paddingStart, paddingTop, paddingEnd, paddingBottom);
            }

            if (vgTab4 != null) {
                int paddingStart = vgTab4.getPaddingStart();
                int paddingTop = vgTab4.getPaddingTop();
                int paddingEnd = vgTab4.getPaddingEnd();
                int paddingBottom = vgTab4.getPaddingBottom();
                ViewCompat.setBackground(vgTab4, AppCompatResources.getDrawable(vgTab4.getContext(), bgTab4));
                ViewCompat.setPaddingRelative(vgTab4, paddingStart, paddingTop, paddingEnd, paddingBottom);
            }


            if (vgTab5 != null) {
                int paddingStart = vgTab5.getPaddingStart();
                int paddingTop = vgTab5.getPaddingTop();
                int paddingEnd = vgTab5.getPaddingEnd();
                int paddingBottom = vgTab5.getPaddingBottom();
                ViewCompat.setBackground(vgTab5, AppCompatResources.getDrawable(vgTab5.getContext(), bgTab5));
                ViewCompat.setPaddingRelative(vgTab5, paddingStart, paddingTop, paddingEnd, paddingBottom);
            }


        }
    }
}
