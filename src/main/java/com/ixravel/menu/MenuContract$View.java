package com.ixravel.menu;

import android.widget.ImageView;

import com.ixravel.base.BaseView;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * What the menu presenter tells a menu screen (MainActivity, MenuItemActivity) or a menu row
 * (MenuItemViewHolder). Each does nothing unless the view overrides it.
 */
public interface MenuContract$View extends BaseView {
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
