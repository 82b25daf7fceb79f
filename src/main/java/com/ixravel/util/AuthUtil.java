/*
 * Keeps the signed-in customer in a single instance created when the class loads. Being signed in
 * means only that the customer is not null, so setCustomer(null) signs out.
 */
package com.ixravel.util;

import com.ixravel.solosdk.api.models.objects.Customer;

/**
 * The signed-in customer; null when nobody is signed in.
 */
public class AuthUtil {
    /**
     * Public, yet the same object that getInstance returns.
     */
    public static final AuthUtil instance = new AuthUtil();

    private Customer customer;

    public static AuthUtil getInstance() {
        return instance;
    }

    public boolean isSignedIn() {
        return customer != null;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
