/*
 * Binds one modifier item's row and turns its taps into calls on an OnAction, which holds the
 * group rules. setModifierItem fills the views from the item's attributes and attaches four fresh
 * listeners, each capturing the group position, group, item position and item as they were at bind
 * time. The listeners act only through the holder's public views and its onAction field, so no tap
 * is reported while onAction is null, although a row tap still toggles the tick. The row's look
 * comes from the attributes alone, so once OnAction changes them the row shows the new state only
 * after it is bound again.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
 * once, its quantity. Its listeners are ContainerClickListener, CheckClickListener,
 * MinusClickListener and PlusClickListener; what they report goes to onAction.
 */
public class ModifierItemViewHolder extends RecyclerView.ViewHolder {

    /** The group rules: what a tick or a quantity change does. */
    public interface OnAction {
        /**
         * checked is the state check shows when reported: after the toggle for a tap on the row,
         * and as the CheckBox left it for a tap on the tick itself.
         */
        void onCheckedChanged(boolean checked, int modifierGroupPosition, ModifierGroup modifierGroup, int modifierItemPosition, ModifierItem modifierItem);

        /**
         * plus is true only from PlusClickListener and only while quantity is below maximum;
         * MinusClickListener sends false with no lower bound checked, so any floor is the
         * implementation's to keep.
         */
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

    /**
     * Left null by the constructor; while it is null, no listener reports anything.
     */
    public OnAction onAction;

    public ModifierItemViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from itemView, so it has to run before setModifierItem
        // touches them.
        ButterKnife.bind(this, itemView);
    }

    /**
     * showPrice picks INVISIBLE rather than GONE, so a hidden price keeps its space. The quantity
     * controls show only for a selected item with maximum above 1: maximum 3 and selected shows
     * them, maximum 1 hides them since the tick alone covers it.
     */
    public void setModifierItem(int modifierGroupPosition, ModifierGroup modifierGroup, int modifierItemPosition, ModifierItem modifierItem, boolean showPrice) {
        ModifierItem.Attributes attributes = modifierItem.getAttributes();
        name.setText(attributes.getName(LocaleUtil.getInstance().getLanguage()));
        // The amount comes with two decimals in the current language's digits, then the
        // translation of the concept's lowercased currency symbol: 2.5 in English gives "+2.50 "
        // followed by that text.
        price.setText("+" + Util.getFormattedAmount(attributes.getPrice()) + " " + CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencySymbol().toLowerCase()));
        price.setVisibility(showPrice ? View.VISIBLE : View.INVISIBLE);
        check.setChecked(attributes.isSelected());
        quantity.setText(Util.localize(String.valueOf(attributes.getQuantity())));
        quantityContainer.setVisibility(attributes.isSelected() && attributes.getMaximum() > 1 ? View.VISIBLE : View.GONE);
        container.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), attributes.isSelected() ? R.color.colorSelected : android.R.color.transparent));
        // Listeners are replaced on every bind, so a recycled holder reports the item it now shows
        // rather than one it showed before.
        container.setOnClickListener(new ContainerClickListener(this, modifierItem, modifierGroupPosition, modifierGroup, modifierItemPosition));
        check.setOnClickListener(new CheckClickListener(this, modifierGroupPosition, modifierGroup, modifierItemPosition, modifierItem));
        minus.setOnClickListener(new MinusClickListener(this, modifierGroupPosition, modifierGroup, modifierItemPosition, modifierItem));
        plus.setOnClickListener(new PlusClickListener(this, modifierItem, modifierGroupPosition, modifierGroup, modifierItemPosition));
    }

    /**
     * Acts only on an unselected item: tapping the body of a selected row does nothing, and
     * unticking goes through the checkbox.
     */
    static class ContainerClickListener implements View.OnClickListener {
        public final ModifierItemViewHolder viewHolder;
    
        public final int modifierGroupPosition;
    
        public final ModifierGroup modifierGroup;
    
        public final int modifierItemPosition;
    
        public final ModifierItem modifierItem;

        ContainerClickListener(final ModifierItemViewHolder viewHolder, final ModifierItem modifierItem, final int modifierGroupPosition, final ModifierGroup modifierGroup, final int modifierItemPosition) {
            this.viewHolder = viewHolder;
        
            this.modifierItem = modifierItem;
        
            this.modifierGroupPosition = modifierGroupPosition;
        
            this.modifierGroup = modifierGroup;
        
            this.modifierItemPosition = modifierItemPosition;
        }

        @Override
        public void onClick(View v) {
            if (!modifierItem.getAttributes().isSelected()) {
                // Stops a second tap from reporting again; the next bind's setOnClickListener
                // makes the container clickable again.
                viewHolder.container.setFocusable(false);
                viewHolder.container.setClickable(false);
                // The background is cleared here, not set to colorSelected; the selected colour
                // comes with the next bind.
                viewHolder.container.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), android.R.color.transparent));
                // Bind set check from isSelected, which is false on this path, so the toggle
                // normally makes it true before it is reported.
                viewHolder.check.toggle();
                if (viewHolder.onAction != null) viewHolder.onAction.onCheckedChanged(viewHolder.check.isChecked(), modifierGroupPosition, modifierGroup,
                        modifierItemPosition, modifierItem);
            }
        }
    }

    static class CheckClickListener implements View.OnClickListener {
        public final ModifierItemViewHolder viewHolder;
    
        public final int modifierGroupPosition;
    
        public final ModifierGroup modifierGroup;
    
        public final int modifierItemPosition;
    
        public final ModifierItem modifierItem;

        CheckClickListener(final ModifierItemViewHolder viewHolder, final int modifierGroupPosition, final ModifierGroup modifierGroup, final int modifierItemPosition, final ModifierItem modifierItem) {
            this.viewHolder = viewHolder;
        
            this.modifierGroupPosition = modifierGroupPosition;
        
            this.modifierGroup = modifierGroup;
        
            this.modifierItemPosition = modifierItemPosition;
        
            this.modifierItem = modifierItem;
        }

        /**
         * A CheckBox toggles itself before its click listener runs, so isChecked() is already the
         * state after the tap.
         */
        @Override
        public void onClick(View view) {
            // Unlike ContainerClickListener, this does not toggle check. It reports whatever state
            // check holds when the click arrives.
            if (viewHolder.onAction != null)
                viewHolder.onAction.onCheckedChanged(viewHolder.check.isChecked(), modifierGroupPosition, modifierGroup,
                        modifierItemPosition, modifierItem);
        }
    }

    /**
     * Reports a decrease without checking the current quantity; whether it may go down is decided
     * by OnAction.
     */
    static class MinusClickListener implements View.OnClickListener {
        public final ModifierItemViewHolder viewHolder;
    
        public final int modifierGroupPosition;
    
        public final ModifierGroup modifierGroup;
    
        public final int modifierItemPosition;
    
        public final ModifierItem modifierItem;

        MinusClickListener(final ModifierItemViewHolder viewHolder, final int modifierGroupPosition, final ModifierGroup modifierGroup, final int modifierItemPosition, final ModifierItem modifierItem) {
            this.viewHolder = viewHolder;
        
            this.modifierGroupPosition = modifierGroupPosition;
        
            this.modifierGroup = modifierGroup;
        
            this.modifierItemPosition = modifierItemPosition;
        
            this.modifierItem = modifierItem;
        }

        @Override
        public void onClick(View view) {
            // minus operation
            if (viewHolder.onAction != null)
                viewHolder.onAction.onQuantityChanged(false, modifierGroupPosition, modifierGroup, modifierItemPosition, modifierItem);
        }
    }

    static class PlusClickListener implements View.OnClickListener {
        public final ModifierItemViewHolder viewHolder;
    
        public final ModifierItem modifierItem;
    
        public final int modifierGroupPosition;
    
        public final ModifierGroup modifierGroup;
    
        public final int modifierItemPosition;

        PlusClickListener(final ModifierItemViewHolder viewHolder, final ModifierItem modifierItem, final int modifierGroupPosition, final ModifierGroup modifierGroup, final int modifierItemPosition) {
            this.viewHolder = viewHolder;
        
            this.modifierItem = modifierItem;
        
            this.modifierGroupPosition = modifierGroupPosition;
        
            this.modifierGroup = modifierGroup;
        
            this.modifierItemPosition = modifierItemPosition;
        }

        @Override
        public void onClick(View view) {
            if (viewHolder.onAction != null) {
                // quantity 2 with maximum 3 is reported; quantity 3 with maximum 3 shows the toast
                // and OnAction is not called. Both branches sit inside the onAction check, so with
                // no onAction not even the toast appears.
                if (modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum()) {
                    // plus operation
                    viewHolder.onAction.onQuantityChanged(true, modifierGroupPosition, modifierGroup, modifierItemPosition, modifierItem);
                } else {
                    // getTranslations returns "" when the key has no text in the current language,
                    // so the toast can then be empty.
                    Toast.makeText(viewHolder.itemView.getContext(), CacheUtil.getInstance().getTranslations("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
