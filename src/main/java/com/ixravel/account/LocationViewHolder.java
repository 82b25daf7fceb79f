/*
 * Holds the two text views of one address row. They are found once in the constructor from
 * item_location's ids, and setLocation fills them when the presenter binds a position.
 */
package com.ixravel.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.masamisushi.android.R;

/** One saved address: its label and its text. */
public class LocationViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final TextView address;

    public LocationViewHolder(View view) {
        super(view);
        label = view.findViewById(R.id.location_label);
        address = view.findViewById(R.id.location_address);
    }

    public void setLocation(String labelValue, String addressValue) {
        label.setText(labelValue);
        address.setText(addressValue);
    }
}
