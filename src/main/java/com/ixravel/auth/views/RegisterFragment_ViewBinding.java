package com.ixravel.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import company.tap.gosellapi.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Fields are assigned one after another. findRequiredView throws when an id is absent from
   * source, and castView throws when the view has another type; the quoted field name appears in
   * that exception's message. A failure partway leaves the earlier fields assigned and the later
   * ones as they were.
   */
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    // Each id is passed twice: once to find the view, and once so a failed cast can name the
    // resource in its message.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
    target.firstNameLabel = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.first_name_label, "field 'firstNameLabel'"), com.masamisushi.android.R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
    target.firstNameError = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.first_name_error, "field 'firstNameError'"), com.masamisushi.android.R.id.first_name_error, "field 'firstNameError'", TextView.class);
    target.lastNameLabel = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.last_name_label, "field 'lastNameLabel'"), com.masamisushi.android.R.id.last_name_label, "field 'lastNameLabel'", TextView.class);
    target.lastNameError = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.last_name_error, "field 'lastNameError'"), com.masamisushi.android.R.id.last_name_error, "field 'lastNameError'", TextView.class);
    target.phoneNumberLabel = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.phone_number_label, "field 'phoneNumberLabel'"), com.masamisushi.android.R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.phoneNumberPrefix = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), com.masamisushi.android.R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
    target.phoneNumberError = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.phone_number_error, "field 'phoneNumberError'"), com.masamisushi.android.R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.emailAddressLabel = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.email_address_label, "field 'emailAddressLabel'"), com.masamisushi.android.R.id.email_address_label, "field 'emailAddressLabel'", TextView.class);
    target.emailAddressError = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.email_address_error, "field 'emailAddressError'"), com.masamisushi.android.R.id.email_address_error, "field 'emailAddressError'", TextView.class);
    target.passwordLabel = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.password_label, "field 'passwordLabel'"), com.masamisushi.android.R.id.password_label, "field 'passwordLabel'", TextView.class);
    target.passwordError = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.password_error, "field 'passwordError'"), com.masamisushi.android.R.id.password_error, "field 'passwordError'", TextView.class);
    target.confirmPasswordLabel = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.confirm_password_label, "field 'confirmPasswordLabel'"), com.masamisushi.android.R.id.confirm_password_label, "field 'confirmPasswordLabel'", TextView.class);
    target.confirmPasswordError = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.confirm_password_error, "field 'confirmPasswordError'"), com.masamisushi.android.R.id.confirm_password_error, "field 'confirmPasswordError'", TextView.class);
    target.or = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.or, "field 'or'"), com.masamisushi.android.R.id.or, "field 'or'", TextView.class);
    target.firstNameContainer = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.first_name_container, "field 'firstNameContainer'"), com.masamisushi.android.R.id.first_name_container, "field 'firstNameContainer'", CardView.class);
    target.lastNameContainer = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.last_name_container, "field 'lastNameContainer'"), com.masamisushi.android.R.id.last_name_container, "field 'lastNameContainer'", CardView.class);
    target.phoneNumberContainer = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.phone_number_container, "field 'phoneNumberContainer'"), com.masamisushi.android.R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
    target.emailAddressContainer = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.email_address_container, "field 'emailAddressContainer'"), com.masamisushi.android.R.id.email_address_container, "field 'emailAddressContainer'", CardView.class);
    target.passwordContainer = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.password_container, "field 'passwordContainer'"), com.masamisushi.android.R.id.password_container, "field 'passwordContainer'", CardView.class);
    target.confirmPasswordContainer = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.confirm_password_container, "field 'confirmPasswordContainer'"), com.masamisushi.android.R.id.confirm_password_container, "field 'confirmPasswordContainer'", CardView.class);
    target.firstName = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.first_name, "field 'firstName'"), com.masamisushi.android.R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.last_name, "field 'lastName'"), com.masamisushi.android.R.id.last_name, "field 'lastName'", EditText.class);
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.phone_number, "field 'phoneNumber'"), com.masamisushi.android.R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.emailAddress = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.email_address, "field 'emailAddress'"), com.masamisushi.android.R.id.email_address, "field 'emailAddress'", EditText.class);
    target.password = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.password, "field 'password'"), com.masamisushi.android.R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.confirm_password, "field 'confirmPassword'"), com.masamisushi.android.R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    target.register = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.register, "field 'register'"), com.masamisushi.android.R.id.register, "field 'register'", Button.class);
    target.google = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.google, "field 'google'"), com.masamisushi.android.R.id.google, "field 'google'", Button.class);
    target.facebook = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.facebook, "field 'facebook'"), com.masamisushi.android.R.id.facebook, "field 'facebook'", Button.class);
    target.languageContainer = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.language_container, "field 'languageContainer'"), com.masamisushi.android.R.id.language_container, "field 'languageContainer'", ConstraintLayout.class);
    // Must be a SegmentedButtonGroup, because setupViews calls setPosition and
    // setOnPositionChangedListener on it.
    target.languageSegmented = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.language_segmented, "field 'languageSegmented'"), com.masamisushi.android.R.id.language_segmented, "field 'languageSegmented'", SegmentedButtonGroup.class);
  }

  /**
   * Since nothing is cleared, the fragment's fields keep the last bound views until a new bind
   * replaces them.
   */
  @Override
  public void unbind() {
    // Bound views are not released.
  }
}
