/*
 * Collects the current, new and confirmed passwords and hands them to the presenter. It then shows
 * the presenter's per-field errors under the inputs, or closes the screen once the password is
 * updated. Confirm opens a loading dialog, which is dismissed by showError, showPasswordUpdated,
 * any error callback given text, and always by showErrorConfirmNewPassword. Only the
 * password-related callbacks of the shared view contract act here.
 */
package com.ixravel.account.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.masamisushi.android.R;
import com.ixravel.account.AccountContract;
import com.ixravel.account.AccountPresenter;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.util.CacheUtil;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Implements the same view contract as the account screen, so the same presenter class serves
 * both.
 */
public class ChangePasswordActivity extends BaseActivity implements AccountContract.View {

    @BindView(R.id.back)
    public MaterialButton back;

    @BindView(R.id.action)
    public MaterialButton action;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.cart)
    public ConstraintLayout cart;

    @BindView(R.id.current_password)
    public EditText currentPassword;

    @BindView(R.id.new_password)
    public EditText newPassword;

    @BindView(R.id.confirm_new_password)
    public EditText confirmNewPassword;

    @BindView(R.id.current_password_error)
    public TextView currentPasswordError;

    @BindView(R.id.new_password_error)
    public TextView newPasswordError;

    @BindView(R.id.confirm_new_password_error)
    public TextView confirmNewPasswordError;

    @BindView(R.id.confirm)
    public MaterialButton confirm;


    @BindView(R.id.current_password_label)
    public TextView currentPasswordLabel;
    @BindView(R.id.new_password_label)
    public TextView newPasswordLabel;
    @BindView(R.id.confirm_new_password_label)
    public TextView confirmNewPasswordLabel;

    /**
     * Created in onCreate with this screen as its view; setPresenter can replace it.
     */
    public AccountContract.Presenter accountPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this, getWindow().getDecorView());
        accountPresenter = new AccountPresenter(this);
    }

    /**
     * Starts the presenter on every resume without a loading dialog, unlike the account screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        accountPresenter.start();
        accountPresenter.getPassword();
    }

    @Override
    public void setPresenter(Object presenter) {
        accountPresenter = (AccountContract.Presenter) presenter;
    }

    @Override
    public void showAccount() {

    }

    @Override
    public void showCustomer(String firstNameValue, String lastNameValue, String phoneNumberValue, String email, String provider) {

    }

    @Override
    public void showEmail(boolean showEmail) {

    }

    @Override
    public void showErrorFirstName(String error) {

    }

    @Override
    public void showErrorLastName(String error) {

    }

    @Override
    public void showErrorPhoneNumber(String error) {

    }

    @Override
    public void showErrorEmail(String error) {

    }

    @Override
    public void showErrorNewPassword(String error) {
        // An empty string hides the label. Any other text is shown under the new-password field
        // and closes the loading dialog. A null error throws inside the try, so only a stack trace
        // is printed and the label is left as it was.
        try {
            if (error.isEmpty()) {
                newPasswordError.setVisibility(View.GONE);
            } else {
                dismissDialogs();
                newPasswordError.setText(error);
                newPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorConfirmPassword(String error) {
        // The presenter's confirm-password error is written under the current-password field, not
        // the confirm-new-password one.
        try {
            if (error.isEmpty()) {
                currentPasswordError.setVisibility(View.GONE);
            } else {
                dismissDialogs();
                currentPasswordError.setText(error);
                currentPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorConfirmNewPassword(String error) {
        // Dismissing before the check means even an empty error, which only hides the label,
        // closes the loading dialog.
        dismissDialogs();
        try {
            if (error.isEmpty()) {
                confirmNewPasswordError.setVisibility(View.GONE);
            } else {
                dismissDialogs();
                confirmNewPasswordError.setText(error);
                confirmNewPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLocations(LinkedList<Address> locations) {

    }

    @Override
    public void hideLocations() {

    }

    @Override
    public void showError(String error) {
        dismissDialogs();
        // The alert has an empty title, with the error as its only text.
        showAlertDialog("", error);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showPassword(boolean isPasswordAvailable) {

    }

    @Override
    public void showPasswordUpdated() {
        dismissDialogs();
        try {
            // The toast text falls back to "Password Updated". The screen is then left through the
            // back handling and finished; a null thrown here only prints a stack trace.
            Toast.makeText(this, CacheUtil.getInstance().getTranslations("password_updated", "Password Updated"), Toast.LENGTH_SHORT).show();
            onBackPressed();
            finish();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupTranslations() {
        back.setText(CacheUtil.getInstance().getTranslations("back"));
        // No fallback text is given for this key, unlike the other labels. Each label is
        // uppercased after lookup.
        title.setText(CacheUtil.getInstance().getTranslations("change_password_caps").toUpperCase());
        confirm.setText(CacheUtil.getInstance().getTranslations("confirm_update_caps", "CONFIRM UPDATE").toUpperCase());

        confirmNewPasswordLabel.setText(CacheUtil.getInstance().getTranslations("confirm_new_password", "CONFIRM NEW PASSWORD").toUpperCase());
        newPasswordLabel.setText(CacheUtil.getInstance().getTranslations("new_password", "NEW PASSWORD").toUpperCase());
        currentPasswordLabel.setText(CacheUtil.getInstance().getTranslations("current_password", "CURRENT PASSWORD").toUpperCase());
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        // The edit action is hidden on this screen; only back remains in the top bar.
        action.setVisibility(View.GONE);

        back.setOnClickListener(view -> onBackPressed());

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialog that the presenter's callbacks later dismiss.
                showLoadingDialog();
                // Passes the raw text of all three fields with no checks here. The presenter
                // answers through the error callbacks, showError or showPasswordUpdated.
                accountPresenter.updatePassword(currentPassword.getText().toString(), newPassword.getText().toString(), confirmNewPassword.getText().toString());
            }
        });
    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> attributes, String metricName, double value) {
        // Forwards to the BaseActivity logging helper unchanged.
        logEventAttributesMetric(eventName, attributes, metricName, value);
    }
}
