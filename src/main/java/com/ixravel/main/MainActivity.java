/*
 * Builds three sections in one layout and switches between them by visibility, acting as view for
 * both a MenuPresenter and a CartPresenter it creates. The menu presenter fills the category tabs
 * and item list; the cart presenter reads the cached order and is restarted on each resume and
 * after an item is added. onResume also sets the buttons that depend on signing in, labels the
 * order-type button and consumes any pending deep link, so both presenters must exist before it
 * runs.
 */
package com.ixravel.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.masamisushi.android.R;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.branches.BranchesActivity;
import com.ixravel.cart.CartContract;
import com.ixravel.cart.CartMenuItemsRecyclerViewAdapter;
import com.ixravel.cart.CartPresenter;
import com.ixravel.cart.CartSchedFragment;
import com.ixravel.constants.Values;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.menu.MenuContract;
import com.ixravel.menu.MenuItemsRecyclerViewAdapter;
import com.ixravel.menu.MenuPresenter;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.splash.SplashActivity;
import com.ixravel.util.AnimUtil;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.LocaleUtil;
import com.ixravel.util.Util;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * The home screen: the menu, the cart and the settings, one section at a time. Opened with the
 * extras home / menu / cart / settings it shows that section, with sign_in it reloads the menu for
 * the customer; a deep link that RouterActivity left in Values is opened on resume.
 */
public class MainActivity extends BaseActivity implements MenuContract.View, CartContract.View {

    public TextView title;
    public MaterialButton tabMenu, tabCart, tabSettings;
    public View menuSection, cartSection, settingsSection;
    public MaterialButton account, signIn, orders, branches;
    public LinearLayout menuCategories;
    public RecyclerView menuItems;
    public MenuPresenter menuPresenter;
    public TextView cartEmpty, cartTotal;
    public RecyclerView cartItems;
    public MaterialButton orderType, schedule, checkout;
    public CartPresenter cartPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning right after finish matters: finishing in onCreate skips onResume, and the code
        // below needs a loaded concept, whose currency symbol the cart total reads.
        if (CacheUtil.getInstance().getConcept() == null) {
            // Opened by a link before anything was loaded: the splash loads, then opens this screen again.
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        title = findViewById(R.id.title);
        tabMenu = findViewById(R.id.tab_menu);
        tabCart = findViewById(R.id.tab_cart);
        tabSettings = findViewById(R.id.tab_settings);
        menuSection = findViewById(R.id.menu_section);
        cartSection = findViewById(R.id.cart_section);
        settingsSection = findViewById(R.id.settings_section);
        menuCategories = findViewById(R.id.menu_categories);
        menuItems = findViewById(R.id.menu_items);

        title.setText(CacheUtil.getInstance().getTranslations("menu", "Menu"));
        tabMenu.setText(CacheUtil.getInstance().getTranslations("menu", "Menu"));
        tabCart.setText(CacheUtil.getInstance().getTranslations("cart", "Cart"));
        tabSettings.setText(CacheUtil.getInstance().getTranslations("settings", "Settings"));
        tabMenu.setOnClickListener(v -> showSection(menuSection));
        tabCart.setOnClickListener(v -> showSection(cartSection));
        tabSettings.setOnClickListener(v -> showSection(settingsSection));
        account = findViewById(R.id.account);
        signIn = findViewById(R.id.sign_in);
        orders = findViewById(R.id.orders);
        branches = findViewById(R.id.branches);
        signIn.setText(CacheUtil.getInstance().getTranslations("sign_in", "Sign in"));
        orders.setText(CacheUtil.getInstance().getTranslations("orders", "Orders"));
        branches.setText(CacheUtil.getInstance().getTranslations("branches", "Branches"));
        signIn.setOnClickListener(v -> startActivity(new Intent(this, AuthActivity.class)));
        orders.setOnClickListener(v -> startActivity(new Intent(this, OrdersActivity.class)));
        branches.setOnClickListener(v -> startActivity(new Intent(this, BranchesActivity.class)));
        account.setText(CacheUtil.getInstance().getTranslations("account", "Account"));
        account.setOnClickListener(v -> {
            startActivity(new Intent(this, AccountActivity.class));
            overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
        });

        // The adapter is attached before start so anything the presenter reports has a list to
        // refresh.
        menuPresenter = new MenuPresenter(this);
        menuItems.setLayoutManager(new LinearLayoutManager(this));
        menuItems.setAdapter(new MenuItemsRecyclerViewAdapter(this, menuPresenter));
        menuPresenter.start();

        cartEmpty = findViewById(R.id.cart_empty);
        cartTotal = findViewById(R.id.cart_total);
        cartItems = findViewById(R.id.cart_items);
        orderType = findViewById(R.id.order_type);
        schedule = findViewById(R.id.schedule);
        checkout = findViewById(R.id.checkout);
        cartEmpty.setText(CacheUtil.getInstance().getTranslations("cart_empty"));
        schedule.setText(CacheUtil.getInstance().getTranslations("schedule_order"));
        checkout.setText(CacheUtil.getInstance().getTranslations("checkout"));
        // The cart presenter is set up here but first started in onResume, which fills the total.
        cartPresenter = new CartPresenter(this);
        cartItems.setLayoutManager(new LinearLayoutManager(this));
        cartItems.setAdapter(new CartMenuItemsRecyclerViewAdapter(this, cartPresenter));
        orderType.setOnClickListener(v -> startActivity(new Intent(this, OrderTypeActivity.class)));
        // commitNow places the picker in the cart_sched container at once, replacing any picker
        // already there, so repeated taps keep a single one.
        schedule.setOnClickListener(v -> getSupportFragmentManager().beginTransaction().replace(R.id.cart_sched, new CartSchedFragment()).commitNow());
        // Checkout validates an unscheduled order; the scheduled path goes through
        // CartSchedFragment and scheduleOrder.
        checkout.setOnClickListener(v -> cartPresenter.validateOrder(false, null));

        // Extras pick the first section; a pending deep link handled in onResume can then change
        // it.
        showExtras(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning this newer intent for later reads.
        setIntent(intent);
        showExtras(intent);
        // Back from signing in: the menu again, with the customer's favorites and the heart tapped before.
        if (intent.getBooleanExtra("sign_in", false)) {
            menuPresenter.start();
            menuPresenter.addKeptFavorite(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account and the orders are there only for a signed-in customer, signing in only for a guest.
        account.setVisibility(AuthUtil.getInstance().isSignedIn() ? View.VISIBLE : View.GONE);
        orders.setVisibility(AuthUtil.getInstance().isSignedIn() ? View.VISIBLE : View.GONE);
        signIn.setVisibility(AuthUtil.getInstance().isSignedIn() ? View.GONE : View.VISIBLE);
        cartPresenter.start();
        // With no order type chosen the button shows the order_type prompt; otherwise the type's
        // lower-case name is the translation key, so a type named DELIVERY looks up "delivery".
        String type = CacheUtil.getInstance().getOrderType() == null ? "order_type" : CacheUtil.getInstance().getOrderType().name().toLowerCase();
        orderType.setText(CacheUtil.getInstance().getTranslations(type));
        // Last, so a link's section choice overrides the one set by the extras.
        openDeepLink();
    }

    /** The section the extras name; the menu when they name none. */
    public void showExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        // cart wins over settings when both are true; missing extras, or neither flag true, show
        // the menu, which is why home and menu need no check of their own.
        if (extras != null && extras.getBoolean("cart")) {
            showSection(cartSection);
        } else if (extras != null && extras.getBoolean("settings")) {
            showSection(settingsSection);
        } else {
            showSection(menuSection);
        }
    }

    /**
     * Exactly one of the three sections is visible afterwards; passing any other view hides all
     * three.
     */
    public void showSection(View section) {
        menuSection.setVisibility(section == menuSection ? View.VISIBLE : View.GONE);
        cartSection.setVisibility(section == cartSection ? View.VISIBLE : View.GONE);
        settingsSection.setVisibility(section == settingsSection ? View.VISIBLE : View.GONE);
    }

    /** Opens what the link names and forgets it; kinds without a screen here stay on the menu. */
    public void openDeepLink() {
        // Both statics are read and cleared before acting, so the link is handled once even when
        // onResume runs again after the started screen returns here.
        String link = Values.sDeepLink, id = Values.sDeepLinkId;
        if (link == null) return;
        Values.sDeepLink = null;
        Values.sDeepLinkId = null;
        // The checks are not chained with else, but a link equals at most one of these values, so
        // at most one of them acts.
        if (link.equals("cart")) showSection(cartSection);
        // OrdersActivity opens the ratings sheet of the order with this id once its list loads.
        if (link.equals("order")) startActivity(new Intent(this, OrdersActivity.class).putExtra("order", id));
        if (link.equals("items")) menuPresenter.selectMenuItem(id);
        if (link.equals("categories")) {
            showSection(menuSection);
            menuPresenter.selectMenuCategory(id);
        }
    }

    /** One tab per category; the first is shown. */
    @Override
    public void showMenuCategories(boolean tabHasSubCat, LinkedList<MenuCategory> categories) {
        // Tabs are rebuilt from scratch, so each tab's child index equals its category's list
        // index, which selectMenuCategory uses to pick the tab to highlight.
        menuCategories.removeAllViews();
        for (MenuCategory category : categories) {
            MaterialButton tab = new MaterialButton(this);
            tab.setText(category.getName(LocaleUtil.getInstance().getLanguage()));
            tab.setOnClickListener(v -> menuPresenter.selectMenuCategory(category.getId()));
            menuCategories.addView(tab);
        }
        // An empty category list leaves no tabs and selects nothing.
        if (!categories.isEmpty()) menuPresenter.selectMenuCategory(categories.getFirst().getId());
    }

    /** The shown category's tab is opaque, the others faded. */
    @Override
    public void selectMenuCategory(int position, MenuCategory menuCategory) {
        // With three tabs and position 1 the alphas become 0.5, 1 and 0.5.
        for (int i = 0; i < menuCategories.getChildCount(); i++) menuCategories.getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        menuItems.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showMenuItem(String menuCategoryId, String menuItemId) {
        startActivity(new Intent(this, MenuItemActivity.class).putExtra("menu_item_id", menuItemId));
    }

    @Override
    public void setFavorite(MenuItem menuItem) {
        // The heart changed, so the list redraws once the loading dialog is closed.
        dismissLoadingDialog();
        menuItems.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void addCartItem(MenuItem menuItem) {
        dismissLoadingDialog();
        // Restarting the cart presenter recomputes the total from the cache so the cart section
        // shows the new line.
        cartPresenter.start();
    }

    /** The lines and total, or the empty state. */
    @Override
    public void showMenuItems(double totalPrice) {
        // Emptiness is read from the cache rather than from totalPrice, so lines priced at 0 still
        // count as a cart.
        boolean empty = CacheUtil.getInstance().getOrderMenuItems().isEmpty();
        cartEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        cartTotal.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The total text is set even while it is hidden.
        cartTotal.setText(CacheUtil.getInstance().getTranslations("total") + " " + Util.getFormattedAmount(totalPrice) + " "
                + CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencySymbol().toLowerCase()));
        cartItems.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showOrderValidated(boolean scheduled, String scheduleTime) {
        // A scheduled order appends a space and the localized time, such as " 18:30", after the
        // translated message; an unscheduled one shows the message alone.
        showAlertDialog("", CacheUtil.getInstance().getTranslations("order_validated") + (scheduled ? " " + Util.localize(scheduleTime) : ""));
    }

    @Override
    public void showError(String message) {
        showAlertDialog("", message);
    }

    @Override
    public void logEvent(String eventType, HashMap<String, String> value, String eventMetricName, double price) {
        // Menu events go to the base activity's metric logging.
        logEventAttributesMetric(eventType, value, eventMetricName, price);
    }
}
