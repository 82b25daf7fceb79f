/*
 * Looks up the phone number screen's seven required widgets in the given root view and assigns
 * each, cast to its expected type, to the matching field of PhoneNumberActivity. Any missing id or
 * wrong widget type throws during construction. unbind leaves the fields set.
 */
package com.ixravel.verification.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.masamisushi.android.R;

public class PhoneNumberActivity_ViewBinding implements Unbinder {

    /**
     * The view must already hold the activity_phone_number layout. Each line binds one field
     * independently, so the order of the lines does not matter.
     */
    public PhoneNumberActivity_ViewBinding(PhoneNumberActivity phoneNumberActivity, View view) {


        phoneNumberActivity.back = Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
        phoneNumberActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        phoneNumberActivity.enter = Utils.castView(Utils.findRequiredView(view, R.id.enter, "field 'enter'"), R.id.enter, "field 'enter'", TextView.class);
        phoneNumberActivity.phoneNumberError = Utils.castView(Utils.findRequiredView(view, R.id.phone_number_error, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
        phoneNumberActivity.send = Utils.castView(Utils.findRequiredView(view, R.id.send, "field 'send'"), R.id.send, "field 'send'", TextView.class);
        phoneNumberActivity.phoneNumber = Utils.castView(Utils.findRequiredView(view, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
        // verify binds as MaterialButton, matching the field type declared in PhoneNumberActivity.
        phoneNumberActivity.verify = Utils.castView(Utils.findRequiredView(view, R.id.verify, "field 'verify'"), R.id.verify, "field 'verify'", MaterialButton.class);
    }

    /**
     * Empty, so releasing the binding does not null any field of the activity.
     */
    @Override
    public void unbind() {
    }
}
