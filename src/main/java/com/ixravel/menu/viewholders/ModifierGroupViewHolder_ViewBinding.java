/*
 * Fills ModifierGroupViewHolder's name, minimum/maximum, select and free text views and its nested
 * RecyclerView from the row view by id. Every lookup is required, so a layout without any of these
 * ids fails at construction with an error naming the field.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.masamisushi.android.R;

public class ModifierGroupViewHolder_ViewBinding implements Unbinder {
    public ModifierGroupViewHolder_ViewBinding(ModifierGroupViewHolder target, View view) {
        target.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.minimumMaximum = Utils.castView(Utils.findRequiredView(view, R.id.minimum_maximum, "field 'minimumMaximum'"), R.id.minimum_maximum, "field 'minimumMaximum'", TextView.class);
        target.select = Utils.castView(Utils.findRequiredView(view, R.id.select, "field 'select'"), R.id.select, "field 'select'", TextView.class);
        target.free = Utils.castView(Utils.findRequiredView(view, R.id.free, "field 'free'"), R.id.free, "field 'free'", TextView.class);
        // Only finds and casts the nested list; no adapter or layout manager is set on it here.
        target.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
