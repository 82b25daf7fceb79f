/*
 * Phone verification in two steps. send checks the phone with AuthPresenter.phoneError, shows or
 * clears the phone error and asks SoloAuth for a code. verify checks the code and, only when it is
 * accepted, signs in with the email and password given. Each failure goes to the view error that
 * matches its step.
 */
package com.ixravel.verification;

import com.ixravel.auth.AuthPresenter;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloAuth;

/**
 * Phone verification: sends a code to the customer's phone through the Solo SDK, checks the code
 * typed back and signs the customer in.
 */
public class VerificationPresenter implements VerificationContract.Presenter {
    private final VerificationContract.View view;

    public VerificationPresenter(VerificationContract.View view) {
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
    public void send(String customerId, String phone) {
        String error = AuthPresenter.phoneError(phone);
        // Called even when the check passes: an empty message clears an earlier phone error.
        view.showErrorPhoneNumber(error);
        if (!error.isEmpty()) return;
        SoloAuth.getInstance().sendVerificationCode(customerId, phone, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // Closes the loading dialog before moving to the code step.
                view.dismissDialogs();
                view.showCode();
            }

            @Override
            public void onError(Object error) {
                // The error object is shown as its text, through String.valueOf.
                view.showError(String.valueOf(error));
            }
        });
    }

    @Override
    public void verify(String customerId, String code, String email, String password) {
        SoloAuth.getInstance().verifyCode(customerId, code, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // Clears the code error as soon as the code is accepted, before the sign-in
                // request.
                view.showErrorCode("");
                // Nested so that sign-in starts only after the code is accepted; its failure goes
                // to showError, not to the code field.
                AuthPresenter.signIn(email, password, new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        view.showVerified();
                    }

                    @Override
                    public void onError(Object error) {
                        view.showError(String.valueOf(error));
                    }
                });
            }

            @Override
            public void onError(Object error) {
                // A rejected code is reported next to the code field.
                view.showErrorCode(String.valueOf(error));
            }
        });
    }
}
