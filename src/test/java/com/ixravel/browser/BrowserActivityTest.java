/*
 * Robolectric tests for BrowserActivity. One test opens it with a title and a local page and
 * checks the header and the loading dialog. It drives the WebViewClient by hand to finish loading
 * and to test which addresses close the screen. The other test opens it without extras and checks
 * the error alert.
 */
package com.ixravel.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixravel.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    @Test
    public void showsThePageAndClosesOnAHookAddress() {
        // The title and url extras are what the screen shows and loads.
        Intent intent = new Intent().putExtra("title", "Terms").putExtra("url", "file:///android_asset/terms.html");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();

        assertEquals("Terms", browser.title.getText().toString());
        assertEquals("Back", browser.back.getText().toString());
        // The cart button is hidden but keeps its space.
        assertEquals(View.INVISIBLE, browser.cart.getVisibility());
        assertEquals("file:///android_asset/terms.html", shadowOf(browser.webView).getLastLoadedUrl());
        // The loading dialog stays up until the page reports that it has finished.
        assertTrue(browser.loadingDialog.isShowing());

        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        // Calling the client directly stands in for the WebView finishing the page load.
        client.onPageFinished(browser.webView, "file:///android_asset/terms.html");
        assertFalse(browser.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, browser.webView.getVisibility());

        // An ordinary address loads in place and leaves the screen open.
        assertFalse(client.shouldOverrideUrlLoading(browser.webView, "https://www.shop.example/terms"));
        assertFalse(browser.isFinishing());
        // An address with this path and fragment is taken over by the client, and the screen
        // finishes.
        assertTrue(client.shouldOverrideUrlLoading(browser.webView, "https://store.example/android/branches#/home?x=1"));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void withoutExtrasAlertsAndGoesBack() {
        // With no extras, the screen shows a generic error alert.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent()).setup().get();

        TextView message = browser.alertDialog.findViewById(android.R.id.message);
        assertEquals("An error occurred", message.getText().toString());
        browser.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The finish after the alert's OK button is posted, so the looper has to run before the
        // check.
        TestApp.idle();
        assertTrue(browser.isFinishing());
    }
}
