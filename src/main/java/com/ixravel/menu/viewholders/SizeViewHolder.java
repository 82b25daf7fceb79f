/*
 * Shows one size of an item as a name with its formatted price and currency, plus a tick. Both the
 * row and its tick report the size's position to the presenter, which changes the item and has the
 * list redrawn.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.masamisushi.android.R;
import com.ixravel.menu.MenuContract;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.LocaleUtil;
import com.ixravel.util.Util;

/** Row of one size of the item: a tap on it or its tick picks it. */
public class SizeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.check)
    public CheckBox check;
    @BindView(R.id.name)
    public TextView name;

    public SizeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * selected is decided by the caller; this holder does not compare sizes.
     */
    public void setSize(int position, MenuItem.Size size, boolean selected, MenuContract.Presenter menuPresenter) {
        name.setText(size.getName(LocaleUtil.getInstance().getLanguage()) + "  " + Util.getFormattedAmount(size.getPrice()) + " "
                + CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencySymbol().toLowerCase()));
        check.setChecked(selected);
        // position is fixed when the row is bound. Tapping the row and tapping the tick both call
        // selectSize, so they behave the same.
        container.setOnClickListener(view -> menuPresenter.selectSize(position));
        check.setOnClickListener(view -> menuPresenter.selectSize(position));
    }
}
