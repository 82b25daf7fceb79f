package com.ixravel.menu.viewholders;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * Click handler holding the group and item positions and objects as they were when it was created.
 */
public class ModifierItemViewHolder$1 implements View.OnClickListener {
    public final ModifierItemViewHolder viewHolder;
    
    public final int modifierGroupPosition;
    
    public final ModifierGroup modifierGroup;
    
    public final int modifierItemPosition;
    
    public final ModifierItem modifierItem;

    public ModifierItemViewHolder$1(final ModifierItemViewHolder viewHolder, final ModifierItem modifierItem, final int modifierGroupPosition, final ModifierGroup modifierGroup, final int modifierItemPosition) {
        this.viewHolder = viewHolder;
        
        this.modifierItem = modifierItem;
        
        this.modifierGroupPosition = modifierGroupPosition;
        
        this.modifierGroup = modifierGroup;
        
        this.modifierItemPosition = modifierItemPosition;
    }

    @Override
    public void onClick(View v) {
        // Only an item that is not yet selected reacts. A tap on a selected item does nothing.
        if (!modifierItem.getAttributes().isSelected()) {
            // Once tapped, the container stops taking focus and clicks and loses its background
            // color.
            viewHolder.container.setFocusable(false);
            viewHolder.container.setClickable(false);
            viewHolder.container.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), android.R.color.transparent));
            // The toggle must come before the callback so onCheckedChanged receives the new
            // checked state.
            viewHolder.check.toggle();
            // Without onAction the check still toggles, but nothing is reported.
            if (viewHolder.onAction != null) viewHolder.onAction.onCheckedChanged(viewHolder.check.isChecked(), modifierGroupPosition, modifierGroup,
                    modifierItemPosition, modifierItem);
        }
    }
}
