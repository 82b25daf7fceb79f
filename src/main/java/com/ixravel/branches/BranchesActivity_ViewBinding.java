/*
 * Fills the branches screen's view fields from an inflated layout: each of the six fields is
 * looked up by resource id under the given source view and cast to the type the field declares.
 * With ButterKnife, a missing view or a view of another type throws an exception whose message
 * uses the quoted field description, so layout ids and activity fields must stay in step.
 */
package com.ixravel.branches;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.masamisushi.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BranchesActivity_ViewBinding implements Unbinder {
  /**
   * All lookups run in the constructor, so the target's fields are set as soon as this binding
   * object exists.
   */
  public BranchesActivity_ViewBinding(BranchesActivity target, View source) {
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.slidingPanel = Utils.castView(Utils.findRequiredView(source, R.id.sliding_panel, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.mapContainer = Utils.castView(Utils.findRequiredView(source, R.id.map_container, "field 'mapContainer'"), R.id.map_container, "field 'mapContainer'", ConstraintLayout.class);
    target.location = Utils.castView(Utils.findRequiredView(source, R.id.location, "field 'location'"), R.id.location, "field 'location'", RelativeLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }
  
  public void unbind() {
    
  }
}
