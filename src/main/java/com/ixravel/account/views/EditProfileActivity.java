/*
 * Screen where the signed-in customer edits name, phone and password and sees bookmarked
 * addresses, acting as the view half of AccountContract with an AccountPresenter doing the loading
 * and saving. onCreate inflates the layout, binds the fields and creates the presenter. Then
 * onResume starts the presenter, asks it about the password and passes it the "locations" string
 * from the launching intent. The presenter answers through the show and hide callbacks, which fill
 * fields, show errors per field or finish the screen. A save opens a loading dialog that stays up
 * until a callback with a result calls dismissDialogs.
 */
package com.ixravel.account.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.ixravel.account.AccountContract;
import com.ixravel.account.AccountPresenter;
import com.ixravel.account.LocationsRecyclerViewAdapter;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.Util;

import com.masamisushi.android.R;

import java.util.HashMap;
import java.util.LinkedList;

public class EditProfileActivity extends BaseActivity implements AccountContract.View {
    /**
     * Created in onCreate and replaceable through setPresenter. Every callback and click forwards
     * to whichever presenter is held here.
     */
    public AccountContract.Presenter accountPresenter;

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.action)
    public MaterialButton action;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.first_name_label)
    public TextView firstNameLabel;
    @BindView(R.id.last_name_label)
    public TextView lastNameLabel;
    @BindView(R.id.email_address_label)
    public TextView emailAddressLabel;
    @BindView(R.id.phone_number_label)
    public TextView phoneNumberLabel;
    @BindView(R.id.first_name_error)
    public TextView firstNameError;
    @BindView(R.id.last_name_error)
    public TextView lastNameError;
    @BindView(R.id.phone_number_error)
    public TextView phoneNumberError;
    @BindView(R.id.new_password_error)
    public TextView newPasswordError;
    @BindView(R.id.confirm_password_error)
    public TextView confirmPasswordError;
    @BindView(R.id.first_name)
    public EditText firstName;
    @BindView(R.id.last_name)
    public EditText lastName;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.email_address)
    public EditText email;
    @BindView(R.id.new_password)
    public EditText newPassword;
    @BindView(R.id.confirm_password)
    public EditText confirmPassword;
    @BindView(R.id.email_address_container)
    public CardView emailContainer;
    @BindView(R.id.password_container)
    public LinearLayout passwordContainer;
    @BindView(R.id.bookmarked_addresses_label)
    public TextView addressLabel;
    @BindView(R.id.rv_bookmarked_addresses)
    public RecyclerView rvAddresses;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Must follow setContentView, because the lookups search the decor view and need the
        // inflated layout to be present.
        ButterKnife.bind(this, getWindow().getDecorView());
        accountPresenter = new AccountPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the customer data is reloaded each time the
        // screen comes back to the front.
        accountPresenter.start();
        accountPresenter.getPassword();

        // An empty string is passed when the extras have no "locations" key.
        accountPresenter.getLocationsFromExtra(getIntent().getExtras().getString("locations", ""));

    }

    @Override
    public void setPresenter(Object presenter) {
        this.accountPresenter = (AccountContract.Presenter) presenter;
    }

    @Override
    public void setupTranslations() {
        back.setText(CacheUtil.getInstance().getTranslations("back"));
        title.setText(CacheUtil.getInstance().getTranslations("account"));
        // The last-name and done keys are the only ones looked up with a second argument besides
        // the key.
        action.setText(CacheUtil.getInstance().getTranslations("done_caps", "DONE"));
        firstNameLabel.setText(CacheUtil.getInstance().getTranslations("first_name"));
        lastNameLabel.setText(CacheUtil.getInstance().getTranslations("last_name", "LAST NAME"));
        emailAddressLabel.setText(CacheUtil.getInstance().getTranslations("email_address"));
        phoneNumberLabel.setText(CacheUtil.getInstance().getTranslations("phone_number"));
        firstName.setHint(CacheUtil.getInstance().getTranslations("enter_first_name"));
        lastName.setHint(CacheUtil.getInstance().getTranslations("enter_last_name"));
        phoneNumber.setHint(CacheUtil.getInstance().getTranslations("enter_phone_number_caps"));
        email.setHint(CacheUtil.getInstance().getTranslations("enter_email"));
        newPassword.setHint(CacheUtil.getInstance().getTranslations("enter_new_password"));
        confirmPassword.setHint(CacheUtil.getInstance().getTranslations("confirm_new_password"));
        addressLabel.setText(CacheUtil.getInstance().getTranslations("bookmarked_addresses_caps"));
    }

    @Override
    public void setupFonts() {
    }

    /**
     * Hides the cart and shows back and action, turning the shared header into a back-and-done bar
     * for this screen.
     */
    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        action.setVisibility(View.VISIBLE);

        back.setOnClickListener(v -> onBackPressed());
        // For the one concept key compared here, the email label and its card are hidden. Any
        // other concept leaves them visible.
        if (CacheUtil.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
            emailAddressLabel.setVisibility(View.GONE);
            emailContainer.setVisibility(View.GONE);
        }

        // Pressing Done on the keyboard in the last field clicks the action button, so it runs the
        // same save path as a tap. It then hides the keyboard and returns true to consume the
        // event. Other editor actions return false and get the default handling.
        confirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent event) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    action.performClick();
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(
                            confirmPassword.getWindowToken(),
                            0);

                    return true;
                }
                return false;
            }

        });

        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed by dismissDialogs in showAccount or in a field-error
                // callback that has a non-empty message.
                showLoadingDialog();
                // Names and passwords are trimmed. The phone is trimmed and stripped of "+" before
                // Util.toEnglish, e.g. " +15551234 " becomes "15551234". Email comes from the
                // stored customer, not the email field, so edits to that field are not sent.
                accountPresenter.save(firstName.getText().toString().trim(),
                        lastName.getText().toString().trim(),
                        Util.toEnglish(phoneNumber.getText().toString().trim().replace("+", "")),
                        AuthUtil.instance.getCustomer().getAttributes().getEmail(),
                        newPassword.getText().toString().trim(),
                        confirmPassword.getText().toString().trim());
            }
        });
    }

    @Override
    public void showCustomer(String firstNameValue, String lastNameValue, String phoneNumberValue, String emailValue, String providerValue) {
        // setText replaces what the field holds, so a repeat start (on every resume) shows each value once.
        this.firstName.setText(firstNameValue);
        this.lastName.setText(lastNameValue);
        // For the same concept key as in setupViews, the first character of the phone is replaced
        // by the concept's dialing code. With code "+1" and value "05551234" this gives
        // "+15551234". The value must have at least one character, because substring(1) throws on
        // an empty string. Email then becomes editable and phone read-only; every other concept
        // gets the reverse.
        if (CacheUtil.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
            phoneNumberValue = CacheUtil.getInstance().getConcept().getDialingCode() + phoneNumberValue.substring(1);
            this.email.setEnabled(true);
            this.phoneNumber.setEnabled(false);
        } else {
            this.email.setEnabled(false);
            this.phoneNumber.setEnabled(true);
        }
        this.phoneNumber.setText(Util.localize(phoneNumberValue));
        this.email.setText(emailValue);
        // Localizes the phone text again after every edit. The watcher removes itself before its
        // own setText, because that call would otherwise fire afterTextChanged again without end.
        // It re-adds itself afterward.
        TextWatcher phoneNumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneNumber.removeTextChangedListener(this);
                phoneNumber.setText(Util.localize(phoneNumber.getText().toString()));
                // Moves the cursor to the length of the edited text, so typing goes on at the end
                // after the text is rewritten.
                phoneNumber.setSelection(s.length());
                phoneNumber.addTextChangedListener(this);
            }
        };
        this.phoneNumber.addTextChangedListener(phoneNumberWatcher);
    }

    /**
     * Presenter messages are dropped here and nothing is shown.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String error) {
        // Shows the error in an alert with an empty title.
        showAlertDialog("", error);
    }

    @Override
    public void showLocations(LinkedList<Address> locations) {
        addressLabel.setVisibility(View.VISIBLE);
        rvAddresses.setVisibility(View.VISIBLE);

        // The list is only checked for its size here; the adapter is built from the presenter with
        // a true flag, not from these locations. An empty list hides the RecyclerView but keeps
        // the label visible.
        if (locations.size() > 0) {
            LocationsRecyclerViewAdapter adapter = new LocationsRecyclerViewAdapter(accountPresenter, true);
            rvAddresses.setAdapter(adapter);

            rvAddresses.setVisibility(View.VISIBLE);
        } else {
            rvAddresses.setVisibility(View.GONE);
        }

        // Closes the loading dialog whether or not there were addresses.
        dismissDialogs();
    }

    @Override
    public void hideLocations() {
        addressLabel.setVisibility(View.GONE);
        rvAddresses.setVisibility(View.GONE);
    }

    /**
     * An empty message hides the error line, and a non-empty one shows it and closes the loading
     * dialog. The empty case leaves any open dialog for another callback to close. The name, phone
     * and password handlers below follow the same rule.
     */
    @Override
    public void showErrorFirstName(String error) {
        if (error.isEmpty()) {
            firstNameError.setVisibility(View.GONE);
        } else {
            firstNameError.setText(error);
            firstNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showErrorLastName(String error) {
        if (error.isEmpty()) {
            lastNameError.setVisibility(View.GONE);
        } else {
            lastNameError.setText(error);
            lastNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    /**
     * Ignored, so an email error shows nothing and does not close the loading dialog.
     */
    @Override
    public void showErrorEmail(String error) {

    }

    @Override
    public void showErrorPhoneNumber(String error) {
        if (error.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(error);
            phoneNumberError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showErrorNewPassword(String error) {
        if (error.isEmpty()) {
            newPasswordError.setVisibility(View.GONE);
        } else {
            newPasswordError.setText(error);
            newPasswordError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showErrorConfirmPassword(String error) {
        if (error.isEmpty()) {
            confirmPasswordError.setVisibility(View.GONE);
        } else {
            confirmPasswordError.setText(error);
            confirmPasswordError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    /**
     * Ignored; on this screen confirm-password errors arrive through showErrorConfirmPassword.
     */
    @Override
    public void showErrorConfirmNewPassword(String error) {

    }

    /**
     * Success path: closes the dialog, shows a translated toast and leaves the screen. A
     * NullPointerException from any of these steps is caught and dropped, so the steps after it
     * are skipped.
     */
    @Override
    public void showAccount() {
        try {
            dismissDialogs();
            Toast.makeText(this, CacheUtil.getInstance().getTranslations("profile_updated"), Toast.LENGTH_SHORT).show();
            onBackPressed();
            finish();
        } catch (NullPointerException e) {

        }
    }

    /**
     * The reply to the getPassword call from onResume lands here and is ignored. The password
     * fields stay as the layout sets them.
     */
    @Override
    public void showPassword(boolean hasPasswordSet) {

    }

    @Override
    public void showPasswordUpdated() {
    }

    @Override
    public void showEmail(boolean showEmail) {

    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> eventAttributes, String eventMetricName, double eventMetricValue) {
        // Passes the event straight to the logging helper inherited from BaseActivity, without
        // changing anything.
        logEventAttributesMetric(eventName, eventAttributes, eventMetricName, eventMetricValue);
    }
}
