/*
 * Feeds a RecyclerView of ratings by delegating everything to the presenter. The item count comes
 * from getRatingsCount. Each row inflates item_rating into a RatingViewHolder, which the presenter
 * fills through onBindRatingViewAtPosition. The adapter keeps no list of its own, so the
 * presenter's data alone decides what is shown and in what order.
 */
package com.ixravel.ratings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.masamisushi.android.R;
import com.ixravel.ratings.views.RatingViewHolder;

public class RatingsRecyclerViewAdapter extends RecyclerView.Adapter {

    public Context context;
    public final RatingsContract.Presenter ratingsPresenter;


    public RatingsRecyclerViewAdapter(Context context,RatingsContract.Presenter ratingsPresenter) {
        this.context = context;
        this.ratingsPresenter = ratingsPresenter;
    }

    @Override
    public int getItemCount() {
        return ratingsPresenter.getRatingsCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only RatingViewHolder instances,
        // whatever the viewType.
        RatingViewHolder holder=(RatingViewHolder) viewHolder;
        ratingsPresenter.onBindRatingViewAtPosition(position ,holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rating,  viewGroup,false);
        return new RatingViewHolder(context,ratingsPresenter,view);
    }

}
