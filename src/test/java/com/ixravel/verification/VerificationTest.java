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
import com.ixravel.solosdk.api.SoloBackend;
import com.ixravel.util.AuthUtil;
import com.ixravel.verification.views.CodeActivity;
import com.ixravel.verification.views.CodeDialogFragment;
import com.ixravel.verification.views.PhoneNumberActivity;
import com.ixravel.verification.views.VerifiedActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    private String customerId;

    private final ApiRequestListener keepId = new ApiRequestListener() {
        @Override
        public void onSuccess(Object response) {
            JSONObject data = ((JSONObject) response).optJSONObject("data");
            if (data != null) customerId = data.optString("id");
        }

        @Override
        public void onError(Object error) {
        }
    };

    /** A customer registered as AuthActivity registers one, with the extras it passes on. */
    @Before
    public void setUp() {
        TestApp.start();
        SoloAuth.getInstance().register("Sara", "Nasser", "971551112222", "sara@example.com", "secret56", keepId);
        ShadowLog.clear();
    }

    private Intent extras(Intent intent) {
        return intent.putExtra("customer_id", customerId).putExtra("email", "sara@example.com")
                .putExtra("password", "secret56").putExtra("favorite_menu_item", true);
    }

    /** The last code the stand-in sent. */
    private static String sentCode() {
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(SoloAuth.TAG);
        String message = sent.get(sent.size() - 1).msg;
        return message.substring(message.length() - 4);
    }

    @Test
    public void sendCode() {
        PhoneNumberActivity activity = Robolectric.buildActivity(PhoneNumberActivity.class, extras(new Intent())).setup().get();
        activity.verify.performClick();
        assertEquals(View.VISIBLE, activity.phoneNumberError.getVisibility());
        assertEquals("Required", activity.phoneNumberError.getText().toString());
        assertTrue(ShadowLog.getLogsForTag(SoloAuth.TAG).isEmpty());

        activity.phoneNumber.setText("+971551112222");
        activity.verify.performClick();
        assertEquals(View.GONE, activity.phoneNumberError.getVisibility());
        assertEquals(4, sentCode().length());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(customerId, next.getStringExtra("customer_id"));
        assertTrue(next.getBooleanExtra("favorite_menu_item", false));
    }

    @Test
    public void enterCode() {
        SoloAuth.getInstance().sendVerificationCode(customerId, "971551112222", keepId);
        String code = sentCode();
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class,
                extras(new Intent()).putExtra("phone_number", "+971551112222")).setup().get();
        TestApp.idle();
        CodeDialogFragment dialog = (CodeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("code");

        dialog.code.setText(code.equals("1111") ? "2222" : "1111");
        dialog.sendConfirm.performClick();
        assertEquals("The code is invalid.", dialog.codeError.getText().toString());
        assertEquals(View.VISIBLE, dialog.codeError.getVisibility());

        // the countdown ends in resend, which sends a new code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CodeDialogFragment.RESEND_AFTER_MS));
        assertEquals(View.VISIBLE, dialog.resendContainer.getVisibility());
        dialog.resend.performClick();
        assertEquals(View.VISIBLE, dialog.countContainer.getVisibility());
        assertEquals(2, ShadowLog.getLogsForTag(SoloAuth.TAG).size());

        dialog.code.setText(sentCode());
        dialog.sendConfirm.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifiedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("favorite_menu_item", false));
        assertTrue(activity.isFinishing());
        assertTrue(AuthUtil.getInstance().isSignedIn());
        assertEquals(customerId, SoloAuth.getInstance().getCustomerId());
        assertTrue(AuthUtil.getInstance().getCustomer().getAttributes().getMobileVerified());
    }

    @Test
    public void routeAfterVerification() {
        Object[][] routes = {
                {"", MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP},
                {"order_history", OrdersActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP},
                {"favorite_home", MainActivity.class, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT},
                {"favorite_menu_item", MenuItemActivity.class, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT},
                {"order_type", OrderTypeActivity.class, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT},
        };
        for (Object[] route : routes) {
            VerifiedActivity activity = Robolectric.buildActivity(VerifiedActivity.class, new Intent().putExtra((String) route[0], true)).setup().get();
            activity.explore.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(route[0].toString(), ((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            assertEquals(route[0].toString(), route[2], next.getFlags());
            assertTrue(next.getBooleanExtra("sign_in", false));
            assertEquals(route[0].equals(""), next.getBooleanExtra("home", false));
            assertTrue(activity.isFinishing());
        }
        VerifiedActivity activity = Robolectric.buildActivity(VerifiedActivity.class, new Intent().putExtra("order_history", true)).setup().get();
        activity.onBackPressed();
        assertEquals(OrdersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
