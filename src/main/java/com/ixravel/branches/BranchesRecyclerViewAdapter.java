/*
 * Adapter for the branch list that keeps no data of its own: the row count and the filling of each
 * row both come from the presenter, while the adapter only inflates the item layout and wraps it
 * in a branch holder.
 */
package com.ixravel.branches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.masamisushi.android.R;

public class BranchesRecyclerViewAdapter extends RecyclerView.Adapter {
    public final BranchesContract.Presenter branchesPresenter;
    /**
     * Position of the highlighted row; -1 matches no position because positions start at 0, so at
     * first no row is passed as selected.
     */
    public int selected = -1;

    public Context context;

    public BranchesRecyclerViewAdapter(Context context, BranchesContract.Presenter branchesPresenter) {
        this.context = context;
        this.branchesPresenter = branchesPresenter;
    }

    @Override
    public int getItemCount() {
        return branchesPresenter.getBranchesCount();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        BranchViewHolder branchViewHolder = (BranchViewHolder) holder;

        branchesPresenter.onBindBranchViewAtPosition(position, branchViewHolder, position == selected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false);
        return new BranchViewHolder(context, branchesPresenter, view);
    }
}
