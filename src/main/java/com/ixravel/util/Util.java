package com.ixravel.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.masamisushi.android.R;

import java.util.Locale;
import java.util.UUID;

/**
 * Text helpers: digits in the current language, amounts, image URLs, the main colour.
 */
public class Util {
    private static final String ARABIC_DIGITS = "٠١٢٣٤٥٦٧٨٩";

    /** Digits as the current language writes them (Arabic-Indic in Arabic). */
    public static String localize(String text) {
        if (text == null) return "";
        if (LocaleUtil.getInstance().isEnglish()) return toEnglish(text);
        StringBuilder localized = new StringBuilder(text.length());
        for (char c : text.toCharArray()) localized.append(c >= '0' && c <= '9' ? ARABIC_DIGITS.charAt(c - '0') : c);
        return localized.toString();
    }

    /** Arabic-Indic digits back to ASCII. */
    public static String toEnglish(String text) {
        if (text == null) return "";
        StringBuilder english = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            int digit = ARABIC_DIGITS.indexOf(c);
            english.append(digit >= 0 ? (char) ('0' + digit) : c);
        }
        return english.toString();
    }

    /** A unique address for an account that is asked for no email. */
    public static String generateRandomEmail() {
        return "guest-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12) + "@example.com";
    }

    /** The image resized to width x height by the image host's resizing path. */
    public static String getCloudflareUrl(int width, int height, String url) {
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null) return url;
        return uri.getScheme() + "://" + uri.getAuthority() + "/cdn-cgi/image/width=" + width + ",height=" + height + ",fit=cover" + uri.getEncodedPath();
    }

    public static String getFormattedAmount(double amount) {
        return localize(String.format(Locale.US, "%.2f", amount));
    }

    public static int getColorMain(Context context) {
        return ContextCompat.getColor(context, R.color.colorMain);
    }

    public static void printRetrofitError(Object error) {
        if (error instanceof Throwable) Log.e("Solo", "request failed", (Throwable) error);
        else Log.e("Solo", "request failed: " + error);
    }
}
