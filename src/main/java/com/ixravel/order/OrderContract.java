/*
 * Defines how the order screens and their presenter talk to each other. Every View callback has an
 * empty default body, so each activity implements only the ones it uses. Presenter adds just one
 * call, saveAddress, to the start() it inherits. The two saveAddress callbacks are told apart by
 * argument type: an Address reports success and a String reports the failure message.
 */
package com.ixravel.order;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.base.BasePresenter;
import com.ixravel.base.BaseView;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * The order screens and their presenter. A screen overrides the callbacks it shows; the others do
 * nothing.
 */
public interface OrderContract {

    /**
     * OrderPresenter calls setPresenter, setupViews, setupTranslations and setupFonts from
     * BaseView on any View, so these have no default here and every screen must supply them.
     */
    interface View extends BaseView {
        default void showLocation(boolean isPlace, LatLng latLng, String address) {}
        default void showAddresses(LinkedList<Address> bookmarkedAddresses, LinkedList<Address> otherAddresses) {}
        /**
         * android.location.Address is written out in full because the simple name Address already
         * means the imported Solo SDK model.
         */
        default void updateAddAddress(Address address, android.location.Address location) {}
        default void updateAddress(String address) {}
        default void selectAddressHome(Address address) {}
        default void selectAddressOther(Address address) {}
        default void showStores(LinkedList<Store> stores) {}
        default void showOrderTypes(LinkedHashSet<OrderType> orderTypes) {}
        default void selectStore(int index, Store store) {}
        default void updateMap(OrderType type, LatLng location, LatLng storeLocation, LatLngBounds bounds) {}
        default void showDriver(LatLng location) {}
        default void updateDriver(LatLng location) {}
        default void showOrders() {}
        default void showOrder(OrderDetails orderDetails) {}
        default void showOrderStatuses(LinkedList<OrderStatus> orderStatuses) {}
        default void showStatus(OrderStatus orderStatus) {}
        default void showRatings(OrderStatus orderStatus, List<Rating> ratings) {}
        /**
         * A single callback carries both outcomes: the flag says which, and the store or the error
         * text holds the detail.
         */
        default void showStore(boolean successful, Store store, String error) {}
        default void callStore(Store store) {}
        default void showMessage(String message) {}
        default void showUnavailableMenuItems() {}
        default void deleteUnavailableItems() {}
        default void showError(String error) {}

        /** The address saved (or, for a guest, kept for the order). */
        default void saveAddress(Address address) {}

        /** Saving failed with this message. */
        default void saveAddress(String errorMessage) {}

        /** "" clears the error. */
        default void showPhoneNumberError(String errorMessage) {}
    }

    /**
     * OrderPresenter implements start() from BasePresenter by calling setupViews,
     * setupTranslations and setupFonts on the view, in that order.
     */
    interface Presenter extends BasePresenter {
        /** Checks the phone, then saves the address with its phone and note to the driver. */
        void saveAddress(String address, String phone, String note);
    }
}
