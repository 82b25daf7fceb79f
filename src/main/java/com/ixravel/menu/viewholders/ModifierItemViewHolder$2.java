package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * Click handler for a modifier item. It holds the positions and objects fixed when it was created.
 */
public class ModifierItemViewHolder$2 implements View.OnClickListener {
    public final ModifierItemViewHolder viewHolder;
    
    public final int modifierGroupPosition;
    
    public final ModifierGroup modifierGroup;
    
    public final int modifierItemPosition;
    
    public final ModifierItem modifierItem;

    public ModifierItemViewHolder$2(final ModifierItemViewHolder viewHolder, final int modifierGroupPosition, final ModifierGroup modifierGroup, final int modifierItemPosition, final ModifierItem modifierItem) {
        this.viewHolder = viewHolder;
        
        this.modifierGroupPosition = modifierGroupPosition;
        
        this.modifierGroup = modifierGroup;
        
        this.modifierItemPosition = modifierItemPosition;
        
        this.modifierItem = modifierItem;
    }

    @Override
    public void onClick(View view) {
        // Unlike ModifierItemViewHolder$1, this does not toggle check. It reports whatever state
        // check holds when the click arrives.
        if (viewHolder.onAction != null)
            viewHolder.onAction.onCheckedChanged(viewHolder.check.isChecked(), modifierGroupPosition, modifierGroup,
                    modifierItemPosition, modifierItem);
    }
}
