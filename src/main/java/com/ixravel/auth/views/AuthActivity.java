/*
 * The registration view. onCreate reuses the RegisterFragment tagged "register" or adds a new one,
 * and then creates the AuthPresenter, which hands itself back through setPresenter. Field errors
 * go to the fragment, and a non-empty error also closes the loading dialog. The navigation methods
 * close the dialogs, start the next screen with FLAGS copied through withFlags, and finish this
 * one. The Google entry point attaches only a failure handler, which shows an alert.
 */
package com.ixravel.auth.views;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.ixravel.auth.AuthContract;
import com.ixravel.auth.AuthPresenter;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.LocaleUtil;
import com.ixravel.verification.views.CodeActivity;
import com.ixravel.verification.views.PhoneNumberActivity;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Hosts RegisterFragment. Its presenter registers the customer; errors reach the fragment's labels
 * and close the loading dialog. The flags it was opened with travel on to the verification screens.
 */
public class AuthActivity extends BaseActivity implements AuthContract.View {
    /**
     * Each key is passed on as a boolean extra by withFlags.
     */
    public static final String[] FLAGS = {"order_history", "cart", "order_type", "favorite_home", "favorite_menu_item"};

    public AuthContract.Presenter authPresenter;
    public RegisterFragment registerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation, such as the one in changeLanguage, the fragment manager restores the
        // tagged fragment, so a second one is not added.
        registerFragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag("register");
        if (registerFragment == null) {
            registerFragment = new RegisterFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, registerFragment, "register").commit();
        }
        authPresenter = new AuthPresenter(this);
    }

    public void signInGoogle() {
        new GoogleSignInClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN).silentSignIn()
                .addOnFailureListener(e -> showSignInFailed());
    }

    public void signInFacebook() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"), this::showSignInFailed);
    }

    private void showSignInFailed() {
        showAlertDialog("", CacheUtil.getInstance().getTranslations("sign_in_failed", "Sign-in failed"));
    }

    /** Shows every text in lang: the translations follow LocaleUtil. */
    public void changeLanguage(String lang) {
        LocaleUtil.getInstance().setLanguage(lang);
        // recreate rebuilds the activity so its texts load again in the new language.
        recreate();
    }

    /** An intent to target carrying the flags this screen was opened with. */
    public Intent withFlags(Class<?> target) {
        Intent intent = new Intent(this, target);
        // A flag this screen was not opened with is passed on as false.
        for (String flag : FLAGS) intent.putExtra(flag, getIntent().getBooleanExtra(flag, false));
        return intent;
    }

    @Override
    public void showCode(boolean guest, String customerId, String email, String password, String phoneNumber) {
        // Both the loading and the alert dialogs are closed before this activity finishes.
        dismissDialogs();
        startActivity(withFlags(CodeActivity.class).putExtra("guest", guest).putExtra("customer_id", customerId)
                .putExtra("email", email).putExtra("password", password).putExtra("phone_number", phoneNumber));
        finish();
    }

    @Override
    public void showMain() {
        dismissDialogs();
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in the
        // task. The "sign_in" extra is set to true.
        startActivity(new Intent(this, MainActivity.class).putExtra("sign_in", true).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void showPhoneNumber(String customerId, String email, String password) {
        dismissDialogs();
        startActivity(withFlags(PhoneNumberActivity.class).putExtra("customer_id", customerId)
                .putExtra("email", email).putExtra("password", password)
                .putExtra("phone_number", registerFragment.phoneNumberPrefix.getText() + registerFragment.phoneNumber.getText().toString().trim()));
        finish();
    }

    @Override
    public void showError(String message) {
        // showAlertDialog closes any open dialog first, including the loading dialog.
        showAlertDialog("", message);
    }

    @Override
    public void showSuccess(String message) {
    }

    /** An error shown ends the request the loading dialog stood for. */
    private void closeLoading(String error) {
        // A "" message only clears a label. When signUp finds all six fields valid, it sends six
        // "" values and the loading dialog stays up while register runs.
        if (!error.isEmpty()) dismissLoadingDialog();
    }

    @Override
    public void showErrorFirstName(String message) {
        registerFragment.showErrorFirstName(message);
        closeLoading(message);
    }

    @Override
    public void showErrorLastName(String message) {
        registerFragment.showErrorLastName(message);
        closeLoading(message);
    }

    @Override
    public void showErrorPhoneNumber(String message) {
        registerFragment.showErrorPhoneNumber(message);
        closeLoading(message);
    }

    @Override
    public void showErrorEmail(String message) {
        registerFragment.showErrorEmail(message);
        closeLoading(message);
    }

    @Override
    public void showErrorPassword(String message) {
        registerFragment.showErrorPassword(message);
        closeLoading(message);
    }

    @Override
    public void showErrorRepeatPassword(String message) {
        registerFragment.showErrorRepeatPassword(message);
        closeLoading(message);
    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> eventAttributes, String eventMetricName, double eventMetricValue) {
        // Forwards the event to BaseActivity's Firebase logging.
        logEventAttributesMetric(eventName, eventAttributes, eventMetricName, eventMetricValue);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not an AuthContract.Presenter makes this cast throw a
        // ClassCastException.
        authPresenter = (AuthContract.Presenter) presenter;
    }

    /** The fragment sets its own views up. */
    @Override
    public void setupViews() {
    }

    @Override
    public void setupTranslations() {
    }

    @Override
    public void setupFonts() {
    }
}
