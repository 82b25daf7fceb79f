/*
 * Assigns ModifierItemViewHolder's views from the row by id: the container, check box, image,
 * name, price and quantity text, the quantity container, and the minus and plus buttons. Each view
 * is required and cast to its field's type, so a missing id or a view of another class fails with
 * an error naming the field.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.masamisushi.android.R;

public class ModifierItemViewHolder_ViewBinding implements Unbinder {
    public ModifierItemViewHolder_ViewBinding(ModifierItemViewHolder target, View view) {
        target.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // The check box is cast to CheckBox, so the layout view under this id must be a CheckBox
        // or a subclass of it.
        target.check = Utils.castView(Utils.findRequiredView(view, R.id.check, "field 'check'"), R.id.check, "field 'check'", CheckBox.class);
        target.image = Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.price = Utils.castView(Utils.findRequiredView(view, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
        target.quantity = Utils.castView(Utils.findRequiredView(view, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
        // The quantity container is cast to LinearLayout, and the quantity text view is bound
        // separately just above it.
        target.quantityContainer = Utils.castView(Utils.findRequiredView(view, R.id.quantity_container, "field 'quantityContainer'"), R.id.quantity_container, "field 'quantityContainer'", LinearLayout.class);
        // Both stepper controls must be ImageButtons in the layout, or castView fails for the
        // named field.
        target.minus = Utils.castView(Utils.findRequiredView(view, R.id.minus, "field 'minus'"), R.id.minus, "field 'minus'", ImageButton.class);
        target.plus = Utils.castView(Utils.findRequiredView(view, R.id.plus, "field 'plus'"), R.id.plus, "field 'plus'", ImageButton.class);
    }

    @Override
    public void unbind() {

    }
}
