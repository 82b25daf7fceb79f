package com.ixravel.menu;

import android.widget.ImageView;

import com.ixravel.base.BasePresenter;
import com.ixravel.base.BaseView;
import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public interface MenuContract {

    /**
     * What the menu presenter tells a menu screen (MainActivity, MenuItemActivity) or a menu row
     * (MenuItemViewHolder). Each does nothing unless the view overrides it.
     */
    interface View extends BaseView {
        default void setPresenter(Object presenter) { }
        default void setupViews() { }
        default void setupTranslations() { }
        default void setupFonts() { }
        default void showStoreOpen(boolean value, String message) { }
        /** The item's heart as it now is; ends the loading dialog. */
        default void setFavorite(MenuItem menuItem) { }
        /** The item (a configurable copy on the item screen) to show. */
        default void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) { }
        default void updateCartItem() { }
        default void addCartItem(MenuItem menuItem, ImageView animatedImage) { }
        /** menuItem went into the order; ends the loading dialog. */
        default void addCartItem(MenuItem menuItem) { }
        /** Opens the item's details. */
        default void showMenuItem(String menuCategoryId, String menuItemId) { }
        /** The size picked changed. */
        default void selectSize() { }
        /** The modifier group at position changed; show: whether its items show their price. */
        default void showHideModifierItemPrice(boolean show, int position) { }
        default void setMenuItemQuantity(int quantity) { }
        default void setMenuItemTotalPrice(double price) { }
        default void showBestSellers(LinkedList<MenuItem> menuItems) { }
        default void showFavorites(LinkedList<Favorite> menuItems) { }
        default void showLatestOffers(List<Campaign> campaigns) { }
        default void showRecentOrders(LinkedList<MenuItem> menuItems) { }
        default void showStore(Store store) { }
        default void showAddress(String address) { }
        default void showMenuCategories(boolean tabHasSubCat, LinkedList<MenuCategory> menuCategories) { }
        default void showSearchedMenuItems(LinkedList<MenuItem> searchedItems) { }
        default void hideSearchedMenuItems(MenuCategory menuCategory) { }
        default void setCartExpiry() { }
        default void logEvent(String eventType, HashMap<String, String> value, String eventMetricName, double price) { }
        /** Shows the items of the category at position. */
        default void selectMenuCategory(int position, MenuCategory menuCategory) { }
        default void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) { }
        default void showMessage(String message) { }
        default void showError(String message) { }
    }

    /**
     * The menu's logic: the categories and their items, the item being configured (size, modifier
     * groups' rules, quantity), favorites and adding to the order.
     */
    interface Presenter extends BasePresenter, ModifierItemViewHolder.OnAction {
        void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem);

        void setMenuCategory(MenuCategory menuCategory);

        void setMenuItem(MenuItem menuItem);

        MenuCategory getMenuCategory();

        MenuItem getMenuItem();

        /** Toggles the held item in the signed-in customer's favorites. */
        void addRemoveFavorite(boolean menuItemScreen);

        void addKeptFavorite(boolean menuItemScreen);

        /** Puts the held item into the order (in place of the line it was opened from, if any). */
        void addCartMenuItem();

        /** Shows the category of that id. */
        void selectMenuCategory(String menuCategoryId);

        /** Opens the item of that id, in whatever category holds it. */
        void selectMenuItem(String menuItemId);

        int getMenuItemsCount();

        void onBindMenuItemViewAtPosition(int position, MenuItemViewHolder holder);

        /** Holds a configurable copy of the item, or of the order line at cartPosition (>= 0). */
        void showMenuItem(String menuItemId, int cartPosition);

        void selectSize(int position);

        void changeQuantity(boolean plus);
    }
}
