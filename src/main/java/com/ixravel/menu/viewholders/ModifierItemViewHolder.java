package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.masamisushi.android.R;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.LocaleUtil;
import com.ixravel.util.Util;

/**
 * Row of one modifier item: tick, name, price and, for an item chosen that may be taken more than
 * once, its quantity. Its listeners are the classes ModifierItemViewHolder$1 (container), $2
 * (check), $4 (minus) and $5 (plus); what they report goes to onAction.
 */
public class ModifierItemViewHolder extends RecyclerView.ViewHolder {

    /** The group rules: what a tick or a quantity change does. */
    public interface OnAction {
        void onCheckedChanged(boolean checked, int modifierGroupPosition, ModifierGroup modifierGroup, int modifierItemPosition, ModifierItem modifierItem);

        void onQuantityChanged(boolean plus, int modifierGroupPosition, ModifierGroup modifierGroup, int modifierItemPosition, ModifierItem modifierItem);
    }

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.check)
    public CheckBox check;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.quantity)
    public TextView quantity;
    @BindView(R.id.quantity_container)
    public LinearLayout quantityContainer;
    @BindView(R.id.minus)
    public ImageButton minus;
    @BindView(R.id.plus)
    public ImageButton plus;

    public OnAction onAction;

    public ModifierItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setModifierItem(int modifierGroupPosition, ModifierGroup modifierGroup, int modifierItemPosition, ModifierItem modifierItem, boolean showPrice) {
        ModifierItem.Attributes attributes = modifierItem.getAttributes();
        name.setText(attributes.getName(LocaleUtil.getInstance().getLanguage()));
        price.setText("+" + Util.getFormattedAmount(attributes.getPrice()) + " " + CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencySymbol().toLowerCase()));
        price.setVisibility(showPrice ? View.VISIBLE : View.INVISIBLE);
        check.setChecked(attributes.isSelected());
        quantity.setText(Util.localize(String.valueOf(attributes.getQuantity())));
        quantityContainer.setVisibility(attributes.isSelected() && attributes.getMaximum() > 1 ? View.VISIBLE : View.GONE);
        container.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), attributes.isSelected() ? R.color.colorSelected : android.R.color.transparent));
        container.setOnClickListener(new ModifierItemViewHolder$1(this, modifierItem, modifierGroupPosition, modifierGroup, modifierItemPosition));
        check.setOnClickListener(new ModifierItemViewHolder$2(this, modifierGroupPosition, modifierGroup, modifierItemPosition, modifierItem));
        minus.setOnClickListener(new ModifierItemViewHolder$4(this, modifierGroupPosition, modifierGroup, modifierItemPosition, modifierItem));
        plus.setOnClickListener(new ModifierItemViewHolder$5(this, modifierItem, modifierGroupPosition, modifierGroup, modifierItemPosition));
    }
}
