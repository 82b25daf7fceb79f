/*
 * Fills a cart row holder's view fields from the row's inflated layout, each by id lookup under
 * the source view followed by a cast to the field's declared type. The layout passed as source
 * must therefore contain every id used here; a missing id, or a view whose class does not match,
 * throws an exception whose message quotes the field.
 */
package com.ixravel.cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.masamisushi.android.R;

public class CartMenuItemViewHolder_ViewBinding implements Unbinder {
  public CartMenuItemViewHolder_ViewBinding(CartMenuItemViewHolder target, View source) {
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", AppCompatTextView.class);
    target.totalPrice = Utils.castView(Utils.findRequiredView(source, R.id.total_price, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'", AppCompatTextView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", AppCompatTextView.class);
    target.modifierItems = Utils.castView(Utils.findRequiredView(source, R.id.modifier_items, "field 'modifierItems'"), R.id.modifier_items, "field 'modifierItems'", AppCompatTextView.class);
    target.ingredients = Utils.castView(Utils.findRequiredView(source, R.id.ingredients, "field 'ingredients'"), R.id.ingredients, "field 'ingredients'", AppCompatTextView.class);
    // Plus and minus are typed as FrameLayout, so in the layout they must be a FrameLayout or a
    // subclass of it; a plain Button with either id would fail the cast.
    target.plus = Utils.castView(Utils.findRequiredView(source, R.id.plus, "field 'plus'"), R.id.plus, "field 'plus'", FrameLayout.class);
    target.minus = Utils.castView(Utils.findRequiredView(source, R.id.minus, "field 'minus'"), R.id.minus, "field 'minus'", FrameLayout.class);
    // Delete and edit use different widget classes, an AppCompat image button and a floating
    // action button, and each cast accepts only that class or its subclasses.
    target.delete = Utils.castView(Utils.findRequiredView(source, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'", AppCompatImageButton.class);
    target.edit = Utils.castView(Utils.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'", FloatingActionButton.class);
  }
  
  public void unbind() {
    
  }
}
