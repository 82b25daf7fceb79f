/*
 * Registration presenter. signUp collects six field results in order, sends each one to the view,
 * and stops if any is non-empty. Otherwise it calls SoloAuth.register with the phone stripped of
 * "+". On success, the concept's verifyPhone flag chooses between the phone-number step and an
 * immediate signIn followed by showMain. signIn is public and static, so it needs no presenter
 * instance. It caches the customer in AuthUtil before it answers its listener.
 */
package com.ixravel.auth;

import android.util.Patterns;

import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;

import org.json.JSONObject;

/**
 * Registration: checks the form, creates the customer through the Solo SDK and sends the view on
 * to phone verification, or signs the customer in when the concept verifies no phone.
 */
public class AuthPresenter implements AuthContract.Presenter {
    /**
     * A 6-character password passes and a 5-character one gets the too-short message.
     */
    public static final int MIN_PASSWORD_LENGTH = 6;

    private final AuthContract.View view;

    public AuthPresenter(AuthContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupTranslations();
        view.setupFonts();
    }

    @Override
    public void signUp(String firstName, String lastName, String phoneNumber, String email, String password, String confirmPassword) {
        String required = CacheUtil.getInstance().getTranslations("field_required", "Required");
        // Every "+" is removed, so "+441234567890" becomes "441234567890". Both phoneError and
        // register receive this form.
        String phone = phoneNumber.replace("+", "");
        // The array is in the same order as the six view calls below: first name, last name,
        // phone, email, password and repeat password.
        String[] errors = {
                firstName.isEmpty() ? required : "",
                lastName.isEmpty() ? required : "",
                phoneError(phone),
                email.isEmpty() ? required : Patterns.EMAIL_ADDRESS.matcher(email).matches() ? "" : CacheUtil.getInstance().getTranslations("invalid_email", "Invalid email address"),
                password.isEmpty() ? required : password.length() < MIN_PASSWORD_LENGTH ? CacheUtil.getInstance().getTranslations("password_too_short", "At least 6 characters") : "",
                confirmPassword.isEmpty() ? required : confirmPassword.equals(password) ? "" : CacheUtil.getInstance().getTranslations("passwords_do_not_match", "Passwords do not match")
        };
        view.showErrorFirstName(errors[0]);
        view.showErrorLastName(errors[1]);
        view.showErrorPhoneNumber(errors[2]);
        view.showErrorEmail(errors[3]);
        view.showErrorPassword(errors[4]);
        view.showErrorRepeatPassword(errors[5]);
        // All six errors are shown before this check, so a single tap updates every field's label.
        for (String error : errors) {
            if (!error.isEmpty()) return;
        }

        SoloAuth.getInstance().register(firstName, lastName, phone, email, password, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The parsed customer is used only for its id, which the phone-number step
                // receives.
                Customer customer = Customer.parseCustomer(((JSONObject) response).optJSONObject("data"));
                if (CacheUtil.getInstance().getConcept().getVerifyPhone()) {
                    view.showPhoneNumber(customer.getId(), email, password);
                } else {
                    signIn(email, password, new ApiRequestListener() {
                        @Override
                        public void onSuccess(Object response) {
                            view.showMain();
                        }

                        @Override
                        public void onError(Object error) {
                            // The error is shown through String.valueOf, so objects that are not
                            // strings appear as their toString text.
                            view.showError(String.valueOf(error));
                        }
                    });
                }
            }

            @Override
            public void onError(Object error) {
                view.showError(String.valueOf(error));
            }
        });
    }

    /** "" when phone is the concept's dialing code and a number of its length (digits only), else the error. */
    public static String phoneError(String phone) {
        Concept concept = CacheUtil.getInstance().getConcept();
        String dialingCode = concept.getDialingCode().replace("+", "");
        // A phone no longer than the dialing code counts as empty. With code "44", both "" and
        // "44" get "Required".
        if (phone.length() <= dialingCode.length()) return CacheUtil.getInstance().getTranslations("field_required", "Required");
        // The pattern is the code followed by exactly the concept's phone-length digits. With "44"
        // and 10, it is "44\d{10}", so "441234567890" passes and "1234567890" fails.
        return phone.matches(dialingCode + "\\d{" + concept.getPhoneLength() + "}") ? "" : CacheUtil.getInstance().getTranslations("invalid_phone_number", "Invalid phone number");
    }

    /** Signs the customer in at the Solo SDK and in AuthUtil, then answers done. */
    public static void signIn(String email, String password, ApiRequestListener done) {
        SoloAuth.getInstance().login(email, password, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The customer is cached before done runs, so done's handler already sees the
                // customer as signed in.
                AuthUtil.getInstance().setCustomer(Customer.parseCustomer(((JSONObject) response).optJSONObject("data")));
                done.onSuccess(response);
            }

            @Override
            public void onError(Object error) {
                // Login errors are passed to done unchanged.
                done.onError(error);
            }
        });
    }
}
