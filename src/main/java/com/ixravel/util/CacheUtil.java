package com.ixravel.util;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;

import org.json.JSONObject;

import java.util.LinkedList;

/**
 * What the screens read without asking the Solo SDK again: the concept, its application and
 * translations loaded at the start, the order being built and the customer's favorites.
 */
public class CacheUtil {
    private static CacheUtil instance;

    private String conceptKey = "";
    private Concept concept;
    private Application application;
    private JSONObject translations = new JSONObject();
    private OrderType orderType;
    private String storeId;
    private final LinkedList<MenuItem> orderMenuItems = new LinkedList<>();
    private final LinkedList<String> favorites = new LinkedList<>();
    private MenuCategory favoriteMenuCategory;
    private MenuItem favoriteMenuItem;
    private Address orderAddress;

    public static CacheUtil getInstance() {
        if (instance == null) instance = new CacheUtil();
        return instance;
    }

    /** The text of key in the current language, or "" when there is none. */
    public String getTranslations(String key) {
        return getTranslations(key, "");
    }

    /** The text of key in the current language, or fallback when there is none. */
    public String getTranslations(String key, String fallback) {
        JSONObject language = translations.optJSONObject(LocaleUtil.getInstance().getLanguage());
        String text = language == null ? "" : language.optString(key);
        return text.isEmpty() ? fallback : text;
    }

    /** {"en": {key: text}, "ar": {key: text}} */
    public void setTranslations(JSONObject translations) {
        this.translations = translations;
    }

    public String getConceptKey() {
        return conceptKey;
    }

    public void setConceptKey(String conceptKey) {
        this.conceptKey = conceptKey;
    }

    public Concept getConcept() {
        return concept;
    }

    public void setConcept(Concept concept) {
        this.concept = concept;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    /** The branch the order is for. */
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /** The items of the order being built, each as configured. */
    public LinkedList<MenuItem> getOrderMenuItems() {
        return orderMenuItems;
    }

    public void clearOrder() {
        orderMenuItems.clear();
        orderAddress = null;
    }

    /** A guest's delivery address, kept for the order instead of saved. */
    public Address getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(Address orderAddress) {
        this.orderAddress = orderAddress;
    }

    /** Ids of the signed-in customer's favorite items. */
    public LinkedList<String> getFavorites() {
        return favorites;
    }

    /** The item (and its category) whose heart was tapped while signed out. */
    public MenuCategory getFavoriteMenuCategory() {
        return favoriteMenuCategory;
    }

    public void setFavoriteMenuCategory(MenuCategory favoriteMenuCategory) {
        this.favoriteMenuCategory = favoriteMenuCategory;
    }

    public MenuItem getFavoriteMenuItem() {
        return favoriteMenuItem;
    }

    public void setFavoriteMenuItem(MenuItem favoriteMenuItem) {
        this.favoriteMenuItem = favoriteMenuItem;
    }
}
