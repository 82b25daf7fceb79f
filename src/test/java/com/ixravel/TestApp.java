package com.ixravel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixravel.constants.Values;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.SoloBackend;
import com.ixravel.splash.SplashActivity;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.LocaleUtil;

import org.robolectric.Robolectric;

/** Starts every test from the seed, as the launcher starts the app. */
public final class TestApp {
    private TestApp() {
    }

    public static void start() {
        SoloBackend.reset();
        SoloAuth.getInstance().logout();
        AuthUtil.instance.setCustomer(null);
        LocaleUtil.getInstance().setLanguage("en");
        CacheUtil.getInstance().clearOrder();
        CacheUtil.getInstance().getFavorites().clear();
        CacheUtil.getInstance().setOrderType(null);
        CacheUtil.getInstance().setStoreId(null);
        Values.sDeepLink = null;
        Values.sDeepLinkId = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
