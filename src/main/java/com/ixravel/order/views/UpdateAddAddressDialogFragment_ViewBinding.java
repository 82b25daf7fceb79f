/*
 * Finds each view the fragment uses by its id in the inflated layout and assigns it, cast to the
 * field's type, to the matching public field. Every lookup goes through findRequiredView, so a
 * layout missing one of these ids fails while the binding is built, with the field named in the
 * message. castView reports a view of the wrong type in the same way. All the work happens in the
 * constructor, and unbind has an empty body, so the fields keep their views afterwards.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.masamisushi.android.R;

public class UpdateAddAddressDialogFragment_ViewBinding implements Unbinder {

  @Override
  public void unbind() {
  }

  /**
   * target is the fragment and source is the root view inflated in onCreateView. ButterKnife.bind
   * there passes both to this constructor.
   */
  public UpdateAddAddressDialogFragment_ViewBinding(UpdateAddAddressDialogFragment target, View source) {
    // The description string is used only in the error text raised when the id is missing or the
    // view has another type.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.content = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", ConstraintLayout.class);
    target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
    target.phoneNumberContainer = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_container, "field 'phoneNumberContainer'"), R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
    target.close = Utils.castView(Utils.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.phoneNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_label, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.phoneNumberPrefix = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
    target.phoneNumberError = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_error, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.noteLabel = Utils.castView(Utils.findRequiredView(source, R.id.note_label, "field 'noteLabel'"), R.id.note_label, "field 'noteLabel'", TextView.class);
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.note = Utils.castView(Utils.findRequiredView(source, R.id.note, "field 'note'"), R.id.note, "field 'note'", EditText.class);
    target.save = Utils.castView(Utils.findRequiredView(source, R.id.save, "field 'save'"), R.id.save, "field 'save'", Button.class);
    target.skip = Utils.castView(Utils.findRequiredView(source, R.id.skip, "field 'skip'"), R.id.skip, "field 'skip'", Button.class);
    target.confirm = Utils.castView(Utils.findRequiredView(source, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", Button.class);
  }

}
