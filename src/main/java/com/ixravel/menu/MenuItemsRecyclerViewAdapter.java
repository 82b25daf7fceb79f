/*
 * Lists the presenter's current menu category as RecyclerView rows. Both the row count and the
 * binding of each row are delegated to the presenter, so the list follows whatever category was
 * last set there. The adapter itself holds no items.
 */
package com.ixravel.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.masamisushi.android.R;
import com.ixravel.menu.viewholders.MenuItemViewHolder;

/**
 * The items of the category the presenter shows; rows are MenuItemViewHolder with context (the
 * MainActivity) as their context.
 */
public class MenuItemsRecyclerViewAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {
    public final Context context;
    public final MenuContract.Presenter menuPresenter;

    public MenuItemsRecyclerViewAdapter(Context context, MenuContract.Presenter menuPresenter) {
        this.context = context;
        this.menuPresenter = menuPresenter;
    }

    @Override
    public int getItemCount() {
        // This is 0 while the presenter has no category, so nothing is bound before one is chosen.
        return menuPresenter.getMenuItemsCount();
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        menuPresenter.onBindMenuItemViewAtPosition(position, holder);
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_item, parent, false);
        // The holder gets the context stored at construction, not the parent view's context.
        return new MenuItemViewHolder(context, menuPresenter, view);
    }
}
