/*
 * The account view and presenter contract. The presenter checks the profile and password forms,
 * and for each field it sends the view an error, or "" when the field is fine. It also gives the
 * view the cached customer and the saved addresses. The address list reads its size and its rows
 * back from the presenter. The addresses can travel between screens as the JSON text that
 * getLocations returns and getLocationsFromExtra reads.
 */
package com.ixravel.account;

import com.ixravel.base.BasePresenter;
import com.ixravel.base.BaseView;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * The account screens (overview, change password, edit profile) and their presenter.
 */
public interface AccountContract {

    interface View extends BaseView {
        void showAccount();

        void showCustomer(String firstName, String lastName, String mobile, String email, String provider);

        /**
         * AccountPresenter passes true only when the cached customer's email is not empty.
         */
        void showEmail(boolean showEmail);

        void showErrorFirstName(String error);

        void showErrorLastName(String error);

        void showErrorPhoneNumber(String error);

        void showErrorEmail(String error);

        void showErrorNewPassword(String error);

        /** The current password on the change-password screen, the confirmation on edit profile. */
        void showErrorConfirmPassword(String error);

        void showErrorConfirmNewPassword(String error);

        void showError(String error);

        void showLocations(LinkedList<Address> locations);

        void hideLocations();

        void showMessage(String message);

        /**
         * Receives the cached customer's hasPassword flag.
         */
        void showPassword(boolean isPasswordAvailable);

        void showPasswordUpdated();

        void logEvent(String eventName, HashMap<String, String> attributes, String metricName, double value);
    }

    interface Presenter extends BasePresenter {
        void getPassword();

        void updatePassword(String currentPassword, String newPassword, String confirmNewPassword);

        void save(String firstName, String lastName, String phone, String email, String newPassword, String confirmPassword);

        /** The addresses shown, as a JSON array for the locations extra. */
        String getLocations();

        /**
         * Takes the text that getLocations produced. An empty string or text that does not parse
         * hides the list.
         */
        void getLocationsFromExtra(String locations);

        int getLocationsCount();

        /**
         * position must be below getLocationsCount().
         */
        void onBindLocationViewAtPosition(int position, LocationViewHolder holder);
    }
}
