package com.ixravel.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.masamisushi.android.R;

/**
 * The customer's saved addresses; the count and the rows come from the presenter.
 */
public class LocationsRecyclerViewAdapter extends RecyclerView.Adapter<LocationViewHolder> {

    public final AccountContract.Presenter accountPresenter;

    /** editable is true on the edit-profile screen; the rows are the same on both screens. */
    public LocationsRecyclerViewAdapter(AccountContract.Presenter accountPresenter, boolean editable) {
        this.accountPresenter = accountPresenter;
    }

    @Override
    public int getItemCount() {
        return accountPresenter.getLocationsCount();
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        accountPresenter.onBindLocationViewAtPosition(position, holder);
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        return new LocationViewHolder(view);
    }
}
