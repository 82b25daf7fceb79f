/*
 * Holds a list of ratings and fills each row's name and stars by position. Moving a row's stars
 * writes the new value into that same Rating object, so the list returned by getRatings carries
 * the user's answers.
 */
package com.ixravel.ratings;

import android.widget.RatingBar;

import com.ixravel.ratings.views.RatingViewHolder;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.util.LocaleUtil;

import java.util.LinkedList;
import java.util.List;

/** Holds the ratings the sheet shows; a row's stars change its rating in place. */
public class RatingsPresenter implements RatingsContract.Presenter {

    public final RatingsContract.View view;
    public List<Rating> ratings = new LinkedList<>();

    public RatingsPresenter(RatingsContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupTranslations();
        view.setupFonts();
    }

    @Override
    public void setRatings(List<Rating> ratings) {
        // Keeps the caller's list itself, so rating changes are visible through the caller's
        // reference too.
        this.ratings = ratings;
    }

    @Override
    public List<Rating> getRatings() {
        return ratings;
    }

    @Override
    public int getRatingsCount() {
        return ratings.size();
    }

    @Override
    public void onBindRatingViewAtPosition(int position, RatingViewHolder holder) {
        final Rating rating = ratings.get(position);
        holder.name.setText(rating.getAttributes().getName(LocaleUtil.getInstance().getLanguage()));
        // The old listener is removed first: rows are recycled, and setRating would otherwise fire
        // the previous binding's listener and write this value into another row's rating.
        holder.value.setOnRatingBarChangeListener(null);
        holder.value.setRating(rating.getAttributes().getRating());
        holder.value.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
                // Stars are stored as a whole number, so 3.5 is rounded to 4.
                rating.getAttributes().setRating(Math.round(value));
            }
        });
    }
}
