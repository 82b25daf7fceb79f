/*
 * Confirmation screen shown after a phone number is verified. onCreate reads the same five
 * navigation flags that earlier screens pass along. The back button and the explore button both go
 * through onBackPressed, which uses those flags to choose where the user returns, marks that
 * intent with sign_in, and closes this screen. The VerificationContract callbacks that earlier
 * screens use are all no-ops here, and the presenter is only started on resume.
 */
package com.ixravel.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.masamisushi.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.font.FontHandler;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.util.CacheUtil;
import com.ixravel.verification.VerificationContract;
import com.ixravel.verification.VerificationPresenter;

import java.util.HashMap;

/**
 * Implements the verification view contract so it can share VerificationPresenter, though only
 * logEvent and the setup callbacks do anything.
 */
public class VerifiedActivity extends BaseActivity implements VerificationContract.View {
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.explore)
    public Button explore;

    public VerificationContract.Presenter verificationPresenter;
    /**
     * All default to false, so with no extras onBackPressed falls through to the MainActivity home
     * branch.
     */
    public boolean orderHistory = false, cart = false, orderType = false;
    public boolean favoriteHome = false, favoriteMenuItem = false;

    @Override
    public void logEvent(String eventName, HashMap<String, String> eventAttributes, String eventMetricName, double eventMetricValue) {
        logEventAttributesMetric(eventName, eventAttributes, eventMetricName, eventMetricValue);
    }

    /**
     * orderType takes priority and goes to OrderTypeActivity. Otherwise orderHistory beats
     * favoriteHome, which beats favoriteMenuItem. For example, orderType false, orderHistory false
     * and favoriteHome true open a fresh MainActivity intent with REORDER_TO_FRONT.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(VerifiedActivity.this, MainActivity.class);
        if (!orderType) {
            // This cart extra is kept only in the final else branch, because each earlier branch
            // replaces the intent with a new one.
            intent.putExtra("cart", cart);
            if (orderHistory) {
                intent = new Intent(VerifiedActivity.this, OrdersActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else if (favoriteHome) {
                intent = new Intent(VerifiedActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else if (favoriteMenuItem) {
                intent = new Intent(VerifiedActivity.this, MenuItemActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else {
                // With no flag set, MainActivity gets home=true and CLEAR_TOP, which removes the
                // verification screens stacked above it.
                intent.putExtra("home", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            intent = new Intent(VerifiedActivity.this, OrderTypeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        // Added after the branch choice, so whichever intent was chosen carries sign_in=true.
        intent.putExtra("sign_in", true);
        startActivity(intent);
        // Finishing means a back press on the destination does not reopen this confirmation
        // screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        ButterKnife.bind(this, getWindow().getDecorView());
        verificationPresenter = new VerificationPresenter(this);

        // Only the routing flags are read. The credentials passed to earlier screens are not
        // needed here.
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
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume even though this screen ignores every presenter result
        // callback.
        verificationPresenter.start();
    }

    @Override
    public void setPresenter(Object presenter) {
        verificationPresenter = (VerificationContract.Presenter) presenter;
    }

    @Override
    public void setupFonts() {
        message.setTypeface(FontHandler.instance.mediumFont);
    }

    @Override
    public void setupTranslations() {
        message.setText(CacheUtil.getInstance().getTranslations("verified"));
        explore.setText(CacheUtil.getInstance().getTranslations("explore_menu"));
    }

    @Override
    public void setupViews() {
        explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explore reuses the back routing, so both buttons lead to the same destination.
                onBackPressed();
            }
        });
    }

    /**
     * The result callbacks from here to the end are deliberate no-ops, because no request is made
     * from this screen.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void showErrorCode(String message) {

    }

    @Override
    public void showErrorPhoneNumber(String message) {

    }

    @Override
    public void showCode() {

    }

    @Override
    public void showVerified() {

    }
}
