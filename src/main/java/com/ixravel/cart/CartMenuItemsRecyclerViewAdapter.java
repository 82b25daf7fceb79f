/*
 * Adapter for the cart's item list that hands both the count and the per-row binding to the cart
 * presenter, so what each row shows depends entirely on the presenter's current data.
 */
package com.ixravel.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.masamisushi.android.R;

public class CartMenuItemsRecyclerViewAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public final CartContract.Presenter cartPresenter;

    public CartMenuItemsRecyclerViewAdapter(Context context, CartContract.Presenter cartPresenter) {
        mContext = context;
        this.cartPresenter = cartPresenter;
    }

    @Override
    public int getItemCount() {
        return cartPresenter.getMenuItemsCount();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        CartMenuItemViewHolder itemViewHolder = (CartMenuItemViewHolder) holder;

        cartPresenter.onBindMenuItemViewAtPosition(position, itemViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_menu_item_new, parent, false);
        // Each holder gets the context given to the adapter, not the parent's context, together
        // with the shared presenter.
        return new CartMenuItemViewHolder(mContext, cartPresenter, view);
    }
}
