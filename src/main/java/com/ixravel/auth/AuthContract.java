package com.ixravel.auth;

import com.ixravel.base.BasePresenter;
import com.ixravel.base.BaseView;

import java.util.HashMap;

public interface AuthContract {

    /**
     * The registration screen as AuthPresenter drives it. Each showError method takes "" to clear.
     */
    interface View extends BaseView {
        void logEvent(String eventName, HashMap<String, String> eventAttributes, String eventMetricName, double eventMetricValue);

        void showError(String message);

        void showSuccess(String message);

        void showErrorFirstName(String message);

        void showErrorLastName(String message);

        void showErrorPhoneNumber(String message);

        void showErrorEmail(String message);

        void showErrorPassword(String message);

        void showErrorRepeatPassword(String message);

        /** The code screen for a number that needs no phone-number step. */
        void showCode(boolean guest, String customerId, String email, String password, String phoneNumber);

        void showMain();

        /** The phone-number step of the verification. */
        void showPhoneNumber(String customerId, String email, String password);
    }

    interface Presenter extends BasePresenter {
        /** Checks the form, registers the customer and tells the view what comes next. */
        void signUp(String firstName, String lastName, String phoneNumber, String email, String password, String confirmPassword);
    }
}
