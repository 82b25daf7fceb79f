package com.ixravel.auth;

import com.ixravel.base.BaseView;

import java.util.HashMap;

/**
 * The registration screen as AuthPresenter drives it. Each showError method takes "" to clear.
 */
public interface AuthContract$View extends BaseView {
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
