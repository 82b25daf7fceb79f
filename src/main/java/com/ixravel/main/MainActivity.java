package com.ixravel.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.masamisushi.android.R;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.branches.BranchesActivity;
import com.ixravel.constants.Values;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.util.AnimUtil;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;

/**
 * The home screen: the menu, the cart and the settings, one section at a time. Opened with the
 * extras home / menu / cart / settings it shows that section; a deep link that RouterActivity left
 * in Values is opened on resume.
 */
public class MainActivity extends BaseActivity {

    public TextView title;
    public MaterialButton tabMenu, tabCart, tabSettings;
    public View menuSection, cartSection, settingsSection;
    public MaterialButton orders, branches;
    public MaterialButton signIn;
    public MaterialButton account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        title = findViewById(R.id.title);
        tabMenu = findViewById(R.id.tab_menu);
        tabCart = findViewById(R.id.tab_cart);
        tabSettings = findViewById(R.id.tab_settings);
        menuSection = findViewById(R.id.menu_section);
        cartSection = findViewById(R.id.cart_section);
        settingsSection = findViewById(R.id.settings_section);
        account = findViewById(R.id.account);

        title.setText(CacheUtil.getInstance().getTranslations("menu", "Menu"));
        tabMenu.setText(CacheUtil.getInstance().getTranslations("menu", "Menu"));
        tabCart.setText(CacheUtil.getInstance().getTranslations("cart", "Cart"));
        tabSettings.setText(CacheUtil.getInstance().getTranslations("settings", "Settings"));
        tabMenu.setOnClickListener(v -> showSection(menuSection));
        tabCart.setOnClickListener(v -> showSection(cartSection));
        tabSettings.setOnClickListener(v -> showSection(settingsSection));
        orders = findViewById(R.id.orders);
        branches = findViewById(R.id.branches);
        orders.setText(CacheUtil.getInstance().getTranslations("orders", "Orders"));
        branches.setText(CacheUtil.getInstance().getTranslations("branches", "Branches"));
        orders.setOnClickListener(v -> startActivity(new Intent(this, OrdersActivity.class)));
        branches.setOnClickListener(v -> startActivity(new Intent(this, BranchesActivity.class)));
        signIn = findViewById(R.id.sign_in);
        signIn.setText(CacheUtil.getInstance().getTranslations("sign_in", "Sign in"));
        signIn.setOnClickListener(v -> startActivity(new Intent(this, AuthActivity.class)));
        account.setText(CacheUtil.getInstance().getTranslations("account", "Account"));
        account.setOnClickListener(v -> {
            startActivity(new Intent(this, AccountActivity.class));
            overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
        });

        showExtras(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showExtras(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        orders.setVisibility(AuthUtil.getInstance().isSignedIn() ? View.VISIBLE : View.GONE);
        signIn.setVisibility(AuthUtil.getInstance().isSignedIn() ? View.GONE : View.VISIBLE);
        // The account is there only for a signed-in customer.
        account.setVisibility(AuthUtil.getInstance().isSignedIn() ? View.VISIBLE : View.GONE);
        openDeepLink();
    }

    /** The section the extras name; the menu when they name none. */
    public void showExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null && extras.getBoolean("cart")) {
            showSection(cartSection);
        } else if (extras != null && extras.getBoolean("settings")) {
            showSection(settingsSection);
        } else {
            showSection(menuSection);
        }
    }

    public void showSection(View section) {
        menuSection.setVisibility(section == menuSection ? View.VISIBLE : View.GONE);
        cartSection.setVisibility(section == cartSection ? View.VISIBLE : View.GONE);
        settingsSection.setVisibility(section == settingsSection ? View.VISIBLE : View.GONE);
    }

    /** Opens what the link names and forgets it; kinds without a screen here stay on the menu. */
    public void openDeepLink() {
        String link = Values.sDeepLink, id = Values.sDeepLinkId;
        if (link == null) return;
        Values.sDeepLink = null;
        Values.sDeepLinkId = null;
        if (link.equals("cart")) showSection(cartSection);
        if (link.equals("order")) startActivity(new Intent(this, OrdersActivity.class).putExtra("order", id));
    }
}
