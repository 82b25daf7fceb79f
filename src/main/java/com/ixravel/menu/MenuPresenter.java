/*
 * Holds the menu screens' state and the rules for editing one item. start asks the view to set
 * itself up, then fills menuCategories and the cached favorites from API responses through
 * Listener. The lookups by id (selectMenuCategory, selectMenuItem, showMenuItem) search that list,
 * so they find nothing until the menu response has been parsed. menuCategory, menuItem and
 * cartPosition are the shared state: size, quantity and modifier calls change menuItem and push a
 * new total to the view, and addCartMenuItem writes it into the cached order.
 */
package com.ixravel.menu;

import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloMenu;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.Util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedList;

public class MenuPresenter implements MenuContract.Presenter {

    public final MenuContract.View view;
    /**
     * Filled only by the getMenu callback in start, which clears it first so a repeated start does
     * not add the categories twice.
     */
    public final LinkedList<MenuCategory> menuCategories = new LinkedList<>();
    public MenuCategory menuCategory;
    public MenuItem menuItem;
    /** The order line the held item replaces; -1 for a new line. */
    public int cartPosition = -1;

    public MenuPresenter(MenuContract.View view) {
        this.view = view;
        // Registers this presenter with the view during construction, before start is called.
        view.setPresenter(this);
    }

    /** Sets the view up, loads the menu and, signed in, the customer's favorites. */
    @Override
    public void start() {
        // setupViews runs first because the translation and font steps set text on the views it
        // finds.
        view.setupViews();
        view.setupTranslations();
        view.setupFonts();
        SoloMenu.getInstance().getMenu(new Listener() {
            @Override
            public void onData(JSONArray data) {
                menuCategories.clear();
                for (int i = 0; i < data.length(); i++) menuCategories.add(MenuCategory.parseMenuCategory(data.optJSONObject(i)));
                view.showMenuCategories(false, menuCategories);
            }
        });
        // Favorites are requested only when signed in. Each response replaces the whole cached set
        // with the returned menu item ids.
        if (AuthUtil.instance.isSignedIn()) SoloMenu.getInstance().getFavorites(new Listener() {
            @Override
            public void onData(JSONArray data) {
                CacheUtil.getInstance().getFavorites().clear();
                for (int i = 0; i < data.length(); i++) CacheUtil.getInstance().getFavorites().add(Favorite.parseFavorite(data.optJSONObject(i)).getMenuItemId());
            }
        });
    }

    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {
        view.showMenuItem(menuCategory.getId(), menuItem.getId());
    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory) {
        this.menuCategory = menuCategory;
    }

    @Override
    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public MenuCategory getMenuCategory() {
        return menuCategory;
    }

    @Override
    public MenuItem getMenuItem() {
        return menuItem;
    }

    @Override
    public void addRemoveFavorite(boolean menuItemScreen) {
        // Whether to add or remove is decided now, from the cache. The cache changes only in the
        // success callback, so after a failed call it still holds the old state and the error
        // reaches the view through Listener.onError.
        String id = menuItem.getId();
        boolean remove = CacheUtil.getInstance().getFavorites().contains(id);
        Listener listener = new Listener() {
            @Override
            public void onData(JSONArray data) {
                if (remove) CacheUtil.getInstance().getFavorites().remove(id);
                else CacheUtil.getInstance().getFavorites().add(id);
                HashMap<String, String> attributes = new HashMap<>();
                attributes.put("screen", menuItemScreen ? "menu_item" : "home");
                // The price logged and the heart refreshed come from whatever menuItem holds when
                // the response arrives, while the id was captured at the tap.
                view.logEvent(remove ? "remove_from_favorites" : "add_to_favorites", attributes, "price", menuItem.getPrice());
                view.setFavorite(menuItem);
            }
        };
        if (remove) SoloMenu.getInstance().removeFavorite(id, listener);
        else SoloMenu.getInstance().addFavorite(id, listener);
    }

    /** Signed in after tapping a heart signed out: the kept item becomes a favorite and is forgotten. */
    @Override
    public void addKeptFavorite(boolean menuItemScreen) {
        MenuItem kept = CacheUtil.getInstance().getFavoriteMenuItem();
        // The kept item is cleared before anything else, so it is used at most once.
        CacheUtil.getInstance().setFavoriteMenuItem(null);
        // If the item is already a favorite, calling addRemoveFavorite would remove it, so the
        // method returns early instead.
        if (kept == null || CacheUtil.getInstance().getFavorites().contains(kept.getId())) return;
        menuCategory = CacheUtil.getInstance().getFavoriteMenuCategory();
        menuItem = kept;
        addRemoveFavorite(menuItemScreen);
    }

    @Override
    public void addCartMenuItem() {
        // Stores the object copy() returns rather than the held menuItem. The same object is then
        // handed to view.addCartItem.
        MenuItem line = menuItem.copy();
        if (cartPosition >= 0) CacheUtil.getInstance().getOrderMenuItems().set(cartPosition, line);
        else CacheUtil.getInstance().getOrderMenuItems().add(line);
        view.addCartItem(line);
    }

    @Override
    public void selectMenuCategory(String menuCategoryId) {
        // There is no break, so every category with a matching id is selected in turn. An unknown
        // id changes nothing.
        for (int i = 0; i < menuCategories.size(); i++) {
            if (!menuCategories.get(i).getId().equals(menuCategoryId)) continue;
            menuCategory = menuCategories.get(i);
            view.selectMenuCategory(i, menuCategory);
        }
    }

    @Override
    public void selectMenuItem(String menuItemId) {
        for (MenuCategory category : menuCategories) {
            // Every match in every category is passed to selectMenuItem, which only asks the view
            // to open it.
            for (MenuItem item : category.getMenuItems()) if (item.getId().equals(menuItemId)) selectMenuItem(category, item);
        }
    }

    @Override
    public int getMenuItemsCount() {
        return menuCategory == null ? 0 : menuCategory.getMenuItems().size();
    }

    @Override
    public void onBindMenuItemViewAtPosition(int position, MenuItemViewHolder holder) {
        // Called only for positions below getMenuItemsCount, which is 0 while menuCategory is
        // null.
        holder.setMenuItem(menuCategory, menuCategory.getMenuItems().get(position));
    }

    @Override
    public void showMenuItem(String menuItemId, int cartPosition) {
        // Set before the search, so it is kept even if no item matches the id.
        this.cartPosition = cartPosition;
        for (MenuCategory category : menuCategories) {
            for (MenuItem item : category.getMenuItems()) {
                if (!item.getId().equals(menuItemId)) continue;
                menuCategory = category;
                // Editing starts from the stored order line, with its earlier choices, and a new
                // line starts from the menu's item. Either way, the screen works on the result of
                // copy().
                menuItem = (cartPosition >= 0 ? CacheUtil.getInstance().getOrderMenuItems().get(cartPosition) : item).copy();
                view.setMenuItem(category, menuItem);
                view.setFavorite(menuItem);
                view.setMenuItemQuantity(menuItem.getQuantity());
                view.setMenuItemTotalPrice(menuItem.getTotalPrice());
            }
        }
    }

    @Override
    public void selectSize(int position) {
        // position indexes getSizes(), the same list the size rows are built from.
        menuItem.setSize(menuItem.getSizes().get(position));
        view.selectSize();
        view.setMenuItemTotalPrice(menuItem.getTotalPrice());
    }

    @Override
    public void changeQuantity(boolean plus) {
        // The count is floored at 1 and has no upper bound here. For example, minus at 1 gives
        // max(1, 0) = 1.
        menuItem.setQuantity(Math.max(1, menuItem.getQuantity() + (plus ? 1 : -1)));
        view.setMenuItemQuantity(menuItem.getQuantity());
        view.setMenuItemTotalPrice(menuItem.getTotalPrice());
    }

    /** A one-choice group swaps its choice; a full group refuses another one; unticking drops it. */
    @Override
    public void onCheckedChanged(boolean checked, int groupPosition, ModifierGroup modifierGroup, int itemPosition, ModifierItem modifierItem) {
        // With a maximum of 1, every item in the group is unticked first, so the new tick replaces
        // the old one.
        if (checked && modifierGroup.getMaximum() == 1) {
            for (ModifierItem item : modifierGroup.getModifierItems()) item.getAttributes().setSelected(false);
        } else if (checked && isFull(modifierGroup)) {
            checked = false;
        }
        modifierItem.getAttributes().setSelected(checked);
        // The quantity is reset to 1 on every tick change, untick included.
        modifierItem.getAttributes().setQuantity(1);
        showModifierGroup(groupPosition, modifierGroup);
    }

    /** The quantity stays at least 1 (the plus button keeps it within the item's maximum), and within the group's. */
    @Override
    public void onQuantityChanged(boolean plus, int groupPosition, ModifierGroup modifierGroup, int itemPosition, ModifierItem modifierItem) {
        int quantity = modifierItem.getAttributes().getQuantity() + (plus ? 1 : -1);
        // Short-circuiting means isFull, and so its message, runs only for a plus that would leave
        // the count at 1 or more. For example, minus at quantity 1 gives 0 and is ignored without
        // a message.
        if (quantity >= 1 && !(plus && isFull(modifierGroup))) modifierItem.getAttributes().setQuantity(quantity);
        showModifierGroup(groupPosition, modifierGroup);
    }

    /** A full group refuses with the modifier_maximum_limit message. */
    private boolean isFull(ModifierGroup modifierGroup) {
        boolean full = modifierGroup.getSelectedCount() >= modifierGroup.getMaximum();
        // The message is shown here as a side effect, so every caller that gets true has already
        // told the customer.
        if (full) view.showMessage(CacheUtil.getInstance().getTranslations("modifier_maximum_limit"));
        return full;
    }

    /** Prices show once the group's free choices are used. */
    private void showModifierGroup(int groupPosition, ModifierGroup modifierGroup) {
        // For example, with free 2, prices stay hidden while one item is selected and show once
        // two are. The view stores the flag and rebinds that group's row.
        view.showHideModifierItemPrice(modifierGroup.getSelectedCount() >= modifierGroup.getFree(), groupPosition);
        view.setMenuItemTotalPrice(menuItem.getTotalPrice());
    }

    /** A call's data (an array, or null); an error goes to the view. */
    public abstract class Listener implements ApiRequestListener {
        public abstract void onData(JSONArray data);

        @Override
        public void onSuccess(Object response) {
            // The response is cast to JSONObject, and only its "data" array is passed on.
            onData(((JSONObject) response).optJSONArray("data"));
        }

        @Override
        public void onError(Object error) {
            Util.printRetrofitError(error);
            view.showError(String.valueOf(error));
        }
    }
}
