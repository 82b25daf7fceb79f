/*
 * Wires a RatingViewHolder to its row layout: the name TextView and value RatingBar are found in
 * source and assigned to the holder's fields, and the binding fails if either id is absent or has
 * another view type.
 */
package com.ixravel.ratings.views;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.masamisushi.android.R;

public class RatingViewHolder_ViewBinding implements Unbinder {

  public RatingViewHolder_ViewBinding(RatingViewHolder target, View source) {
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);

    target.value = Utils.castView(Utils.findRequiredView(source, R.id.value, "field 'value'"), R.id.value, "field 'value'", RatingBar.class);

  }

  @Override
  public void unbind() {
  }
}
