/*
 * Screen where the user enters a phone number so a verification code can be sent to it. onCreate
 * reads navigation flags and customer credentials from the intent extras, and onResume calls start
 * on the VerificationPresenter. The setup callbacks fill in fonts, translated labels, listeners
 * and the prefilled number. Tapping verify shows a loading dialog and passes the customer id and a
 * normalized number to the presenter. The presenter answers through showErrorPhoneNumber or
 * showError, or through showCode, which passes every flag and credential on to CodeActivity.
 */
package com.ixravel.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.masamisushi.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.font.FontHandler;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.Util;
import com.ixravel.verification.VerificationContract;
import com.ixravel.verification.VerificationPresenter;

import java.util.HashMap;

/**
 * Acts as the view side of VerificationContract. showErrorCode and showVerified are left empty
 * because they belong to later steps of the flow.
 */
public class PhoneNumberActivity extends BaseActivity implements VerificationContract.View {
    @BindView(R.id.phone_number_error)
    public TextView phoneNumberError;
    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.enter)
    public TextView enter;
    @BindView(R.id.send)
    public TextView send;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.verify)
    public MaterialButton verify;

    /**
     * Created in onCreate and replaceable through setPresenter. It must be non-null by onResume,
     * because start is called on it there.
     */
    public VerificationContract.Presenter verificationPresenter;
    /**
     * These flags record where the verification flow was entered from. This screen never reads
     * them and only copies them into the CodeActivity intent.
     */
    public boolean orderHistory = false, cart = false, orderType = false;
    public boolean favoriteHome = false, favoriteMenuItem = false;
    /**
     * Each value stays an empty string when its extra is absent. The customerId is sent to the
     * presenter, and all four values are passed on to CodeActivity.
     */
    public String customerId = "", phoneNumberValue = "", email = "", password = "";

    @Override
    public void logEvent(String eventName, HashMap<String, String> eventAttributes, String eventMetricName, double eventMetricValue) {
        logEventAttributesMetric(eventName, eventAttributes, eventMetricName, eventMetricValue);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number);
        // Binding against the decor view must come after setContentView, or the required lookups
        // throw because the layout's views do not exist yet.
        ButterKnife.bind(this, getWindow().getDecorView());
        verificationPresenter = new VerificationPresenter(this);

        // Every key is read only if present, so a missing extra keeps its field's default rather
        // than becoming false or null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("order_history")) {
                orderHistory = extras.getBoolean("order_history");
            }
            if (extras.containsKey("cart")) {
                cart = extras.getBoolean("cart");
            }
            if (extras.containsKey("order_type")) {
                orderType = extras.getBoolean("order_type");
            }
            if (extras.containsKey("favorite_home")) {
                favoriteHome = extras.getBoolean("favorite_home");
            }
            if (extras.containsKey("favorite_menu_item")) {
                favoriteMenuItem = extras.getBoolean("favorite_menu_item");
            }
            if (extras.containsKey("customer_id")) {
                customerId = extras.getString("customer_id");
            }
            if (extras.containsKey("phone_number")) {
                phoneNumberValue = extras.getString("phone_number");
            }
            if (extras.containsKey("email")) {
                email = extras.getString("email");
            }
            if (extras.containsKey("password")) {
                password = extras.getString("password");
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one. The fields are
        // filled only in onCreate.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from CodeActivity, not only on the first start.
        verificationPresenter.start();
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if anything other than a
        // VerificationContract.Presenter is passed.
        verificationPresenter = (VerificationContract.Presenter) presenter;
    }

    @Override
    public void setupFonts() {
        phoneNumber.setTypeface(FontHandler.instance.regularFont);
    }

    @Override
    public void setupTranslations() {
        title.setText(CacheUtil.getInstance().getTranslations("phone_verification"));
        enter.setText(CacheUtil.getInstance().getTranslations("enter_phone_number_caps"));
        send.setText(CacheUtil.getInstance().getTranslations("send_code_to_number"));
        verify.setText(CacheUtil.getInstance().getTranslations("send_verification_code"));
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Clearing and then appending leaves the cursor after the prefilled number instead of at
        // its start.
        phoneNumber.setText("");
        phoneNumber.append(Util.localize(phoneNumberValue));
        TextWatcher phoneNumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detach while rewriting the text so the watcher does not fire on its own change
                phoneNumber.removeTextChangedListener(this);
                // Rewrites the whole field with Util.localize applied. The watcher is detached two
                // lines earlier so this setText does not call afterTextChanged again and loop.
                phoneNumber.setText(Util.localize(phoneNumber.getText().toString()));
                // Moves the cursor to the end after each rewrite, since setText would otherwise
                // reset its position.
                phoneNumber.setSelection(s.length());
                phoneNumber.addTextChangedListener(this);
            }
        };
        phoneNumber.addTextChangedListener(phoneNumberWatcher);

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog is opened before the request is sent. On this screen only a
                // non-empty phone number error calls dismissDialogs.
                showLoadingDialog();
                // The number is trimmed, then every '+' is removed before Util.toEnglish, so " +44
                // 7700 " becomes "44 7700" and inner spaces are kept.
                verificationPresenter.send(customerId, Util.toEnglish(phoneNumber.getText().toString().trim().replace("+", "")));
            }
        });
    }

    @Override
    public void showError(String message) {
        // General errors appear in an alert with an empty title rather than in the inline
        // phoneNumberError label.
        showAlertDialog("", message);
    }

    @Override
    public void showErrorCode(String message) {

    }

    @Override
    public void showErrorPhoneNumber(String message) {
        // An empty message hides the label. Only the non-empty branch shows the text and calls
        // dismissDialogs.
        if (message.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(message);
            phoneNumberError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showCode() {
        // Passes the same flags and credentials on, so CodeActivity can route the user back the
        // same way.
        Intent intent = new Intent(PhoneNumberActivity.this, CodeActivity.class);
        intent.putExtra("order_history", orderHistory);
        intent.putExtra("cart", cart);
        intent.putExtra("order_type", orderType);
        intent.putExtra("favorite_home", favoriteHome);
        intent.putExtra("favorite_menu_item", favoriteMenuItem);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        // Sends the trimmed text as shown in the field, still with '+' and localized digits,
        // unlike the normalized value given to the presenter.
        intent.putExtra("phone_number", phoneNumber.getText().toString().trim());
        startActivity(intent);
    }

    @Override
    public void showVerified() {

    }
}
