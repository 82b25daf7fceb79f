/*
 * Robolectric tests for AuthActivity's registration form. setUp opens the screen from
 * MainActivity's sign-in button and adds the favorite_home flag. The tests then check the field
 * rules, a duplicate email, the hand-off to PhoneNumberActivity with the customer's extras,
 * registration without phone verification, switching language and third-party sign-in failures.
 * Each test starts from TestApp.start, so the backend and sign-in state are reset.
 */
package com.ixravel.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixravel.TestApp;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.RegisterFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.SoloBackend;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;
import com.ixravel.verification.views.CodeActivity;
import com.ixravel.verification.views.PhoneNumberActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    /**
     * Kept so that the helpers below can reach the live activity, its register fragment and its
     * dialogs.
     */
    private ActivityController<AuthActivity> controller;

    /** Opens AuthActivity as the settings' sign-in button does, with the flag a favorite tap adds. */
    @Before
    public void setUp() {
        TestApp.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.signIn.getVisibility());
        main.signIn.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), open.getComponent().getClassName());
        // favorite_home is added here so the tests can check that it survives the move to the
        // phone screen.
        controller = Robolectric.buildActivity(AuthActivity.class, open.putExtra("favorite_home", true)).setup();
        TestApp.idle();
    }

    private RegisterFragment form() {
        return controller.get().registerFragment;
    }

    private void register(String phone, String email, String password, String confirm) {
        TestApp.register(form(), phone, email, password, confirm);
    }

    private String alert() {
        // Reads the message of the activity's current alert dialog; it fails if no alert has been
        // built.
        return ((TextView) controller.get().alertDialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void registerChecksTheFormThenGoesOnToThePhone() {
        RegisterFragment form = form();
        // An empty form marks all six fields as Required and never shows the loading dialog.
        form.register.performClick();
        for (TextView error : new TextView[]{form.firstNameError, form.lastNameError, form.phoneNumberError,
                form.emailAddressError, form.passwordError, form.confirmPasswordError}) {
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals("Required", error.getText().toString());
        }
        assertFalse(controller.get().loadingDialog.isShowing());

        // The email is matched without regard to case, so an upper-case variant of an existing
        // address is refused.
        register("551112222", "MONA@example.com", "secret56", "secret56");
        assertEquals("The email has already been taken.", alert());
        // Errors from the earlier empty submit are cleared on the next attempt.
        assertEquals(View.GONE, form.firstNameError.getVisibility());

        register("551112222", "sara@example.com", "secret56", "secret56");
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PhoneNumberActivity.class.getName(), next.getComponent().getClassName());
        JSONObject customer = SoloBackend.find("customers", next.getStringExtra("customer_id"));
        // The stored mobile gets the 971 prefix in front of the 9 digits that were typed.
        assertEquals("971551112222", customer.optJSONObject("attributes").optString("mobile"));
        assertEquals("sara@example.com", next.getStringExtra("email"));
        // The favorite flag from setUp is passed on to the phone screen.
        assertTrue(next.getBooleanExtra("favorite_home", false));
        // The user is not signed in yet, because verification is still pending.
        assertFalse(AuthUtil.getInstance().isSignedIn());

        // the phone screen shows the number typed here, also back from the code dialog
        ActivityController<PhoneNumberActivity> phone = Robolectric.buildActivity(PhoneNumberActivity.class, next).setup();
        assertEquals("+971551112222", phone.get().phoneNumber.getText().toString());
        phone.get().verify.performClick();
        assertEquals(CodeActivity.class.getName(), TestApp.next(phone.get()).getComponent().getClassName());
        // Leaving for the code screen and coming back must keep the number shown.
        phone.pause().stop().restart().resume();
        assertEquals("+971551112222", phone.get().phoneNumber.getText().toString());
    }

    @Test
    public void formRulesAndSignUpWithoutVerification() throws Exception {
        RegisterFragment form = form();
        // Each bad value gets its own message, while the filled first name shows no error.
        register("5511", "sara@", "short", "other");
        assertEquals(View.GONE, form.firstNameError.getVisibility());
        assertEquals("Invalid phone number", form.phoneNumberError.getText().toString());
        assertEquals("Invalid email address", form.emailAddressError.getText().toString());
        assertEquals("At least 6 characters", form.passwordError.getText().toString());
        assertEquals("Passwords do not match", form.confirmPasswordError.getText().toString());

        // With phone verification turned off in the cached concept, registering signs in directly
        // and opens MainActivity with sign_in set.
        CacheUtil.getInstance().getConcept().json.getJSONObject("attributes").put("verify_phone", false);
        register("551112222", "sara@example.com", "secret56", "secret56");
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("sign_in", false));
        assertEquals("sara@example.com", AuthUtil.getInstance().getCustomer().getAttributes().getEmail());
        assertTrue(SoloAuth.getInstance().isSignedIn());
    }

    @Test
    public void languageSwitchAndSignInServices() {
        // Child 0 of the language control switches to Arabic and child 1 to English; the register
        // label shows which language is active.
        form().languageSegmented.getChildAt(0).performClick();
        TestApp.idle();
        assertEquals(View.VISIBLE, form().container.getVisibility());
        assertEquals("تسجيل", form().register.getText().toString());
        form().languageSegmented.getChildAt(1).performClick();
        TestApp.idle();
        assertEquals(View.VISIBLE, form().container.getVisibility());
        assertEquals("REGISTER", form().register.getText().toString());

        // Under test, both third-party sign-in buttons end in a Sign-in failed alert; the first
        // alert is dismissed so that the second is read fresh.
        form().google.performClick();
        TestApp.idle();
        assertEquals("Sign-in failed", alert());
        controller.get().alertDialog.dismiss();
        form().facebook.performClick();
        assertEquals("Sign-in failed", alert());
        assertFalse(AuthUtil.getInstance().isSignedIn());

        // The form still registers after the failed sign-in attempts.
        register("551112222", "sara@example.com", "secret56", "secret56");
        assertEquals(PhoneNumberActivity.class.getName(), TestApp.next(controller.get()).getComponent().getClassName());
    }
}
