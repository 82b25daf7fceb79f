/*
 * Assigns SizeViewHolder's container, check box and name from the row view by id, casting each to
 * its field's type. A layout that lacks one of these ids, or uses another view class, fails at
 * construction with an error naming that field.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.masamisushi.android.R;

public class SizeViewHolder_ViewBinding implements Unbinder {
    public SizeViewHolder_ViewBinding(SizeViewHolder target, View view) {
        target.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.check = Utils.castView(Utils.findRequiredView(view, R.id.check, "field 'check'"), R.id.check, "field 'check'", CheckBox.class);
        target.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
