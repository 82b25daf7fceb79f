package com.ixravel.constants;

/**
 * The deep link RouterActivity resolved, waiting for MainActivity to open it.
 */
public class Values {
    public static String sDeepLink;
    public static String sDeepLinkId;
}
