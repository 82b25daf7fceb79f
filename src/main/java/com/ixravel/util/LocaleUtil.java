/*
 * Keeps the app's language in a single instance that starts as "en". The setter accepts only "ar"
 * or "en".
 */
package com.ixravel.util;

/**
 * The language the app shows: "en" or "ar".
 */
public class LocaleUtil {
    private static final LocaleUtil instance = new LocaleUtil();

    private String language = "en";

    public static LocaleUtil getInstance() {
        return instance;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        // Any value but exactly "ar", including null or "fr", becomes "en".
        this.language = "ar".equals(language) ? "ar" : "en";
    }

    public boolean isEnglish() {
        return language.equals("en");
    }
}
