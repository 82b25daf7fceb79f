package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.Toast;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.util.CacheUtil;

/**
 * Plus-button handler holding the group and item positions and objects fixed when it was created.
 */
public class ModifierItemViewHolder$5 implements View.OnClickListener {
    public final ModifierItemViewHolder viewHolder;
    
    public final ModifierItem modifierItem;
    
    public final int modifierGroupPosition;
    
    public final ModifierGroup modifierGroup;
    
    public final int modifierItemPosition;

    public ModifierItemViewHolder$5(final ModifierItemViewHolder viewHolder, final ModifierItem modifierItem, final int modifierGroupPosition, final ModifierGroup modifierGroup, final int modifierItemPosition) {
        this.viewHolder = viewHolder;
        
        this.modifierItem = modifierItem;
        
        this.modifierGroupPosition = modifierGroupPosition;
        
        this.modifierGroup = modifierGroup;
        
        this.modifierItemPosition = modifierItemPosition;
    }

    @Override
    public void onClick(View view) {
        if (viewHolder.onAction != null) {
            // The comparison is strict. For example, quantity 2 with maximum 3 is forwarded, while
            // 3 with maximum 3 shows the limit toast.
            if (modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum()) {
                // plus operation
                viewHolder.onAction.onQuantityChanged(true, modifierGroupPosition, modifierGroup, modifierItemPosition, modifierItem);
            } else {
                // The toast is reached only when onAction is set; with no onAction the click does
                // nothing at all.
                Toast.makeText(viewHolder.itemView.getContext(), CacheUtil.getInstance().getTranslations("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
