/*
 * Branches screen. onCreate inflates the layout, binds the views, and then creates a
 * BranchesPresenter and calls its start. setupViews builds the adapter around branchesPresenter,
 * so setPresenter must have run before it. showBranches and showSelected only refresh the adapter,
 * which reads its data from the presenter. showSelected first stores the chosen position on the
 * adapter.
 */
package com.ixravel.branches;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.masamisushi.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.font.FontHandler;
import com.ixravel.util.AnimUtil;
import com.ixravel.util.CacheUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The concept's branches in a panel that slides up over the map; the map container stays empty
 * because no maps renderer is available.
 */
public class BranchesActivity extends BaseActivity implements BranchesContract.View {

    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.sliding_panel)
    public SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.map_container)
    public ConstraintLayout mapContainer;
    @BindView(R.id.location)
    public RelativeLayout location;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public BranchesContract.Presenter branchesPresenter;
    public BranchesRecyclerViewAdapter branchesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);
        // ButterKnife.bind must follow setContentView, because the @BindView fields are found in
        // that layout and stay null until then.
        ButterKnife.bind(this);
        // This activity keeps the presenter only through setPresenter.
        new BranchesPresenter(this).start();
    }

    @Override
    public void setPresenter(Object presenter) {
        branchesPresenter = (BranchesContract.Presenter) presenter;
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here, so showBranches or showSelected called before setupViews
        // would find it null.
        branchesAdapter = new BranchesRecyclerViewAdapter(this, branchesPresenter);
        recyclerView.setAdapter(branchesAdapter);
        // The panel opens at its anchor point rather than collapsed or fully expanded.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    @Override
    public void setupTranslations() {
        title.setText(CacheUtil.getInstance().getTranslations("branches", "Branches"));
        back.setContentDescription(CacheUtil.getInstance().getTranslations("back", "Back"));
    }

    @Override
    public void setupFonts() {
        title.setTypeface(FontHandler.instance.semiboldFont);
    }

    @Override
    public void showBranches() {
        branchesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSelected(int position) {
        // The full refresh rebinds every row, including any row bound with the old selection.
        branchesAdapter.selected = position;
        branchesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        // The generic error text is the alert's title and the backend's message is its body.
        showAlertDialog(CacheUtil.getInstance().getTranslations("an_error_occurred", "An error occurred"), message);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the closing transition with AnimUtil's pair, right after super.onBackPressed
        // starts the close.
        overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
    }
}
