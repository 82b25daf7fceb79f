package com.ixravel.util;

import com.masamisushi.android.R;

/**
 * Screen transitions for overridePendingTransition: in (forward) and out (back), each as the
 * entering screen's (F) and the leaving screen's (S) animation.
 */
public class AnimUtil {
    public static int inF() {
        return R.anim.slide_in_right;
    }

    public static int inS() {
        return R.anim.slide_out_left;
    }

    public static int outF() {
        return R.anim.slide_in_left;
    }

    public static int outS() {
        return R.anim.slide_out_right;
    }
}
