/*
 * Sets the scheduling fragment's one label field by finding its id under the source view and
 * casting it to an AppCompat text view, throwing if it is absent.
 */
package com.ixravel.cart;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.masamisushi.android.R;

public class CartSchedFragment_ViewBinding implements Unbinder {
  public CartSchedFragment_ViewBinding(CartSchedFragment target, View source) {
    target.properLabel = Utils.castView(Utils.findRequiredView(source, R.id.proper_label, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
  }
  
  public void unbind() {
    
  }
}
