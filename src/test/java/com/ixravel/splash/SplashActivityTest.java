/*
 * Starts SplashActivity on a fresh TestApp and checks that it finishes into MainActivity after
 * filling CacheUtil with the concept, the application's order types, translations and the concept
 * key.
 */
package com.ixravel.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixravel.TestApp;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.util.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void loadsTheConceptAndOpensMain() {
        TestApp.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The seeded concept's dialing code comes back as 971, without a plus.
        assertEquals("971", CacheUtil.getInstance().getConcept().getDialingCode());
        assertTrue(CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DELIVERY));
        assertEquals("Back", CacheUtil.getInstance().getTranslations("back"));
        assertEquals("demo-concept", CacheUtil.getInstance().getConceptKey());
    }
}
