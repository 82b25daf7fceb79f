/*
 * Shared Robolectric helpers for the app's tests. start puts the backend, sign-in, locale, cached
 * order and deep-link statics into a known state, then launches SplashActivity and drains the main
 * looper. Together, next, register and sentCode let registerAndVerify walk the whole chain from
 * AuthActivity through PhoneNumberActivity, CodeActivity and VerifiedActivity. Each screen there
 * is built from the intent the previous one started.
 */
package com.ixravel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.RegisterFragment;
import com.ixravel.constants.Values;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.SoloBackend;
import com.ixravel.splash.SplashActivity;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.LocaleUtil;
import com.ixravel.verification.views.CodeActivity;
import com.ixravel.verification.views.CodeDialogFragment;
import com.ixravel.verification.views.PhoneNumberActivity;
import com.ixravel.verification.views.VerifiedActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Starts every test from the seed, as the launcher starts the app. */
public final class TestApp {
    private TestApp() {
    }

    /**
     * The resets come before the splash launch so that SplashActivity reads the cleared state
     * rather than anything left over from an earlier test.
     */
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
        // setup runs the activity through create, start and resume.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
    }

    public static void idle() {
        // Runs every task queued on the main looper, including work that clicks and lifecycle
        // steps have posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen activity started last. */
    public static Intent next(Activity activity) {
        // Robolectric removes the intent from the started queue, so a second call gives the next
        // intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Sara Nasser fills the registration form and registers. */
    public static void register(RegisterFragment form, String phone, String email, String password, String confirm) {
        // The first and last names are fixed; only the phone, email and both passwords vary
        // between callers.
        form.firstName.setText("Sara");
        form.lastName.setText("Nasser");
        form.phoneNumber.setText(phone);
        form.emailAddress.setText(email);
        form.password.setText(password);
        form.confirmPassword.setText(confirm);
        form.register.performClick();
        // Drains posted work so that the form's result is visible when this returns.
        idle();
    }

    /** The last code the Solo stand-in sent. */
    public static String sentCode() {
        // Each code sent is logged under SoloAuth.TAG; at least one entry must exist, or the index
        // below is -1 and the lookup throws.
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(SoloAuth.TAG);
        String message = sent.get(sent.size() - 1).msg;
        // Takes the last four characters of the newest message as the code, so a message ending in
        // "4821" yields "4821".
        return message.substring(message.length() - 4);
    }

    /** Registers on the AuthActivity that auth opens and verifies the phone; returns where VerifiedActivity goes. */
    public static Intent registerAndVerify(Intent auth) {
        AuthActivity registration = Robolectric.buildActivity(AuthActivity.class, auth).setup().get();
        idle();
        // Registers with a fresh email; an existing one would stop at an alert instead of opening
        // the phone screen.
        register(registration.registerFragment, "551112222", "sara@example.com", "secret56", "secret56");
        PhoneNumberActivity phone = Robolectric.buildActivity(PhoneNumberActivity.class, next(registration)).setup().get();
        phone.verify.performClick();
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, next(phone)).setup().get();
        idle();
        // The code dialog is looked up under the tag "code" in CodeActivity's fragment manager.
        CodeDialogFragment dialog = (CodeDialogFragment) code.getSupportFragmentManager().findFragmentByTag("code");
        dialog.code.setText(sentCode());
        dialog.sendConfirm.performClick();
        VerifiedActivity verified = Robolectric.buildActivity(VerifiedActivity.class, next(code)).setup().get();
        verified.explore.performClick();
        // The intent returned is the one VerifiedActivity starts when explore is tapped.
        return next(verified);
    }
}
