/*
 * Holds one rating row: ButterKnife binds its name and star bar from the item layout, and the name
 * gets the regular font.
 */
package com.ixravel.ratings.views;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.masamisushi.android.R;
import com.ixravel.font.FontHandler;
import com.ixravel.ratings.RatingsContract;

/** One rating question: its name and its stars. */
public class RatingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.value)
    public RatingBar value;

    public RatingViewHolder(Context context, RatingsContract.Presenter ratingsPresenter, View itemView) {
        super(itemView);
        // Must run before setTypeface, because name is only assigned by the bind.
        ButterKnife.bind(this, itemView);
        name.setTypeface(FontHandler.instance.regularFont);
    }
}
