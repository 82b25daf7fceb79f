/*
 * Row holder for the branches list. It finds four text views once, gives the name the semibold
 * font, and reports taps to the presenter by the row's adapter position. showState labels a
 * service as open or closed with a translated word and a matching color.
 */
package com.ixravel.branches;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.masamisushi.android.R;
import com.ixravel.font.FontHandler;
import com.ixravel.util.CacheUtil;

/** One branch: name, address and whether it is open for delivery and for pickup; a tap selects it. */
public class BranchViewHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public TextView name, address, delivery, pickup;

    public BranchViewHolder(Context context, final BranchesContract.Presenter branchesPresenter, View itemView) {
        super(itemView);
        this.context = context;
        name = itemView.findViewById(R.id.name);
        address = itemView.findViewById(R.id.address);
        delivery = itemView.findViewById(R.id.delivery);
        pickup = itemView.findViewById(R.id.pickup);
        name.setTypeface(FontHandler.instance.semiboldFont);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it follows the row's current place after
                // the list changes.
                branchesPresenter.selectBranch(getAdapterPosition());
            }
        });
    }

    /** "Delivery: Open" in green, or "Delivery: Closed" in grey. */
    public void showState(TextView view, String service, boolean open) {
        // For example, service "Pickup" with open set to false shows "Pickup: " followed by the
        // translated "Closed", in colorClosed.
        view.setText(service + ": " + CacheUtil.getInstance().getTranslations(open ? "open" : "closed", open ? "Open" : "Closed"));
        view.setTextColor(ContextCompat.getColor(context, open ? R.color.colorOpen : R.color.colorClosed));
    }
}
