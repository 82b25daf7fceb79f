package com.ixravel.verification.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.tap.gosellapi.R;

/**
 * Binds each view of the dialog's layout to the fragment field of the same name. Fields are
 * assigned directly, so they must stay non-private.
 */
public class CodeDialogFragment_ViewBinding implements Unbinder {

    /**
     * Every lookup is required: a missing id or a view of another type throws, naming the field,
     * before any later field is bound.
     */
    public CodeDialogFragment_ViewBinding(CodeDialogFragment codeDialogFragment, View view) {


        // Ids come from two R classes. Each line's find and cast must name the same class and id,
        // or the error text points at the wrong view.
        codeDialogFragment.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        codeDialogFragment.content = Utils.castView(Utils.findRequiredView(view, R.id.content, "field 'content'"), R.id.content, "field 'content'", ConstraintLayout.class);
        // Both id arguments must change together if this view moves to the other R class.
        codeDialogFragment.card = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.card, "field 'card'"), com.masamisushi.android.R.id.card, "field 'card'", CardView.class);
        codeDialogFragment.codeContainer = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.code_container, "field 'codeContainer'"), com.masamisushi.android.R.id.code_container, "field 'codeContainer'", CardView.class);
        codeDialogFragment.close = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.close, "field 'close'"), com.masamisushi.android.R.id.close, "field 'close'", ImageButton.class);
        codeDialogFragment.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        codeDialogFragment.codeError = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.code_error, "field 'codeError'"), com.masamisushi.android.R.id.code_error, "field 'codeError'", TextView.class);
        codeDialogFragment.countMessage = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.count_message, "field 'countMessage'"), com.masamisushi.android.R.id.count_message, "field 'countMessage'", TextView.class);
        codeDialogFragment.count = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.count, "field 'count'"), com.masamisushi.android.R.id.count, "field 'count'", TextView.class);
        codeDialogFragment.resendMessage = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.resend_message, "field 'resendMessage'"), com.masamisushi.android.R.id.resend_message, "field 'resendMessage'", TextView.class);
        codeDialogFragment.resend = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.resend, "field 'resend'"), com.masamisushi.android.R.id.resend, "field 'resend'", TextView.class);
        codeDialogFragment.phoneNumber = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.phone_number, "field 'phoneNumber'"), com.masamisushi.android.R.id.phone_number, "field 'phoneNumber'", TextView.class);
        // The code entry field is bound as an EditText; a layout change to another widget type
        // fails here at bind time, not at first use.
        codeDialogFragment.code = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.code, "field 'code'"), com.masamisushi.android.R.id.code, "field 'code'", EditText.class);
        codeDialogFragment.back = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.back, "field 'back'"), com.masamisushi.android.R.id.back, "field 'back'", Button.class);
        codeDialogFragment.sendConfirm = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.send_confirm, "field 'sendConfirm'"), com.masamisushi.android.R.id.send_confirm, "field 'sendConfirm'", Button.class);
        codeDialogFragment.countContainer = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.count_container, "field 'countContainer'"), com.masamisushi.android.R.id.count_container, "field 'countContainer'", LinearLayout.class);
        codeDialogFragment.resendContainer = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.resend_container, "field 'resendContainer'"), com.masamisushi.android.R.id.resend_container, "field 'resendContainer'", LinearLayout.class);
        codeDialogFragment.label = Utils.castView(Utils.findRequiredView(view, com.masamisushi.android.R.id.label, "field 'label'"), com.masamisushi.android.R.id.label, "field 'label'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
