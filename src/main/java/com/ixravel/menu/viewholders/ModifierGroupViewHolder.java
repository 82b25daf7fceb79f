/*
 * Binds one modifier group to its row. It fills the labels from the cached translations and gives
 * the nested list a fresh adapter on each bind. That adapter gives every item row the group
 * position, the group, the price flag and the action handler it was bound with, so taps on item
 * rows reach the handler with the group they belong to.
 */
package com.ixravel.menu.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.masamisushi.android.R;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.LocaleUtil;
import com.ixravel.util.Util;

import java.util.LinkedList;

/**
 * Row of one modifier group: its name, minimum and maximum, how many may be selected and how many
 * are free, and its items (rows are ModifierItemViewHolder).
 */
public class ModifierGroupViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.minimum_maximum)
    public TextView minimumMaximum;
    @BindView(R.id.select)
    public TextView select;
    @BindView(R.id.free)
    public TextView free;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public ModifierGroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Built once per holder, because a holder is reused across groups.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // Nested scrolling is disabled so the inner item list moves with the outer group list
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setModifierGroup(int position, ModifierGroup modifierGroup, boolean showPrices, ModifierItemViewHolder.OnAction onAction) {
        CacheUtil cache = CacheUtil.getInstance();
        name.setText(modifierGroup.getName(LocaleUtil.getInstance().getLanguage()));
        // The translated words and numbers are joined first, and Util.localize is applied to the
        // whole string.
        minimumMaximum.setText(Util.localize(cache.getTranslations("minimum") + " " + modifierGroup.getMinimum() + " · " + cache.getTranslations("maximum") + " " + modifierGroup.getMaximum()));
        select.setText(Util.localize(cache.getTranslations("select_up_to") + " " + modifierGroup.getMaximum()));
        free.setText(Util.localize(modifierGroup.getFree() + " " + cache.getTranslations("free")));
        // A group with no free items hides the free label entirely.
        free.setVisibility(modifierGroup.getFree() > 0 ? View.VISIBLE : View.GONE);
        LinkedList<ModifierItem> items = modifierGroup.getModifierItems();
        // Each bind replaces the previous adapter. It captures items, position, showPrices and
        // onAction as they are now, so a change shows only after this row is bound again.
        recyclerView.setAdapter(new RecyclerView.Adapter<ModifierItemViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public ModifierItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ModifierItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modifier_item, parent, false));
            }

            @Override
            public void onBindViewHolder(ModifierItemViewHolder holder, int itemPosition) {
                // Reset on every bind because item holders are reused between groups.
                holder.onAction = onAction;
                holder.setModifierItem(position, modifierGroup, itemPosition, items.get(itemPosition), showPrices);
            }
        });
    }
}
