/*
 * Connects the fragment's four view fields to the inflated bottom sheet layout. Each id is looked
 * up in source and cast to the field's type, and a missing view or a wrong type fails the binding.
 * ButterKnife.bind in onCreateView uses this class, so all four ids must exist in
 * bottom_sheet_dialog_ratings.
 */
package com.ixravel.ratings.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.masamisushi.android.R;

public class RatingsBottomSheetDialogFragment_ViewBinding implements Unbinder {

  public RatingsBottomSheetDialogFragment_ViewBinding(RatingsBottomSheetDialogFragment target, View source) {
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);

    target.close = Utils.castView(Utils.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    target.submit = Utils.castView(Utils.findRequiredView(source, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", Button.class);

  }

  @Override
  public void unbind() {
  }
}
