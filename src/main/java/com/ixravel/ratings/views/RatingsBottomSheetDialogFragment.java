/*
 * Shows a bottom sheet where the user rates a list of Rating objects and submits them. The host
 * must fill ratings and set onSubmit before the view is created. onViewCreated hands ratings to a
 * new RatingsPresenter and starts it. The setup methods style the title and button, attach a
 * RatingsRecyclerViewAdapter backed by the presenter, and decide whether the submit button is
 * shown. Submitting passes the dialog and the presenter's ratings back to the host.
 */
package com.ixravel.ratings.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.masamisushi.android.R;
import com.ixravel.base.BaseBottomSheetDialogFragment;
import com.ixravel.font.FontHandler;
import com.ixravel.ratings.RatingsContract;
import com.ixravel.ratings.RatingsPresenter;
import com.ixravel.ratings.RatingsRecyclerViewAdapter;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.Util;

import java.util.LinkedList;
import java.util.List;

public class RatingsBottomSheetDialogFragment extends BaseBottomSheetDialogFragment implements RatingsContract.View {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.close)
    public ImageButton close;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.submit)
    public Button submit;
    /**
     * The adapter keeps the presenter it was given in setupViews, while the submit handler reads
     * this field only at click time, so a later setPresenter call changes only the latter.
     */
    public RatingsContract.Presenter ratingsPresenter;


    /**
     * Starts empty; a host must replace or fill it before onViewCreated, which passes it to the
     * presenter.
     */
    public List<Rating> ratings=new LinkedList<>();
    public OnSubmit onSubmit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_dialog_ratings, container, false);
        // Fills the @BindView fields from the inflated view; title, close, recyclerView and submit
        // stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //init presenter
        ratingsPresenter=new RatingsPresenter(this);
        ratingsPresenter.setRatings(ratings);
        ratingsPresenter.start();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.ratingsPresenter = (RatingsContract.Presenter) presenter;
    }

    @Override
    public void setupFonts() {
        title.setTypeface(FontHandler.instance.semiboldFont);
        submit.setTypeface(FontHandler.instance.regularFont);

    }


    @Override
    public void setupTranslations() {
        title.setText(CacheUtil.getInstance().getTranslations("rate_your_experience", "Rate your experience"));
        // Unlike the title, no fallback text is passed for this key.
        submit.setText(CacheUtil.getInstance().getTranslations("submit_rating"));

    }

    @Override
    public void setupViews() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RatingsRecyclerViewAdapter ratingsAdapter = new RatingsRecyclerViewAdapter(getActivity(), ratingsPresenter);
        recyclerView.setAdapter(ratingsAdapter);


        // hidden once every rating has a value
        boolean allRated=true;
        for(Rating rating:ratingsPresenter.getRatings()){
            // A rating of 0 counts as unrated. With an empty list, allRated stays true and the button
            // is hidden.
            if(rating.getAttributes().getRating()==0){
                allRated=false;
                break;
            }
        }

        // Example: ratings of 3 and 0 show the button; ratings of 3 and 5 hide it.
        submit.setVisibility(allRated?View.GONE:View.VISIBLE);
        submit.setBackgroundColor(Util.getColorMain(getActivity()));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSubmit is dereferenced here, so it must be assigned before the user taps
                // submit; it receives the current dialog and the ratings the presenter holds at
                // click time.
                onSubmit.onSubmit(getDialog(),ratingsPresenter.getRatings());
            }
        });

    }

    public interface OnSubmit{
        public void onSubmit(Dialog dialog,List<Rating> ratings);
    }


}
