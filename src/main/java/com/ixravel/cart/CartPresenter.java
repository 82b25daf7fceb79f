/*
 * Reads and edits the order lines held by CacheUtil without keeping its own list; each change
 * calls start, which recomputes the total and tells the view to redraw. Scheduling asks for the
 * selected store at the chosen time through CartPresenterScheduleListener. Validation sends every
 * line's JSON to the cart service and reports success or the error to the view.
 */
package com.ixravel.cart;

import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloCart;
import com.ixravel.solosdk.api.SoloConcept;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.Util;

import org.json.JSONArray;

import java.util.LinkedList;

/** Works on the order kept in CacheUtil. */
public class CartPresenter implements CartContract.Presenter {

    public final CartContract.View cartView;

    public CartPresenter(CartContract.View cartView) {
        this.cartView = cartView;
    }

    /**
     * Fetched on each call, so positions refer to the cached list as it is at that moment.
     */
    private static LinkedList<MenuItem> lines() {
        return CacheUtil.getInstance().getOrderMenuItems();
    }

    @Override
    public void start() {
        double total = 0;
        for (MenuItem line : lines()) total += line.getTotalPrice();
        cartView.showMenuItems(total);
    }

    @Override
    public int getMenuItemsCount() {
        return lines().size();
    }

    @Override
    public void onBindMenuItemViewAtPosition(int position, CartMenuItemViewHolder holder) {
        holder.setMenuItem(position, lines().get(position));
    }

    @Override
    public void changeQuantity(int position, boolean plus) {
        MenuItem line = lines().get(position);
        // Clamped at 1: minus on a line of quantity 1 leaves it at 1; removing a line goes through
        // deleteMenuItem.
        line.setQuantity(Math.max(1, line.getQuantity() + (plus ? 1 : -1)));
        start();
    }

    @Override
    public void deleteMenuItem(int position) {
        lines().remove(position);
        start();
    }

    @Override
    public void scheduleOrder(String scheduleTime) {
        SoloConcept.getInstance().getStore(CacheUtil.getInstance().getStoreId(), scheduleTime, new CartPresenterScheduleListener(this, scheduleTime));
    }

    @Override
    public void validateOrder(boolean scheduled, String scheduleTime) {
        JSONArray order = new JSONArray();
        // Each line contributes its json field, in list order.
        for (MenuItem line : lines()) order.put(line.json);
        SoloCart.getInstance().validateOrder(order, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The flags given by the caller pass straight through to the view's message.
                cartView.showOrderValidated(scheduled, scheduleTime);
            }

            @Override
            public void onError(Object error) {
                Util.printRetrofitError(error);
                cartView.showError(String.valueOf(error));
            }
        });
    }
}
