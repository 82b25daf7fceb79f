package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * Minus-button handler holding the group and item positions and objects fixed when it was created.
 */
public class ModifierItemViewHolder$4 implements View.OnClickListener {
    public final ModifierItemViewHolder viewHolder;
    
    public final int modifierGroupPosition;
    
    public final ModifierGroup modifierGroup;
    
    public final int modifierItemPosition;
    
    public final ModifierItem modifierItem;

    public ModifierItemViewHolder$4(final ModifierItemViewHolder viewHolder, final int modifierGroupPosition, final ModifierGroup modifierGroup, final int modifierItemPosition, final ModifierItem modifierItem) {
        this.viewHolder = viewHolder;
        
        this.modifierGroupPosition = modifierGroupPosition;
        
        this.modifierGroup = modifierGroup;
        
        this.modifierItemPosition = modifierItemPosition;
        
        this.modifierItem = modifierItem;
    }

    /**
     * Unlike the plus handler, no limit is checked here. The request is always forwarded when
     * onAction is set.
     */
    @Override
    public void onClick(View view) {
        // minus operation
        if (viewHolder.onAction != null)
            viewHolder.onAction.onQuantityChanged(false, modifierGroupPosition, modifierGroup, modifierItemPosition, modifierItem);
    }
}
