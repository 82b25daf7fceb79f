/*
 * Sets the browser screen's four view fields by finding each id under the source view and casting
 * it to the field's declared type; a missing or wrongly typed view throws an exception naming the
 * field. ButterKnife.bind in the activity uses this class to fill the fields before onResume reads
 * them.
 */
package com.ixravel.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.masamisushi.android.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
  }
  
  public void unbind() {
    
  }
}
