/*
 * A TabLayout with only the constructor that layout inflation uses, adding no behaviour.
 */
package com.soltavia.myphotokeyboard.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
