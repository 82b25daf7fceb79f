/*
 * Lists the order types of the cached application as buttons and highlights the one CacheUtil
 * holds. Tapping a button stores that type in CacheUtil and closes the screen, so whichever screen
 * resumes next reads the choice from the cache.
 */
package com.ixravel.order.views;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.masamisushi.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.util.CacheUtil;

/** The application's order types; the one picked is kept in CacheUtil. The current one is opaque. */
public class OrderTypeActivity extends BaseActivity {

    public LinearLayout orderTypes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_type);
        CacheUtil cache = CacheUtil.getInstance();
        ((TextView) findViewById(R.id.title)).setText(cache.getTranslations("order_type"));
        MaterialButton back = findViewById(R.id.back);
        back.setText(cache.getTranslations("back", "Back"));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
        orderTypes = findViewById(R.id.order_types);
        // One button per type, in the order the application lists them.
        for (OrderType type : cache.getApplication().getAttributes().getOrderTypes()) {
            MaterialButton button = new MaterialButton(this);
            // The translation key is the lower-cased name(), so a type named "Delivery" looks up
            // "delivery"; a missing key gives "".
            button.setText(cache.getTranslations(type.name().toLowerCase()));
            // The current type is compared by identity and drawn at full opacity; every other type
            // is drawn at 0.6.
            button.setAlpha(type == cache.getOrderType() ? 1f : 0.6f);
            button.setOnClickListener(v -> {
                // The choice is stored before finish(), so it is already in the cache when the
                // previous screen resumes.
                cache.setOrderType(type);
                finish();
            });
            orderTypes.addView(button);
        }
    }
}
