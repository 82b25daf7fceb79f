/*
 * Handles the reply to a store lookup made before a scheduled order: it reads the store from the
 * response's data object and, if the store is open for the cached order type, asks the presenter
 * to validate the order with the stored schedule time; otherwise it shows a closed-store message.
 * Parse failures and request errors end in that same message.
 */
package com.ixravel.cart;

import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class CartPresenterScheduleListener implements ApiRequestListener {

    public final CartPresenter presenter;
    public final String scheduleTime;

    public CartPresenterScheduleListener(final CartPresenter presenter, final String scheduleTime) {
        this.presenter = presenter;
        this.scheduleTime = scheduleTime;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject data = ((JSONObject) response).getJSONObject("data");

            OrderType orderType =CacheUtil.getInstance().getOrderType();
            Store store = Store.parseStore( data );

            // Only DELIVERY checks the delivery flag; every other order type, and a null one,
            // checks the pickup flag.
            if (orderType == OrderType.DELIVERY ? store.getAttributes().getOpenDeliver() : store.getAttributes().getOpenPickup()) {
                presenter.validateOrder(true, scheduleTime);
            } else {
                presenter.cartView.showError(CacheUtil.getInstance().getTranslations("store_is_closed"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            onError(e);
        }

    }

    @Override
    public void onError(Object error) {
        Util.printRetrofitError(error);
        presenter.cartView.showError(CacheUtil.getInstance().getTranslations("store_is_closed"));
    }

}
