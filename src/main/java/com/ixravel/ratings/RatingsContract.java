/*
 * Splits the ratings list between a View that adds nothing to BaseView and a Presenter that owns
 * the list, reports its size and fills a row for a given position.
 */
package com.ixravel.ratings;

import com.ixravel.base.BasePresenter;
import com.ixravel.base.BaseView;
import com.ixravel.ratings.views.RatingViewHolder;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

public interface RatingsContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
        void setRatings(List<Rating> ratings);

        List<Rating> getRatings();

        int getRatingsCount();

        void onBindRatingViewAtPosition(int position, RatingViewHolder holder);
    }
}
