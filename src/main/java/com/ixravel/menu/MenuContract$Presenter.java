package com.ixravel.menu;

import com.ixravel.base.BasePresenter;
import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * The menu's logic: the categories and their items, the item being configured (size, modifier
 * groups' rules, quantity), favorites and adding to the order.
 */
public interface MenuContract$Presenter extends BasePresenter, ModifierItemViewHolder.OnAction {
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
