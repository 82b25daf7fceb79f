package com.ixravel.cart;

import com.ixravel.base.BasePresenter;

/** The cart: the order's lines, their quantities, and the order's check before it is placed. */
public class CartContract {

    public interface View {
        /** The lines changed; totalPrice is the order's. */
        void showMenuItems(double totalPrice);

        void showError(String message);

        /** The order passed its check (at scheduleTime when scheduled). */
        void showOrderValidated(boolean scheduled, String scheduleTime);
    }

    public interface Presenter extends BasePresenter {
        int getMenuItemsCount();

        void onBindMenuItemViewAtPosition(int position, CartMenuItemViewHolder holder);

        /** The line's quantity stays at least 1. */
        void changeQuantity(int position, boolean plus);

        void deleteMenuItem(int position);

        /** Checks the selected store is open at scheduleTime ("HH:mm"), then the order. */
        void scheduleOrder(String scheduleTime);

        void validateOrder(boolean scheduled, String scheduleTime);
    }
}
