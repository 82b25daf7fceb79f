/*
 * Wires a menu item row to its MenuItemViewHolder by looking up each view by id in the root view,
 * casting it to the field's type and assigning it to the holder's public field. Each lookup is
 * passed a description of its field, so a missing id or a wrongly typed view fails with an error
 * naming that field. The ids and types here must match the @BindView annotations on the holder.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.masamisushi.android.R;

public class MenuItemViewHolder_ViewBinding implements Unbinder {
    public MenuItemViewHolder_ViewBinding(MenuItemViewHolder target, View view) {
        // Lookups run in field order; the first missing or mistyped view stops construction, so
        // later fields stay unassigned.
        target.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.image = Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        target.shimmer = Utils.castView(Utils.findRequiredView(view, R.id.shimmer, "field 'shimmer'"), R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        target.price = Utils.castView(Utils.findRequiredView(view, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
        target.currency = Utils.castView(Utils.findRequiredView(view, R.id.currency, "field 'currency'"), R.id.currency, "field 'currency'", TextView.class);
        target.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.calories = Utils.castView(Utils.findRequiredView(view, R.id.calories, "field 'calories'"), R.id.calories, "field 'calories'", TextView.class);
        target.add = Utils.castView(Utils.findRequiredView(view, R.id.add, "field 'add'"), R.id.add, "field 'add'", TextView.class);
        target.favorite = Utils.castView(Utils.findRequiredView(view, R.id.favorite, "field 'favorite'"), R.id.favorite, "field 'favorite'", ImageButton.class);
    }

    @Override
    public void unbind() {

    }
}
