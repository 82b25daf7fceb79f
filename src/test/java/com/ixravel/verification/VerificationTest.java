/*
 * Covers phone verification: entering a number, entering the code sent to it, and where the
 * verified screen sends the customer next. extras builds the Intent AuthActivity hands on, and its
 * favorite_menu_item flag is checked as it is passed along each step. Sent codes are read with
 * TestApp.sentCode. SoloAuth calls are counted from log entries under SoloAuth.TAG, which setUp
 * clears after starting TestApp.
 */
package com.ixravel.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixravel.TestApp;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.util.AuthUtil;
import com.ixravel.verification.views.CodeActivity;
import com.ixravel.verification.views.CodeDialogFragment;
import com.ixravel.verification.views.PhoneNumberActivity;
import com.ixravel.verification.views.VerifiedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    @Before
    public void setUp() {
        TestApp.start();
        ShadowLog.clear();
    }

    /** The seed's customer-1 confirming a new number, with the extras AuthActivity passes on. */
    private static Intent extras() {
        return new Intent().putExtra("customer_id", "customer-1").putExtra("email", "mona@example.com")
                .putExtra("password", "secret12").putExtra("favorite_menu_item", true);
    }

    @Test
    public void sendCode() {
        PhoneNumberActivity activity = Robolectric.buildActivity(PhoneNumberActivity.class, extras()).setup().get();
        // With no number, verify shows Required and calls nothing, since SoloAuth logs no entry.
        activity.verify.performClick();
        assertEquals(View.VISIBLE, activity.phoneNumberError.getVisibility());
        assertEquals("Required", activity.phoneNumberError.getText().toString());
        assertTrue(ShadowLog.getLogsForTag(SoloAuth.TAG).isEmpty());

        // The number is accepted with a leading plus. A four-digit code is sent, and CodeActivity
        // receives the customer id and the favorite flag.
        activity.phoneNumber.setText("+971551112222");
        activity.verify.performClick();
        assertEquals(View.GONE, activity.phoneNumberError.getVisibility());
        assertEquals(4, TestApp.sentCode().length());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("customer-1", next.getStringExtra("customer_id"));
        assertTrue(next.getBooleanExtra("favorite_menu_item", false));
    }

    @Test
    public void enterCode() {
        // A code is sent first so CodeActivity has one to check. The listener ignores the result.
        SoloAuth.getInstance().sendVerificationCode("customer-1", "971551112222", new ApiRequestListener() {
            public void onSuccess(Object response) {
            }

            public void onError(Object error) {
            }
        });
        String code = TestApp.sentCode();
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class,
                extras().putExtra("phone_number", "+971551112222")).setup().get();
        TestApp.idle();
        CodeDialogFragment dialog = (CodeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("code");

        // Any code other than the one sent: 2222 if the sent code is 1111, otherwise 1111.
        dialog.code.setText(code.equals("1111") ? "2222" : "1111");
        dialog.sendConfirm.performClick();
        assertEquals("The code is invalid.", dialog.codeError.getText().toString());
        assertEquals(View.VISIBLE, dialog.codeError.getVisibility());

        // the countdown ends in resend, which sends a new code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CodeDialogFragment.RESEND_AFTER_MS));
        assertEquals(View.VISIBLE, dialog.resendContainer.getVisibility());
        dialog.resend.performClick();
        assertEquals(View.VISIBLE, dialog.countContainer.getVisibility());
        // Two SoloAuth entries: the first send and the resend. The rejected code added none.
        assertEquals(2, ShadowLog.getLogsForTag(SoloAuth.TAG).size());

        // The code from the resend is the one that passes.
        dialog.code.setText(TestApp.sentCode());
        dialog.sendConfirm.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifiedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("favorite_menu_item", false));
        assertTrue(activity.isFinishing());
        // The right code signs customer-1 in and stores the number without its plus.
        assertTrue(AuthUtil.getInstance().isSignedIn());
        assertEquals("customer-1", SoloAuth.getInstance().getCustomerId());
        assertEquals("971551112222", AuthUtil.getInstance().getCustomer().getAttributes().getMobile());
    }

    @Test
    public void routeAfterVerification() {
        // Each row holds the extra set to true, the expected screen, the expected flags, and
        // whether home is set.
        Object[][] routes = {
                {"", MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, true},
                {"cart", MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, true},
                {"order_history", OrdersActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, false},
                {"favorite_home", MainActivity.class, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, false},
                {"favorite_menu_item", MenuItemActivity.class, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, false},
                {"order_type", OrderTypeActivity.class, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, false},
        };
        for (Object[] route : routes) {
            // One extra is set per run. The first row's key matches no listed route and goes to
            // MainActivity like cart.
            VerifiedActivity activity = Robolectric.buildActivity(VerifiedActivity.class, new Intent().putExtra((String) route[0], true)).setup().get();
            // back takes the same route as explore
            if (route[0].equals("cart")) activity.onBackPressed();
            else activity.explore.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(route[0].toString(), ((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            assertEquals(route[0].toString(), route[2], next.getFlags());
            // Every route carries sign_in. Only the cart route carries cart, and home is set only
            // for the first two rows.
            assertTrue(next.getBooleanExtra("sign_in", false));
            assertEquals(route[3], next.getBooleanExtra("home", false));
            assertEquals(route[0].equals("cart"), next.getBooleanExtra("cart", false));
            assertTrue(activity.isFinishing());
        }
    }
}
