/*
 * Feeds VIEW links to RouterActivity and checks three things: where it sends the app, what it
 * leaves in Values.sDeepLink and sDeepLinkId, and the analytics event it logs. route builds the
 * router as Android would for a tapped link, requires that it has finished, and returns the Intent
 * it started. Events are read from Robolectric's log under FirebaseAnalytics.TAG. sorted puts an
 * event's bundle pairs in order, since a Bundle keeps none, so the event text can be compared.
 */
package com.ixravel.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.TestApp;
import com.ixravel.constants.Values;
import com.ixravel.main.MainActivity;
import com.ixravel.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    /** Starts the router as Android delivers a VIEW intent; returns the screen it opened. */
    private Intent route(Uri link) {
        Intent view = new Intent(Intent.ACTION_VIEW, link);
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, view).setup().get();
        TestApp.idle();
        assertTrue(router.isFinishing());
        return shadowOf(router).getNextStartedActivity();
    }

    @Test
    public void eachLinkKindSetsTheDeepLinkAndOpensMain() {
        // Each row holds the link, the event name, the deep-link kind and the id. Both hosts, and
        // both singular and plural paths, map to the same kind. The cart rows expect id 4 only
        // because the promo row before them left it.
        String[][] links = {
                {"https://app.shop.example/categories/7", "category", "categories", "7"},
                {"https://www.shop.example/category/8", "category", "categories", "8"},
                {"https://app.shop.example/item/12", "item", "items", "12"},
                {"https://www.shop.example/items/13", "item", "items", "13"},
                {"https://app.shop.example/promotions/3", "promo", "promos", "3"},
                {"https://www.shop.example/promo/4", "promo", "promos", "4"},
                {"https://app.shop.example/shoppingcart/", "cart", "cart", "4"},
                {"https://www.shop.example/shopping-cart", "cart", "cart", "4"},
                {"https://app.shop.example/order/55", "order", "order", "55"},
                {"https://www.shop.example/order/56", "order", "order", "56"},
        };
        for (String[] link : links) {
            // Cleared for each link so exactly one event is counted for it.
            ShadowLog.clear();
            Intent next = route(Uri.parse(link[0]));

            assertEquals(link[0], MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(link[0], link[2], Values.sDeepLink);
            // cart links leave the id that was there
            assertEquals(link[0], link[3], Values.sDeepLinkId);
            List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag(FirebaseAnalytics.TAG);
            assertEquals(link[0], 1, events.size());
            // With no utm parameters the bundle is empty, so the event is logged as its name
            // followed by { }.
            assertEquals(link[1] + " { }", events.get(0).msg);
        }
    }

    @Test
    public void homeUnknownMissingAndFailedLinksRestartAtSplash() {
        // A home link, an unknown path, no data at all, and a wrapped link whose target is not a
        // page.
        Uri[] links = {
                Uri.parse("https://app.shop.example/home"),
                Uri.parse("https://app.shop.example/somewhere/else"),
                null,
                Uri.parse("https://links.example/?link=nowhere"),
        };
        for (Uri link : links) {
            Intent next = route(link);
            assertEquals(String.valueOf(link), SplashActivity.class.getName(), next.getComponent().getClassName());
            // The splash starts as a new task that clears the existing one.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        }
        assertNull(Values.sDeepLink);
    }

    @Test
    public void aLongLinkCarriesTheDeepLinkAndItsUtmBundle() {
        ShadowLog.clear();
        // The target is URL-encoded into the link parameter. The router unwraps it and keeps only
        // the utm_ parameters for the event, dropping other.
        Intent next = route(Uri.parse("https://links.example/?link=" + Uri.encode("https://app.shop.example/item/21")
                + "&utm_source=mail&utm_campaign=spring&other=x"));

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("items", Values.sDeepLink);
        assertEquals("21", Values.sDeepLinkId);
        assertEquals("item { utm_campaign=spring utm_source=mail }", sorted(ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).get(0).msg));
    }

    /** The bundle's keys in order (a Bundle keeps none). */
    private static String sorted(String event) {
        // For example, item { utm_source=mail utm_campaign=spring } becomes item {
        // utm_campaign=spring utm_source=mail }: the text between the braces is split on spaces,
        // sorted, and rejoined.
        String name = event.substring(0, event.indexOf(" {"));
        String[] pairs = event.substring(event.indexOf('{') + 1, event.lastIndexOf('}')).trim().split(" ");
        java.util.Arrays.sort(pairs);
        return name + " { " + String.join(" ", pairs) + " }";
    }
}
