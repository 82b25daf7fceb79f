/*
 * Builds the sign-up form: the layout is inflated and bound through ButterKnife, labels come from
 * cached translations, and each input gets its listeners. On the first resume, the form rows slide
 * in one after another. The register button collects the inputs and sends them to signUp on the
 * hosting activity's presenter. The fragment's own presenter is created in onCreate and started in
 * onViewCreated, and it reports back through the field error methods and the navigation methods.
 * Those methods either toggle per-field error labels or hand navigation to AuthActivity. One
 * cached concept key decides whether the email row is animated in, or hidden and filled with a
 * generated value.
 */
package com.ixravel.auth.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.daimajia.androidanimations.library.Techniques;
import com.masamisushi.android.R;
import com.ixravel.auth.AuthContract;
import com.ixravel.auth.AuthPresenter;
import com.ixravel.base.BaseActivity;
import com.ixravel.base.BaseFragment;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.LocaleUtil;
import com.ixravel.util.Util;

import java.util.HashMap;

/**
 * The host must be an AuthActivity: logEvent, the button handlers and the navigation methods all
 * cast getActivity() to it, and onResume casts it to BaseActivity.
 */
public class RegisterFragment extends BaseFragment implements AuthContract.View {

    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.first_name_label)
    public TextView firstNameLabel;
    @BindView(R.id.first_name_error)
    public TextView firstNameError;
    @BindView(R.id.last_name_label)
    public TextView lastNameLabel;
    @BindView(R.id.last_name_error)
    public TextView lastNameError;
    @BindView(R.id.phone_number_label)
    public TextView phoneNumberLabel;
    @BindView(R.id.phone_number_prefix)
    public TextView phoneNumberPrefix;
    @BindView(R.id.phone_number_error)
    public TextView phoneNumberError;
    @BindView(R.id.email_address_label)
    public TextView emailAddressLabel;
    @BindView(R.id.email_address_error)
    public TextView emailAddressError;
    @BindView(R.id.password_label)
    public TextView passwordLabel;
    @BindView(R.id.password_error)
    public TextView passwordError;
    @BindView(R.id.confirm_password_label)
    public TextView confirmPasswordLabel;
    @BindView(R.id.confirm_password_error)
    public TextView confirmPasswordError;
    @BindView(R.id.or)
    public TextView or;
    @BindView(R.id.first_name_container)
    public CardView firstNameContainer;
    @BindView(R.id.last_name_container)
    public CardView lastNameContainer;
    @BindView(R.id.phone_number_container)
    public CardView phoneNumberContainer;
    @BindView(R.id.email_address_container)
    public CardView emailAddressContainer;
    @BindView(R.id.password_container)
    public CardView passwordContainer;
    @BindView(R.id.confirm_password_container)
    public CardView confirmPasswordContainer;
    @BindView(R.id.first_name)
    public EditText firstName;
    @BindView(R.id.last_name)
    public EditText lastName;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.email_address)
    public EditText emailAddress;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.confirm_password)
    public EditText confirmPassword;
    @BindView(R.id.register)
    public Button register;
    @BindView(R.id.google)
    public Button google;
    @BindView(R.id.facebook)
    public Button facebook;
    @BindView(R.id.language_container)
    public ConstraintLayout languageContainer;
    @BindView(R.id.language_segmented)
    public SegmentedButtonGroup languageSegmented;

    /**
     * Created in onCreate and replaceable via setPresenter. Sign-up does not use this instance;
     * the register handler calls the activity's authPresenter instead.
     */
    public AuthContract.Presenter authPresenter;

    /**
     * Makes the entrance animation run only on the first onResume. Because the instance is
     * retained, the flag stays false after a configuration change, so a rebuilt view is not
     * animated again.
     */
    public boolean firstAnimate = true;

    @Override
    public void logEvent(String eventName, HashMap<String, String> eventAttributes, String eventMetricName, double eventMetricValue) {
        // A null activity skips logging. Any exception, including a failed cast when the host is
        // not an AuthActivity, is printed and swallowed so that logging never interrupts the
        // caller.
        try {
            AuthActivity activity = (AuthActivity) getActivity();
            if (activity != null) {
                activity.logEventAttributesMetric(eventName, eventAttributes, eventMetricName, eventMetricValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region: Lifecycles

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object, its presenter and firstAnimate survive configuration changes; only
        // the view is recreated.
        setRetainInstance(true);

        // The presenter takes this fragment as its view and must exist before onViewCreated calls
        // start().
        authPresenter = new AuthPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_register, container, false);

        // Binding happens before the view is returned, so the fields are already set when
        // onViewCreated starts the presenter.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (firstAnimate) {
            firstAnimate = false;

            // The container is made visible first, then each row is animated. The numeric argument
            // rises by 50 per call in on-screen order, from 300 for the first-name label to 1100
            // for the language row, which staggers the rows top to bottom.
            container.setVisibility(View.VISIBLE);

            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 300, firstNameLabel, View.GONE);
            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 350, firstNameContainer, View.GONE);

            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 400, lastNameLabel, View.GONE);
            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 450, lastNameContainer, View.GONE);

            // Same concept-key test as in setupViews. The email label and card are left out of the
            // animation under the key that setupViews uses to hide them.
            if (!CacheUtil.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
                ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 500, emailAddressLabel, View.GONE);
                ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 550, emailAddressContainer, View.GONE);
            }

            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 600, phoneNumberLabel, View.GONE);
            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 650, phoneNumberContainer, View.GONE);

            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 700, passwordLabel, View.GONE);
            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 750, passwordContainer, View.GONE);

            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 800, confirmPasswordLabel, View.GONE);
            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 850, confirmPasswordContainer, View.GONE);

            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 900, register, View.GONE);
            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 950, or, View.GONE);
            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 1000, google, View.GONE);
            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 1050, facebook, View.GONE);
            ((BaseActivity) getActivity()).animateSpringView(Techniques.SlideInUp, 1100, languageContainer, View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // start() runs after binding, so any view method it triggers can use the bound fields.
        authPresenter.start();
    }

    //endregion

    //region: MVP interface

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException for anything that is not an AuthContract.Presenter.
        authPresenter = (AuthContract.Presenter) presenter;
    }

    //endregion

    @Override
    public void setupTranslations() {
        // Four labels and the register button's text use getTranslations with one key. The
        // last-name label and the register button also pass a literal second argument.
        firstNameLabel.setText(CacheUtil.getInstance().getTranslations("first_name"));
        lastNameLabel.setText(CacheUtil.getInstance().getTranslations("last_name", "LAST NAME"));
        phoneNumberLabel.setText(CacheUtil.getInstance().getTranslations("phone_number"));
        emailAddressLabel.setText(CacheUtil.getInstance().getTranslations("email_address"));
        passwordLabel.setText(CacheUtil.getInstance().getTranslations("password"));
        confirmPasswordLabel.setText(CacheUtil.getInstance().getTranslations("confirm_password"));
        register.setText(CacheUtil.getInstance().getTranslations("register", "REGISTER"));
        or.setText(CacheUtil.getInstance().getTranslations("or"));
        google.setText(CacheUtil.getInstance().getTranslations("sign_in_with_google"));
        facebook.setText(CacheUtil.getInstance().getTranslations("sign_in_with_facebook"));
    }

    @Override
    public void setupViews() {
        // The prefix gets a leading "+" only when the code has no "+" anywhere. For example, "966"
        // becomes "+966", and the whole string is then passed through Util.localize.
        String dialingCode = CacheUtil.getInstance().getConcept().getDialingCode();
        phoneNumberPrefix.setText(Util.localize(dialingCode.contains("+") ? dialingCode : "+" + dialingCode));
        // The local part is capped at 12 minus the dialing code's digits. For "+966", the "+" is
        // stripped, leaving 3 digits, so the limit is 12 - 3 = 9 characters.
        phoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12 - dialingCode.replace("+", "").length())});
        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher is detached so that the setText below does not re-enter
                // afterTextChanged and loop; it is re-attached at the end.
                phoneNumber.removeTextChangedListener(this);

                phoneNumber.setText(Util.localize(phoneNumber.getText().toString()));
                // setText resets the caret, so it is moved to the end to let typing continue in
                // place.
                phoneNumber.setSelection(editable.length());

                phoneNumber.addTextChangedListener(this);
            }
        });

        // Under this concept key the email field is filled from Util.generateRandomEmail() and
        // then hidden, so sign-up still gets a value from it.
        if (CacheUtil.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
            emailAddress.setText(Util.generateRandomEmail());

            // The email row is hidden only after its text is set, so the user never sees or edits
            // the generated address.
            emailAddressLabel.setVisibility(View.GONE);
            emailAddressContainer.setVisibility(View.GONE);
        }

        // The keyboard's Done action on confirm-password fires the register click and then hides
        // the keyboard. Returning true consumes Done; any other action returns false so the
        // default handling applies.
        confirmPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                register.performClick();

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(confirmPassword.getWindowToken(), 0);

                return true;
            }

            return false;
        });

        register.setOnClickListener(v -> {
            AuthActivity activity = (AuthActivity) getActivity();

            // First name, last name and both passwords are trimmed, but the email address is sent
            // exactly as typed.
            String firstName = this.firstName.getText().toString().trim();
            String lastName = this.lastName.getText().toString().trim();

            // The full number is the displayed prefix plus the trimmed input, converted as one
            // string. For example, "+966" and "501234567" give "+966501234567" before
            // Util.toEnglish is applied.
            String phoneNumber = phoneNumberPrefix.getText().toString() + this.phoneNumber.getText().toString().trim();
            phoneNumber = Util.toEnglish(phoneNumber);

            String emailAddress = this.emailAddress.getText().toString();
            String password = this.password.getText().toString().trim();
            String confirmPassword = this.confirmPassword.getText().toString().trim();

            // The loading dialog is shown before the request. The call goes to the activity's
            // authPresenter, not this fragment's field.
            activity.showLoadingDialog();
            activity.authPresenter.signUp(firstName, lastName, phoneNumber, emailAddress, password, confirmPassword);
        });

        // Both sign-in buttons only delegate to the hosting AuthActivity.
        facebook.setOnClickListener(v -> ((AuthActivity) getActivity()).signInFacebook());

        google.setOnClickListener(v -> ((AuthActivity) getActivity()).signInGoogle());

        // Position 1 means English and 0 means the other language. The position is set before the
        // listener is attached, so this initial selection cannot call changeLanguage.
        languageSegmented.setPosition(LocaleUtil.getInstance().isEnglish() ? 1 : 0, true);
        languageSegmented.setOnPositionChangedListener(position -> {
            switch (position) {
                case 0:
                    // Each case first checks the active locale, so picking the language already in
                    // use changes nothing. Any other position matches no case.
                    if (LocaleUtil.getInstance().isEnglish()) {
                        ((AuthActivity) getActivity()).changeLanguage("ar");
                    }
                    break;
                case 1:
                    if (!LocaleUtil.getInstance().isEnglish()) {
                        ((AuthActivity) getActivity()).changeLanguage("en");
                    }
                    break;
            }
        });
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showSuccess(String message) {

    }

    //region: AuthContract

    @Override
    public void showErrorEmail(String message) {
        // An empty message hides the email error label; any other text is shown in it. A
        // NullPointerException, such as from a null message or an unbound label, is swallowed and
        // leaves the label as it was.
        try {
            if (message.isEmpty()) {
                emailAddressError.setVisibility(View.GONE);
            } else {
                emailAddressError.setText(message);
                emailAddressError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void showErrorFirstName(String message) {
        // Same rule for first name: empty hides the label, text shows it, and a
        // NullPointerException is ignored.
        try {
            if (message.isEmpty()) {
                firstNameError.setVisibility(View.GONE);
            } else {
                firstNameError.setText(message);
                firstNameError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void showErrorLastName(String message) {
        // Same empty-hides, text-shows rule, applied to the last-name error label.
        try {
            if (message.isEmpty()) {
                lastNameError.setVisibility(View.GONE);
            } else {
                lastNameError.setText(message);
                lastNameError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void showErrorPassword(String message) {
        // Same rule for the password error label.
        try {
            if (message.isEmpty()) {
                passwordError.setVisibility(View.GONE);
            } else {
                passwordError.setText(message);
                passwordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void showErrorRepeatPassword(String message) {
        // The repeat-password error is shown on the confirm-password label, using the same
        // empty-hides rule.
        try {
            if (message.isEmpty()) {
                confirmPasswordError.setVisibility(View.GONE);
            } else {
                confirmPasswordError.setText(message);
                confirmPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void showErrorPhoneNumber(String message) {
        // Same rule for the phone-number error label, which sits under the prefixed number field.
        try {
            if (message.isEmpty()) {
                phoneNumberError.setVisibility(View.GONE);
            } else {
                phoneNumberError.setText(message);
                phoneNumberError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * The arguments are passed unchanged to AuthActivity, which owns the screen switch.
     */
    @Override
    public void showCode(boolean guest, String customerId, String email, String password, String phoneNumber) {
        ((AuthActivity) getActivity()).showCode(guest, customerId, email, password, phoneNumber);
    }

    /**
     * Navigation to the main screen is likewise left to the hosting AuthActivity.
     */
    @Override
    public void showMain() {

        ((AuthActivity) getActivity()).showMain();
    }

    /**
     * Customer id, email and password are passed to the activity's phone-number step.
     */
    @Override
    public void showPhoneNumber(String customerId, String email, String password) {
        ((AuthActivity) getActivity()).showPhoneNumber(customerId, email, password);
    }

    //endregion
}
