/*
 * Fills one cart row from an order line and wires its buttons back to the cart presenter by the
 * row's position. The price shows the line's total followed by the concept's currency label. The
 * modifiers text starts with the size name and then lists every selected modifier item across all
 * groups. Plus, minus and delete call the presenter, which changes the cached order and redraws;
 * edit opens the item screen with the line's menu item id and position.
 */
package com.ixravel.cart;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.masamisushi.android.R;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.LocaleUtil;
import com.ixravel.util.Util;

/** One order line: plus, minus and delete change the order; edit opens the line in MenuItemActivity. */
public class CartMenuItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.quantity)
    public AppCompatTextView quantity;
    @BindView(R.id.total_price)
    public AppCompatTextView totalPrice;
    @BindView(R.id.name)
    public AppCompatTextView name;
    @BindView(R.id.modifier_items)
    public AppCompatTextView modifierItems;
    @BindView(R.id.ingredients)
    public AppCompatTextView ingredients;
    @BindView(R.id.plus)
    public FrameLayout plus;
    @BindView(R.id.minus)
    public FrameLayout minus;
    @BindView(R.id.delete)
    public AppCompatImageButton delete;
    @BindView(R.id.edit)
    public FloatingActionButton edit;

    public final Context context;
    public final CartContract.Presenter cartPresenter;

    public CartMenuItemViewHolder(Context context, CartContract.Presenter cartPresenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.cartPresenter = cartPresenter;
    }

    /**
     * Called on every bind, so the listeners are replaced each time and capture this position; a
     * row rebound at a new position acts on its new line.
     */
    public void setMenuItem(int position, MenuItem line) {
        String language = LocaleUtil.getInstance().getLanguage();
        Glide.with(context).load(line.getAttributes().getImage()).into(image);
        name.setText(line.getName(language));
        quantity.setText(Util.localize(String.valueOf(line.getQuantity())));
        // The currency label is the translation of the concept's currency symbol in lower case,
        // placed after the formatted amount.
        totalPrice.setText(Util.getFormattedAmount(line.getTotalPrice()) + " "
                + CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencySymbol().toLowerCase()));
        // the size, then each modifier chosen ("2 x " when more than once)
        StringBuilder modifiers = new StringBuilder(line.getSize() == null ? "" : line.getSize().getName(language));
        for (ModifierGroup group : line.getModifierGroups()) {
            for (ModifierItem item : group.getModifierItems()) {
                if (!item.getAttributes().isSelected()) continue;
                // A separator goes only between entries: with size "Large" and one selected item
                // "Rice" the text reads "Large, Rice"; with no size the first item has no leading
                // comma.
                if (modifiers.length() > 0) modifiers.append(", ");
                // Quantity 1 adds no prefix; quantity 3 puts a localized "3 x " before the name.
                if (item.getAttributes().getQuantity() > 1) modifiers.append(Util.localize(item.getAttributes().getQuantity() + " x "));
                modifiers.append(item.getAttributes().getName(language));
            }
        }
        modifierItems.setText(modifiers);
        ingredients.setText(line.getIngredients(language));
        plus.setOnClickListener(view -> cartPresenter.changeQuantity(position, true));
        minus.setOnClickListener(view -> cartPresenter.changeQuantity(position, false));
        delete.setOnClickListener(view -> cartPresenter.deleteMenuItem(position));
        // cart_position tells the item screen which order line it was opened from, alongside the
        // line's menu item id.
        edit.setOnClickListener(view -> context.startActivity(new Intent(context, MenuItemActivity.class)
                .putExtra("menu_item_id", line.getId()).putExtra("cart_position", position)));
    }
}
