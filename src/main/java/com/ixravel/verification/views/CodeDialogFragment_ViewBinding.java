/*
 * Looks up each widget the code dialog needs in a given root view and stores it, cast to its
 * expected type, in the matching field of a CodeDialogFragment. The constructor does all of the
 * work in one pass, so every field is set once it returns. ButterKnife's Utils.findRequiredView
 * throws if an id is absent from the view tree, and Utils.castView throws if the widget is of
 * another type. The quoted field names are used only in those error messages. unbind does nothing,
 * so the fragment keeps its references afterwards.
 */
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

import com.masamisushi.android.R;

public class CodeDialogFragment_ViewBinding implements Unbinder {

    /**
     * Precondition: the view must be the inflated dialog layout and contain every id below, or
     * construction fails on the first missing one. Each lookup is independent of the others, so
     * their order does not matter.
     */
    public CodeDialogFragment_ViewBinding(CodeDialogFragment codeDialogFragment, View view) {


        // container and content are both ConstraintLayout. If the layout changes either to another
        // type, the cast throws here rather than failing later in the fragment.
        codeDialogFragment.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        codeDialogFragment.content = Utils.castView(Utils.findRequiredView(view, R.id.content, "field 'content'"), R.id.content, "field 'content'", ConstraintLayout.class);
        codeDialogFragment.card = Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        // card and codeContainer both bind as CardView, so a layout change to either tag must also
        // change the class named here.
        codeDialogFragment.codeContainer = Utils.castView(Utils.findRequiredView(view, R.id.code_container, "field 'codeContainer'"), R.id.code_container, "field 'codeContainer'", CardView.class);
        codeDialogFragment.close = Utils.castView(Utils.findRequiredView(view, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);
        codeDialogFragment.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        codeDialogFragment.codeError = Utils.castView(Utils.findRequiredView(view, R.id.code_error, "field 'codeError'"), R.id.code_error, "field 'codeError'", TextView.class);
        codeDialogFragment.countMessage = Utils.castView(Utils.findRequiredView(view, R.id.count_message, "field 'countMessage'"), R.id.count_message, "field 'countMessage'", TextView.class);
        codeDialogFragment.count = Utils.castView(Utils.findRequiredView(view, R.id.count, "field 'count'"), R.id.count, "field 'count'", TextView.class);
        codeDialogFragment.resendMessage = Utils.castView(Utils.findRequiredView(view, R.id.resend_message, "field 'resendMessage'"), R.id.resend_message, "field 'resendMessage'", TextView.class);
        codeDialogFragment.resend = Utils.castView(Utils.findRequiredView(view, R.id.resend, "field 'resend'"), R.id.resend, "field 'resend'", TextView.class);
        codeDialogFragment.phoneNumber = Utils.castView(Utils.findRequiredView(view, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", TextView.class);
        codeDialogFragment.code = Utils.castView(Utils.findRequiredView(view, R.id.code, "field 'code'"), R.id.code, "field 'code'", EditText.class);
        codeDialogFragment.back = Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'back'"), R.id.back, "field 'back'", Button.class);
        codeDialogFragment.sendConfirm = Utils.castView(Utils.findRequiredView(view, R.id.send_confirm, "field 'sendConfirm'"), R.id.send_confirm, "field 'sendConfirm'", Button.class);
        codeDialogFragment.countContainer = Utils.castView(Utils.findRequiredView(view, R.id.count_container, "field 'countContainer'"), R.id.count_container, "field 'countContainer'", LinearLayout.class);
        codeDialogFragment.resendContainer = Utils.castView(Utils.findRequiredView(view, R.id.resend_container, "field 'resendContainer'"), R.id.resend_container, "field 'resendContainer'", LinearLayout.class);
        // label is the last field bound. A new field added to the fragment also needs its own line
        // in this constructor, or it stays null.
        codeDialogFragment.label = Utils.castView(Utils.findRequiredView(view, R.id.label, "field 'label'"), R.id.label, "field 'label'", TextView.class);
    }

    /**
     * Empty, so none of the assigned fields are cleared to null when the binding is released.
     */
    @Override
    public void unbind() {
    }
}
