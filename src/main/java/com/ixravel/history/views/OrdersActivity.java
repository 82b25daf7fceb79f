/*
 * Sends guests to sign in; otherwise fetches the customer's orders and adds one inflated row per
 * order to a plain LinearLayout. Each row shows reference, creation time and status, and its
 * button reads "Your rating" once every rating has stars or "Rate" otherwise. A deep-linked order
 * id waits in linkedOrderId until its order appears in a loaded list. A successful rating reloads
 * the list, which rebuilds every row.
 */
package com.ixravel.history.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.masamisushi.android.R;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloOrder;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.LocaleUtil;
import com.ixravel.util.Util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The signed-in customer's orders, each with a button that opens its ratings sheet. Opened with
 * the extra "order" (an order id, from a deep link) it also opens that order's sheet.
 */
public class OrdersActivity extends BaseActivity {

    public LinearLayout ordersList;
    public String linkedOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AuthUtil.getInstance().isSignedIn()) {
            // A guest registers first; after verification VerifiedActivity opens this screen again.
            startActivity(new Intent(this, AuthActivity.class).putExtra("order_history", true));
            finish();
            // The return is needed because finish does not end onCreate; without it the layout
            // would be set on a closing screen.
            return;
        }
        setContentView(R.layout.activity_orders);
        ordersList = findViewById(R.id.orders_list);
        ((TextView) findViewById(R.id.title)).setText(CacheUtil.getInstance().getTranslations("orders", "Orders"));
        MaterialButton back = findViewById(R.id.back);
        back.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> onBackPressed());
        linkedOrderId = getIntent().getStringExtra("order");
        loadOrders();
    }

    public void loadOrders() {
        // Runs on create and again after each accepted rating.
        SoloOrder.getInstance().getOrders(new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                JSONArray data = ((JSONObject) response).optJSONArray("data");
                // Cleared before adding so each reload replaces the rows instead of appending.
                ordersList.removeAllViews();
                for (int i = 0; i < data.length(); i++) {
                    OrderDetails order = OrderDetails.parseOrderDetails(data.optJSONObject(i));
                    showOrder(order);
                    // equals is called on the order's id, so a null linkedOrderId simply never
                    // matches.
                    if (order.getId().equals(linkedOrderId)) {
                        // Cleared before opening so the reload after submitting does not open the
                        // sheet a second time.
                        linkedOrderId = null;
                        showRatings(order);
                    }
                }
            }

            @Override
            public void onError(Object error) {
                showError(error);
            }
        });
    }

    public void showOrder(OrderDetails order) {
        View row = getLayoutInflater().inflate(R.layout.item_order, ordersList, false);
        OrderDetails.Attributes attributes = order.getAttributes();
        ((TextView) row.findViewById(R.id.reference)).setText(Util.localize("#" + attributes.getReference() + " · " + attributes.getCreatedAt()));
        ((TextView) row.findViewById(R.id.status)).setText(attributes.getStatus().getName(LocaleUtil.getInstance().getLanguage()));
        // Starts true, so an order with no ratings counts as rated; any rating of 0 makes it
        // false, so ratings 4 and 0 give "Rate".
        boolean rated = true;
        for (Rating rating : attributes.getRatings()) rated &= rating.getAttributes().getRating() != 0;
        MaterialButton rate = row.findViewById(R.id.rate);
        rate.setText(rated ? CacheUtil.getInstance().getTranslations("your_rating", "Your rating") : CacheUtil.getInstance().getTranslations("rate", "Rate"));
        rate.setOnClickListener(v -> showRatings(order));
        ordersList.addView(row);
    }

    /** The order's ratings sheet; submitting stores the stars, closes the sheet and reloads the list. */
    public void showRatings(OrderDetails order) {
        RatingsBottomSheetDialogFragment sheet = new RatingsBottomSheetDialogFragment();
        sheet.ratings = order.getAttributes().getRatings();
        // The dialog is dismissed only after the server accepts the ratings, so on error the sheet
        // stays open while the alert shows.
        sheet.onSubmit = (dialog, ratings) -> SoloOrder.getInstance().rateOrder(order.getId(), ratings, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                dialog.dismiss();
                loadOrders();
            }

            @Override
            public void onError(Object error) {
                showError(error);
            }
        });
        sheet.show(getSupportFragmentManager(), "ratings");
    }

    public void showError(Object error) {
        // The raw error text is shown under a translated title.
        showAlertDialog(CacheUtil.getInstance().getTranslations("an_error_occurred", "An error occurred"), String.valueOf(error));
    }
}
