package com.ixravel.verification;

import com.ixravel.base.BasePresenter;
import com.ixravel.base.BaseView;

import java.util.HashMap;

public interface VerificationContract {

    /**
     * The phone-number, code and verified screens as VerificationPresenter drives them.
     */
    interface View extends BaseView {
        void logEvent(String eventName, HashMap<String, String> eventAttributes, String eventMetricName, double eventMetricValue);

        void showError(String message);

        /** "" clears the error. */
        void showErrorCode(String message);

        /** "" clears the error. */
        void showErrorPhoneNumber(String message);

        /** The code was sent. */
        void showCode();

        /** The code was right and the customer is signed in. */
        void showVerified();

        /** Closes the loading dialog once a request has answered (BaseActivity has it). */
        void dismissDialogs();
    }

    interface Presenter extends BasePresenter {
        /** Checks phone (dialing code and number, digits only) and sends it a code. */
        void send(String customerId, String phone);

        /** Checks the code; when right, signs the customer in with email and password. */
        void verify(String customerId, String code, String email, String password);
    }
}
