/*
 * Binds one menu item into a RecyclerView row and turns the row's taps into presenter calls. The
 * constructor binds the views through ButterKnife, then applies fonts and the add-button label.
 * setMenuItem later fills the price, currency, name, calories, image and favorite icon, and
 * replaces every click listener. Most handlers first store the row's category and item on the
 * shared MenuContract.Presenter with setMenuCategory and setMenuItem, so the presenter works on
 * whichever row was tapped last. Favorite state comes from CacheUtil's cached favorites and
 * AuthUtil's signed-in flag.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.masamisushi.android.R;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.font.FontHandler;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.MenuContract;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.LocaleUtil;
import com.ixravel.util.Util;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Row view for one menu item. Of the MenuContract.View methods it acts only in setFavorite,
 * setMenuItem, setupFonts and setupTranslations; every other override is a no-op.
 */
public class MenuItemViewHolder extends RecyclerView.ViewHolder implements MenuContract.View {

    /**
     * The bound views are public because MenuItemViewHolder_ViewBinding assigns them directly from
     * outside the class.
     */
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.shimmer)
    public ShimmerFrameLayout shimmer;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.currency)
    public TextView currency;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.calories)
    public TextView calories;
    @BindView(R.id.add)
    public TextView add;
    @BindView(R.id.favorite)
    public ImageButton favorite;

    /**
     * Used for Glide and for starting AuthActivity; the favorite click handler casts it to
     * MainActivity, so it must be one.
     */
    public Context context;
    public MenuContract.Presenter menuPresenter;

    /**
     * ButterKnife.bind must run before setupFonts and setupTranslations, because both write to
     * bound views that are still null until binding.
     */
    public MenuItemViewHolder(Context context, MenuContract.Presenter menuPresenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.menuPresenter = menuPresenter;
        setupFonts();
        setupTranslations();
    }

    @Override
    public void showStoreOpen(boolean value, String message) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setFavorite(MenuItem menuItem) {
        // The filled icon needs both conditions, so a signed-out user always sees the unselected
        // icon, even if the cached favorites hold this item's id.
        if (AuthUtil.instance.isSignedIn() && CacheUtil.getInstance().getFavorites().contains(menuItem.getId())) {
            favorite.setImageResource(R.drawable.favorite_selected);
        } else {
            favorite.setImageResource(R.drawable.favorite_unselected);
        }
    }

    /**
     * Listeners are replaced on every call, so when a row is recycled its handlers capture the
     * category and item it now shows.
     */
    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {
        // The whole row and the image both forward the same category and item to selectMenuItem.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPresenter.selectMenuItem(menuCategory, menuItem);
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPresenter.selectMenuItem(menuCategory, menuItem);
            }
        });

        String imagePath = menuItem.getAttributes().getImage();

        // The null check comes first so equalsIgnoreCase is never called on null. The literal
        // "null" in any case, an empty path, or one already naming default-image.png all fall back
        // to a fixed default image URL, which is loaded as it is without resizing.
        if (imagePath == null || imagePath.equalsIgnoreCase("null") || imagePath.isEmpty() || imagePath.toLowerCase().contains("default-image.png")) {
            imagePath = "https://cdn.menu-platform.example/system/default-image.png";
        } else {
            // Real images are requested at 450x450 through Util.getCloudflareUrl.
            int width = 450;
            int height = 450;
            imagePath = Util.getCloudflareUrl(width, height, imagePath);
        }
        // Caches in both memory and disk and center-crops into the square image view.
        RequestBuilder requestBuilder = Glide
                .with(context)
                .load(imagePath)
                .skipMemoryCache(false) // set true if don't want to cache
                .diskCacheStrategy(DiskCacheStrategy.ALL) // set NONE if don't want to cache
                .apply(RequestOptions.centerCropTransform());

        // Both callbacks hide the shimmer view and return false, so Glide still delivers the
        // result or error to the target. On failure the image becomes INVISIBLE, not GONE, so the
        // row keeps its layout space.
        requestBuilder.listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                shimmer.setVisibility(View.GONE);
                image.setVisibility(View.INVISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                shimmer.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                return false;
            }
        });

        // The listener must be attached before into() starts the request, or it would not observe
        // this load.
        requestBuilder.into(image);
        price.setText(Util.getFormattedAmount(menuItem.getPrice()));
        // The cached concept's currency symbol is lowercased and used as a translation key, for
        // example a symbol "AED" is looked up as "aed".
        currency.setText(CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencySymbol().toLowerCase()));
        name.setText(menuItem.getName(LocaleUtil.getInstance().getLanguage()));
        String cal = menuItem.getCalories();
        int calCount = menuItem.getCalorieCount();
        // The calories string wins when usable: null, empty, or a trimmed "null" or "0" is
        // skipped. Then a non-zero calorie count is used, and otherwise the view is hidden but
        // keeps its space. Example: cal "0" with a count of 120 shows the translated label
        // followed by " 120".
        if (cal != null && !cal.isEmpty() && !cal.trim().equals("null") && !cal.trim().equals("0")) {
            // show calories
            calories.setText(CacheUtil.getInstance().getTranslations("calories") + " " + cal);
            calories.setVisibility(View.VISIBLE);
        } else if (calCount != 0) {
            calories.setText(CacheUtil.getInstance().getTranslations("calories") + " " + calCount);
            calories.setVisibility(View.VISIBLE);
        } else {
            calories.setVisibility(View.INVISIBLE);
        }

        // The button is shown only when signed in; setFavorite then picks its icon from the cache.
        favorite.setVisibility(AuthUtil.instance.isSignedIn() ? View.VISIBLE : View.INVISIBLE);
        setFavorite(menuItem);
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // addRemoveFavorite receives only a flag, so the item it acts on has to be stored
                // on the presenter first.
                menuPresenter.setMenuCategory(menuCategory);
                menuPresenter.setMenuItem(menuItem);

                if (AuthUtil.instance.isSignedIn()) {
                    ((MainActivity) context).showLoadingDialog();
                    menuPresenter.addRemoveFavorite(false);
                } else {
                    // When signed out, the pending category and item are cached as the favorite
                    // target, and AuthActivity is started with the "favorite_home" extra set to
                    // true.
                    CacheUtil.getInstance().setFavoriteMenuCategory(menuPresenter.getMenuCategory());
                    CacheUtil.getInstance().setFavoriteMenuItem(menuPresenter.getMenuItem());
                    Intent i = new Intent(context, AuthActivity.class);
                    i.putExtra("favorite_home", true);
                    context.startActivity(i);
                }
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) itemView.getContext()).showLoadingDialog();
                menuPresenter.setMenuCategory(menuCategory);
                menuPresenter.setMenuItem(menuItem);
                // addCartMenuItem takes no arguments and uses the category and item stored just
                // above.
                menuPresenter.addCartMenuItem();
            }
        });
    }

    @Override
    public void updateCartItem() {

    }

    @Override
    public void addCartItem(MenuItem menuItem, ImageView animatedImage) {

    }

    @Override
    public void addCartItem(MenuItem menuItem) {

    }

    @Override
    public void showMenuItem(String menuCategoryId, String menuItemId) {

    }

    @Override
    public void selectSize() {

    }

    @Override
    public void showHideModifierItemPrice(boolean show, int position) {

    }

    @Override
    public void setMenuItemQuantity(int quantity) {

    }

    @Override
    public void setMenuItemTotalPrice(double price) {

    }

    @Override
    public void showBestSellers(LinkedList<MenuItem> menuItems) {

    }

    @Override
    public void showFavorites(LinkedList<Favorite> menuItems) {

    }

    @Override
    public void showLatestOffers(List<Campaign> campaigns) {

    }

    @Override
    public void showRecentOrders(LinkedList<MenuItem> menuItems) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showAddress(String address) {

    }

    @Override
    public void showMenuCategories(boolean tabHasSubCat, LinkedList<MenuCategory> menuCategories) {

    }

    @Override
    public void showSearchedMenuItems(LinkedList<MenuItem> searchedItems) {

    }

    @Override
    public void hideSearchedMenuItems(MenuCategory menuCategory) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void logEvent(String eventType, HashMap<String, String> value, String eventMetricName, double price) {

    }

    @Override
    public void selectMenuCategory(int position, MenuCategory menuCategory) {

    }

    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {
        // Runs from the constructor, so each row takes whatever typefaces FontHandler.instance
        // holds when the row is created.
        price.setTypeface(FontHandler.instance.semiboldFont);
        currency.setTypeface(FontHandler.instance.mediumFont);
        name.setTypeface(FontHandler.instance.semiboldFont);
        calories.setTypeface(FontHandler.instance.semiboldFont);
        add.setTypeface(FontHandler.instance.mediumFont);
    }

    @Override
    public void setupTranslations() {
        // Read once at construction; setMenuItem never resets it, so a recycled row keeps the
        // label it was created with.
        add.setText(CacheUtil.getInstance().getTranslations("add_to_cart"));
    }
}
