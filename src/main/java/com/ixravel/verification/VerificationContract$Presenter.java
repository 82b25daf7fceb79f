package com.ixravel.verification;

import com.ixravel.base.BasePresenter;

public interface VerificationContract$Presenter extends BasePresenter {
    /** Checks phone (dialing code and number, digits only) and sends it a code. */
    void send(String customerId, String phone);

    /** Checks the code; when right, signs the customer in with email and password. */
    void verify(String customerId, String code, String email, String password);
}
