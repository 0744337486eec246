package com.soltavia.myphotokeyboard.settings;

/**
 * The background staged by the theme list and the editor, read by done. Null means not set.
 */
public class UtilityClass {
    /** "image" or "color". */
    public static String temp_bgtype;
    /** The background picture's drawable name. */
    public static String temp_bgname;
    /** The background colour, "#RRGGBB". */
    public static String temp_bgcolor;
    /** "true" when the background is a colour, else "false". */
    public static String temp_iscolor;
    public static String temp_selectedTheme;
    /** True once a background is picked in the editor. */
    public static boolean isselectedfromeditbg;
}
