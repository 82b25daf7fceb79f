/*
 * Fills every view field of RegisterFragment by looking up each id in the inflated root view and
 * casting the result to the field's declared type. ButterKnife.bind(this, v) in
 * RegisterFragment.onCreateView creates this class, and its constructor assigns all the views in a
 * single pass in field declaration order. Nothing else calls into it, and RegisterFragment does
 * not keep the Unbinder that bind returns.
 */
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

import com.masamisushi.android.R;

/**
 * Implements Unbinder, which lets ButterKnife.bind return it; it holds no reference to the
 * fragment or to the views after construction.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Each findRequiredView call fails when its id is missing from source, and castView fails when
   * the found view is of another class. In both cases the quoted description names the field in
   * the error, and every assignment after that point is skipped.
   */
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    // The root container is bound first; onResume makes it visible before any row is animated.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
    // Labels and error texts are bound as TextView, the type their setText and setVisibility calls
    // require.
    target.firstNameLabel = Utils.castView(Utils.findRequiredView(source, R.id.first_name_label, "field 'firstNameLabel'"), R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
    target.firstNameError = Utils.castView(Utils.findRequiredView(source, R.id.first_name_error, "field 'firstNameError'"), R.id.first_name_error, "field 'firstNameError'", TextView.class);
    target.lastNameLabel = Utils.castView(Utils.findRequiredView(source, R.id.last_name_label, "field 'lastNameLabel'"), R.id.last_name_label, "field 'lastNameLabel'", TextView.class);
    target.lastNameError = Utils.castView(Utils.findRequiredView(source, R.id.last_name_error, "field 'lastNameError'"), R.id.last_name_error, "field 'lastNameError'", TextView.class);
    target.phoneNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_label, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.phoneNumberPrefix = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
    target.phoneNumberError = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_error, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.emailAddressLabel = Utils.castView(Utils.findRequiredView(source, R.id.email_address_label, "field 'emailAddressLabel'"), R.id.email_address_label, "field 'emailAddressLabel'", TextView.class);
    target.emailAddressError = Utils.castView(Utils.findRequiredView(source, R.id.email_address_error, "field 'emailAddressError'"), R.id.email_address_error, "field 'emailAddressError'", TextView.class);
    target.passwordLabel = Utils.castView(Utils.findRequiredView(source, R.id.password_label, "field 'passwordLabel'"), R.id.password_label, "field 'passwordLabel'", TextView.class);
    target.passwordError = Utils.castView(Utils.findRequiredView(source, R.id.password_error, "field 'passwordError'"), R.id.password_error, "field 'passwordError'", TextView.class);
    target.confirmPasswordLabel = Utils.castView(Utils.findRequiredView(source, R.id.confirm_password_label, "field 'confirmPasswordLabel'"), R.id.confirm_password_label, "field 'confirmPasswordLabel'", TextView.class);
    target.confirmPasswordError = Utils.castView(Utils.findRequiredView(source, R.id.confirm_password_error, "field 'confirmPasswordError'"), R.id.confirm_password_error, "field 'confirmPasswordError'", TextView.class);
    // The field named or is the text between the register button and the two sign-in buttons, and
    // it receives the "or" translation.
    target.or = Utils.castView(Utils.findRequiredView(source, R.id.or, "field 'or'"), R.id.or, "field 'or'", TextView.class);
    // The six card containers wrap the input rows and are the targets of the staggered entrance
    // animation.
    target.firstNameContainer = Utils.castView(Utils.findRequiredView(source, R.id.first_name_container, "field 'firstNameContainer'"), R.id.first_name_container, "field 'firstNameContainer'", CardView.class);
    target.lastNameContainer = Utils.castView(Utils.findRequiredView(source, R.id.last_name_container, "field 'lastNameContainer'"), R.id.last_name_container, "field 'lastNameContainer'", CardView.class);
    target.phoneNumberContainer = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_container, "field 'phoneNumberContainer'"), R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
    target.emailAddressContainer = Utils.castView(Utils.findRequiredView(source, R.id.email_address_container, "field 'emailAddressContainer'"), R.id.email_address_container, "field 'emailAddressContainer'", CardView.class);
    target.passwordContainer = Utils.castView(Utils.findRequiredView(source, R.id.password_container, "field 'passwordContainer'"), R.id.password_container, "field 'passwordContainer'", CardView.class);
    target.confirmPasswordContainer = Utils.castView(Utils.findRequiredView(source, R.id.confirm_password_container, "field 'confirmPasswordContainer'"), R.id.confirm_password_container, "field 'confirmPasswordContainer'", CardView.class);
    // The six inputs are bound as EditText; the fragment reads their text on register and adds a
    // filter and a watcher to phoneNumber.
    target.firstName = Utils.castView(Utils.findRequiredView(source, R.id.first_name, "field 'firstName'"), R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.castView(Utils.findRequiredView(source, R.id.last_name, "field 'lastName'"), R.id.last_name, "field 'lastName'", EditText.class);
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.emailAddress = Utils.castView(Utils.findRequiredView(source, R.id.email_address, "field 'emailAddress'"), R.id.email_address, "field 'emailAddress'", EditText.class);
    target.password = Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.castView(Utils.findRequiredView(source, R.id.confirm_password, "field 'confirmPassword'"), R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    // register, google and facebook are bound as Button and get their click handlers in
    // setupViews.
    target.register = Utils.castView(Utils.findRequiredView(source, R.id.register, "field 'register'"), R.id.register, "field 'register'", Button.class);
    target.google = Utils.castView(Utils.findRequiredView(source, R.id.google, "field 'google'"), R.id.google, "field 'google'", Button.class);
    target.facebook = Utils.castView(Utils.findRequiredView(source, R.id.facebook, "field 'facebook'"), R.id.facebook, "field 'facebook'", Button.class);
    // The language row is bound as a ConstraintLayout, and the segmented control as the
    // SegmentedButtonGroup whose position listener switches the language.
    target.languageContainer = Utils.castView(Utils.findRequiredView(source, R.id.language_container, "field 'languageContainer'"), R.id.language_container, "field 'languageContainer'", ConstraintLayout.class);
    target.languageSegmented = Utils.castView(Utils.findRequiredView(source, R.id.language_segmented, "field 'languageSegmented'"), R.id.language_segmented, "field 'languageSegmented'", SegmentedButtonGroup.class);
  }

  /**
   * Required by the Unbinder interface. The fragment never stores the binding, so this method is
   * not reached from the code shown.
   */
  @Override
  public void unbind() {
    // Bound views are not released.
  }
}
