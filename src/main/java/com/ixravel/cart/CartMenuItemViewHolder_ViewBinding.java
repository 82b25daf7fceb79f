package com.ixravel.cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import company.tap.gosellapi.R;

/**
 * Binds the views of one cart row. Each lookup throws when the id is missing from the row layout
 * or the view's class differs.
 */
public class CartMenuItemViewHolder_ViewBinding implements Unbinder {
  public CartMenuItemViewHolder_ViewBinding(CartMenuItemViewHolder target, View source) {
    // Unqualified R in this file is the payment SDK's resource class, so image uses the SDK id.
    // Every other field uses the app's ids.
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.quantity, "field 'quantity'"), com.masamisushi.android.R.id.quantity, "field 'quantity'", AppCompatTextView.class);
    target.totalPrice = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.total_price, "field 'totalPrice'"), com.masamisushi.android.R.id.total_price, "field 'totalPrice'", AppCompatTextView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.name, "field 'name'"), com.masamisushi.android.R.id.name, "field 'name'", AppCompatTextView.class);
    target.modifierItems = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.modifier_items, "field 'modifierItems'"), com.masamisushi.android.R.id.modifier_items, "field 'modifierItems'", AppCompatTextView.class);
    target.ingredients = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.ingredients, "field 'ingredients'"), com.masamisushi.android.R.id.ingredients, "field 'ingredients'", AppCompatTextView.class);
    // plus and minus are bound as FrameLayout, so the row layout must declare them as FrameLayout
    // or a subclass.
    target.plus = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.plus, "field 'plus'"), com.masamisushi.android.R.id.plus, "field 'plus'", FrameLayout.class);
    target.minus = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.minus, "field 'minus'"), com.masamisushi.android.R.id.minus, "field 'minus'", FrameLayout.class);
    target.delete = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.delete, "field 'delete'"), com.masamisushi.android.R.id.delete, "field 'delete'", AppCompatImageButton.class);
    // edit must be a FloatingActionButton in the row layout, or the cast throws.
    target.edit = Utils.castView(Utils.findRequiredView(source, com.masamisushi.android.R.id.edit, "field 'edit'"), com.masamisushi.android.R.id.edit, "field 'edit'", FloatingActionButton.class);
  }
  
  public void unbind() {
    
  }
}
