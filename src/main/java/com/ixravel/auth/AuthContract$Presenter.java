package com.ixravel.auth;

import com.ixravel.base.BasePresenter;

public interface AuthContract$Presenter extends BasePresenter {
    /** Checks the form, registers the customer and tells the view what comes next. */
    void signUp(String firstName, String lastName, String phoneNumber, String email, String password, String confirmPassword);
}
