/*
 * Builds the item detail screen and acts as the presenter's view. onCreate makes the presenter,
 * whose start calls back into setupViews, then opens the item named by the extras. After that,
 * taps are forwarded to the presenter, which calls back into this class to redraw sizes, group
 * rows, quantity, total and the heart. The modifier group adapter reads its price flags from
 * showPrices, which showHideModifierItemPrice keeps up to date.
 */
package com.ixravel.menu.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.masamisushi.android.R;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.menu.MenuContract;
import com.ixravel.menu.MenuPresenter;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.LocaleUtil;
import com.ixravel.util.Util;

import java.util.HashMap;

/**
 * An item's details: sizes (one choice), modifier groups, quantity and total, add to cart and
 * favorite. Opened with the extra menu_item_id, and cart_position to edit that order line.
 */
public class MenuItemActivity extends BaseActivity implements MenuContract.View {

    public MenuContract.Presenter menuPresenter;
    public MaterialButton back, addToCart;
    public TextView title, name, price, quantity, total;
    public ImageButton favorite, minus, plus;
    public RecyclerView sizes, modifierGroups;
    /** Per modifier group position: whether its items show their price. */
    public final SparseBooleanArray showPrices = new SparseBooleanArray();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_item);
        // The constructor registers the presenter with this screen through setPresenter.
        menuPresenter = new MenuPresenter(this);
        // start runs setupViews, so every view field is set before showMenuItem binds anything.
        menuPresenter.start();
        Bundle extras = getIntent().getExtras();
        // A missing cart_position defaults to -1, so a new order line is added rather than one
        // being replaced.
        menuPresenter.showMenuItem(extras.getString("menu_item_id"), extras.getInt("cart_position", -1));
    }

    /** Back from signing in: the heart tapped before is the customer's favorite. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying sign_in true adds the kept favorite.
        if (intent.getBooleanExtra("sign_in", false)) menuPresenter.addKeptFavorite(true);
    }

    @Override
    public void setupViews() {
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        name = findViewById(R.id.item_name);
        price = findViewById(R.id.item_price);
        quantity = findViewById(R.id.item_quantity);
        total = findViewById(R.id.total);
        addToCart = findViewById(R.id.add_to_cart);
        favorite = findViewById(R.id.favorite);
        minus = findViewById(R.id.item_minus);
        plus = findViewById(R.id.item_plus);
        sizes = findViewById(R.id.sizes);
        modifierGroups = findViewById(R.id.modifier_groups);
        sizes.setLayoutManager(new LinearLayoutManager(this));
        modifierGroups.setLayoutManager(new LinearLayoutManager(this));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> finish());
        minus.setOnClickListener(view -> menuPresenter.changeQuantity(false));
        plus.setOnClickListener(view -> menuPresenter.changeQuantity(true));
        // The loading dialog shown here is dismissed in addCartItem.
        addToCart.setOnClickListener(view -> {
            showLoadingDialog();
            menuPresenter.addCartMenuItem();
        });
        favorite.setOnClickListener(view -> {
            // When signed in, the dialog is dismissed by setFavorite once the favorite call
            // succeeds.
            if (AuthUtil.instance.isSignedIn()) {
                showLoadingDialog();
                menuPresenter.addRemoveFavorite(true);
            } else {
                // When signed out, the category and item are kept in CacheUtil so addKeptFavorite
                // can act on them after signing in.
                CacheUtil.getInstance().setFavoriteMenuCategory(menuPresenter.getMenuCategory());
                CacheUtil.getInstance().setFavoriteMenuItem(menuPresenter.getMenuItem());
                startActivity(new Intent(this, AuthActivity.class).putExtra("favorite_menu_item", true));
            }
        });
    }

    @Override
    public void setupTranslations() {
        // Unlike the other keys, this one has an explicit "Back" fallback.
        back.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        addToCart.setText(CacheUtil.getInstance().getTranslations("add_to_cart"));
    }

    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {
        String language = LocaleUtil.getInstance().getLanguage();
        title.setText(menuCategory.getName(language));
        name.setText(menuItem.getName(language));
        price.setText(Util.getFormattedAmount(menuItem.getPrice()) + " " + currency());
        // The size list is hidden when the item has no sizes, although its adapter is still set.
        sizes.setVisibility(menuItem.getSizes().isEmpty() ? View.GONE : View.VISIBLE);
        sizes.setAdapter(new RecyclerView.Adapter<SizeViewHolder>() {
            @Override
            public int getItemCount() {
                return menuItem.getSizes().size();
            }

            @Override
            public SizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SizeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_size, parent, false));
            }

            @Override
            public void onBindViewHolder(SizeViewHolder holder, int position) {
                MenuItem.Size size = menuItem.getSizes().get(position);
                // The tick is decided by comparing ids with the item's current size, so rebinding
                // after selectSize moves it.
                holder.setSize(position, size, size.getId().equals(menuItem.getSize().getId()), menuPresenter);
            }
        });
        modifierGroups.setAdapter(new RecyclerView.Adapter<ModifierGroupViewHolder>() {
            @Override
            public int getItemCount() {
                return menuItem.getModifierGroups().size();
            }

            @Override
            public ModifierGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ModifierGroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modifier_group, parent, false));
            }

            @Override
            public void onBindViewHolder(ModifierGroupViewHolder holder, int position) {
                ModifierGroup group = menuItem.getModifierGroups().get(position);
                // Before a group has been touched, its price flag is computed with the same rule
                // as the presenter's showModifierGroup (selected count at least the free count).
                // After that, the stored value is used.
                holder.setModifierGroup(position, group, showPrices.get(position, group.getSelectedCount() >= group.getFree()), menuPresenter);
            }
        });
    }

    /** Signed out the heart stays unselected. */
    @Override
    public void setFavorite(MenuItem menuItem) {
        dismissLoadingDialog();
        // The heart is shown as selected only when signed in and the item's id is in the cached
        // favorites.
        boolean selected = AuthUtil.instance.isSignedIn() && CacheUtil.getInstance().getFavorites().contains(menuItem.getId());
        favorite.setImageResource(selected ? R.drawable.favorite_selected : R.drawable.favorite_unselected);
    }

    @Override
    public void selectSize() {
        // Every size row is rebound, so the tick is cleared from the old size and set on the new
        // one.
        sizes.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showHideModifierItemPrice(boolean show, int position) {
        showPrices.put(position, show);
        // Only this group's row is rebound. Its new inner adapter picks up the stored flag.
        modifierGroups.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void setMenuItemQuantity(int quantity) {
        this.quantity.setText(Util.localize(String.valueOf(quantity)));
    }

    @Override
    public void setMenuItemTotalPrice(double price) {
        // The label combines the translated "total", the formatted amount and the currency.
        total.setText(CacheUtil.getInstance().getTranslations("total") + " " + Util.getFormattedAmount(price) + " " + currency());
    }

    @Override
    public void addCartItem(MenuItem menuItem) {
        dismissLoadingDialog();
        // The passed line is not used. Adding closes the screen.
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        // The alert is shown with an empty title.
        showAlertDialog("", message);
    }

    @Override
    public void logEvent(String eventType, HashMap<String, String> value, String eventMetricName, double price) {
        logEventAttributesMetric(eventType, value, eventMetricName, price);
    }

    private String currency() {
        // The concept's currency symbol, lowercased, is used as a translation key.
        return CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencySymbol().toLowerCase());
    }
}
