package com.soltavia.myphotokeyboard.settings;

/**
 * The look picked in the editor (_fromedit) and the opened theme's own (_fromzip). Null means not
 * set.
 */
public class CommonUtil {
    /** "true" when the background is a colour, else "false". */
    public static String isColor_fromedit, isColor_fromzip;
    /** The background colour, "#RRGGBB". */
    public static String bgcolor_fromedit, bgcolor_fromzip;
    /** "true" while the keys keep the theme's default look, "false" once one is picked. */
    public static String default_fromedit, default_fromzip;
    /** The font family picked for the keys. */
    public static String myfont_fromedit;
}
