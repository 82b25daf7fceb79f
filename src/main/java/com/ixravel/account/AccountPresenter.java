/*
 * Drives the account screens. start sets the view up, shows the customer cached in AuthUtil and
 * asks SoloCustomer for the saved addresses. The addresses fill the one locations list that the
 * adapter reads through getLocationsCount and onBindLocationViewAtPosition. updatePassword and
 * save first check every field and send the view each result, where "" clears an error. They call
 * SoloAuth only when all results are empty. The inner Answer class takes the response's "data"
 * value and sends errors to showError unless a caller overrides that.
 */
package com.ixravel.account;

import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.SoloCustomer;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedList;

/**
 * Shows the signed-in customer and their addresses, checks and saves profile and password changes
 * through the Solo SDK.
 */
public class AccountPresenter implements AccountContract.Presenter {
    /**
     * A 5-character password fails and a 6-character one passes. The fallback text in
     * passwordError states 6 on its own, so the two must agree.
     */
    public static final int PASSWORD_MIN_LENGTH = 6;

    private final AccountContract.View view;
    /**
     * The same list object is given to view.showLocations. showLocations refills it in place.
     */
    private final LinkedList<Address> locations = new LinkedList<>();

    public AccountPresenter(AccountContract.View view) {
        this.view = view;
        // The view receives the presenter while it is being built, before start runs.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupTranslations();
        view.setupFonts();
        Customer.Attributes customer = AuthUtil.getInstance().getCustomer().getAttributes();
        view.showCustomer(customer.getFirstName(), customer.getLastName(), customer.getMobile(), customer.getEmail(), customer.getProvider());
        view.showEmail(!customer.getEmail().isEmpty());
        // This callback overrides Answer.onError, so a failed address load arrives through
        // showMessage rather than showError.
        SoloCustomer.getInstance().getAddresses(new Answer() {
            @Override
            public void onData(Object data) {
                // The addresses call's "data" value is cast to a JSONArray.
                showLocations((JSONArray) data);
            }

            @Override
            public void onError(Object error) {
                view.showMessage(message(error));
            }
        });
    }

    @Override
    public void getPassword() {
        view.showPassword(AuthUtil.getInstance().getCustomer().getAttributes().getHasPassword());
    }

    @Override
    public void updatePassword(String currentPassword, String newPassword, String confirmNewPassword) {
        // The current password is only checked for being non-empty. The backend decides whether it
        // is correct.
        String currentError = currentPassword.isEmpty() ? required() : "";
        String newError = passwordError(newPassword);
        // An empty confirmation gives "required". Otherwise it must equal newPassword exactly.
        String confirmError = confirmNewPassword.isEmpty() ? required() : confirmError(newPassword, confirmNewPassword);
        view.showErrorConfirmPassword(currentError);
        view.showErrorNewPassword(newError);
        view.showErrorConfirmNewPassword(confirmError);
        // The joined text is empty only when all three results are "", so any single error stops
        // the call.
        if (!(currentError + newError + confirmError).isEmpty()) return;
        SoloAuth.getInstance().updatePassword(currentPassword, newPassword, new Answer() {
            @Override
            public void onData(Object data) {
                view.showPasswordUpdated();
            }
        });
    }

    @Override
    public void save(String firstName, String lastName, String phone, String email, String newPassword, String confirmPassword) {
        String firstNameError = firstName.isEmpty() ? required() : "";
        String lastNameError = lastName.isEmpty() ? required() : "";
        String phoneError = phoneError(phone);
        // The new password is optional: left empty, the password stays as it is.
        String newPasswordError = newPassword.isEmpty() ? "" : passwordError(newPassword);
        // With no new password, the confirmation is not checked even when it is filled.
        String confirmError = newPassword.isEmpty() ? "" : confirmError(newPassword, confirmPassword);
        view.showErrorFirstName(firstNameError);
        view.showErrorLastName(lastNameError);
        view.showErrorPhoneNumber(phoneError);
        view.showErrorNewPassword(newPasswordError);
        view.showErrorConfirmPassword(confirmError);
        if (!(firstNameError + lastNameError + phoneError + newPasswordError + confirmError).isEmpty()) return;
        // The dialing code loses its "+", and localNumber keeps the number from repeating it. For
        // example, with code "+44" and a phone length of 10, both "441234567890" and "1234567890"
        // become mobile "441234567890".
        String mobile = CacheUtil.getInstance().getConcept().getDialingCode().replace("+", "") + localNumber(phone);
        SoloAuth.getInstance().updateCustomer(firstName, lastName, mobile, email, newPassword, new Answer() {
            @Override
            public void onData(Object data) {
                // The returned customer replaces the cached one, so screens that read AuthUtil
                // afterwards show the saved values.
                AuthUtil.getInstance().setCustomer(Customer.parseCustomer((JSONObject) data));
                view.showAccount();
            }
        });
    }

    @Override
    public String getLocations() {
        JSONArray array = new JSONArray();
        // Each address's stored json is put back as it was, which is the form
        // getLocationsFromExtra parses.
        for (Address address : locations) array.put(address.json);
        return array.toString();
    }

    @Override
    public void getLocationsFromExtra(String locations) {
        if (locations.isEmpty()) {
            view.hideLocations();
            return;
        }
        try {
            showLocations(new JSONArray(locations));
        } catch (JSONException e) {
            view.hideLocations();
        }
    }

    @Override
    public int getLocationsCount() {
        return locations.size();
    }

    @Override
    public void onBindLocationViewAtPosition(int position, LocationViewHolder holder) {
        Address.Attributes address = locations.get(position).getAttributes();
        holder.setLocation(address.getLabel(), address.getAddress());
    }

    private void showLocations(JSONArray array) {
        // Clearing first makes a second load replace the addresses instead of adding them twice.
        locations.clear();
        for (int i = 0; i < array.length(); i++) locations.add(Address.parseAddress(array.optJSONObject(i)));
        view.showLocations(locations);
    }

    /** The number after the concept's dialing code; phone may start with the code or not. */
    public static String localNumber(String phone) {
        Concept concept = CacheUtil.getInstance().getConcept();
        String code = concept.getDialingCode().replace("+", "");
        // The code is cut off only when the phone also has more characters than a local number.
        // With code "44" and a length of 10, "4412345678" has exactly 10 characters and stays
        // whole, while "441234567890" becomes "1234567890".
        return phone.startsWith(code) && phone.length() > concept.getPhoneLength() ? phone.substring(code.length()) : phone;
    }

    /** "" when phone holds the concept's number of digits (after its dialing code), else the error. */
    public static String phoneError(String phone) {
        if (phone.isEmpty()) return required();
        String number = localNumber(phone);
        // The number must be digits only and exactly the concept's length. With a length of 10,
        // "123456789" (9 digits) or "12345abcde" gets the invalid message.
        return number.matches("[0-9]+") && number.length() == CacheUtil.getInstance().getConcept().getPhoneLength()
                ? "" : CacheUtil.getInstance().getTranslations("invalid_phone_number", "Please enter a valid phone number");
    }

    private static String passwordError(String password) {
        if (password.isEmpty()) return required();
        return password.length() < PASSWORD_MIN_LENGTH ? CacheUtil.getInstance().getTranslations("password_too_short", "The password must have at least 6 characters") : "";
    }

    private static String confirmError(String password, String confirmation) {
        return confirmation.equals(password) ? "" : CacheUtil.getInstance().getTranslations("passwords_do_not_match", "The passwords do not match");
    }

    private static String required() {
        return CacheUtil.getInstance().getTranslations("field_required", "This field is required");
    }

    /** The backend's message, or the general error when the call ended otherwise. */
    public static String message(Object error) {
        // Any error that is not a String, such as an exception object, is shown as the general
        // message.
        return error instanceof String ? (String) error : CacheUtil.getInstance().getTranslations("an_error_occurred", "An error occurred");
    }

    /** A call's answer: its data, or the error shown through showError. */
    private abstract class Answer implements ApiRequestListener {
        public abstract void onData(Object data);

        @Override
        public void onSuccess(Object response) {
            // The response is cast to a JSONObject. opt returns null when there is no "data" key,
            // and that null goes on to onData.
            onData(((JSONObject) response).opt("data"));
        }

        @Override
        public void onError(Object error) {
            view.showError(message(error));
        }
    }
}
