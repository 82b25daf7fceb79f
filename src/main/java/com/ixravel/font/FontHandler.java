package com.ixravel.font;

import android.graphics.Typeface;

/**
 * The app's three type weights, from the system's sans-serif family.
 */
public class FontHandler {
    public static final FontHandler instance = new FontHandler();

    public final Typeface regularFont = Typeface.create("sans-serif", Typeface.NORMAL);
    public final Typeface mediumFont = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public final Typeface semiboldFont = Typeface.create("sans-serif", Typeface.BOLD);
}
