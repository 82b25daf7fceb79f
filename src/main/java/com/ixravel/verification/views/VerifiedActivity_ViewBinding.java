/*
 * Looks up the message label and explore button in the given root view and assigns them, with
 * checked casts, to VerifiedActivity's fields. A missing id or wrong type throws, and unbind
 * clears nothing.
 */
package com.ixravel.verification.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.masamisushi.android.R;

public class VerifiedActivity_ViewBinding implements Unbinder {

    /**
     * The view must contain both ids, or construction throws at the first one missing.
     */
    public VerifiedActivity_ViewBinding(VerifiedActivity verifiedActivity, View view) {


        verifiedActivity.message = Utils.castView(Utils.findRequiredView(view, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
        verifiedActivity.explore = Utils.castView(Utils.findRequiredView(view, R.id.explore, "field 'explore'"), R.id.explore, "field 'explore'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
