/*
 * Shows a full-screen dialog that collects a phone number and a driver note and passes them to the
 * owner through the OnAction callback. onCreateView inflates the layout and binds the views,
 * onViewCreated wires the listeners, plays the pop-in animation and picks which controls to show
 * from the sign-in state, and onStart stretches the window. Every way of closing the dialog (back,
 * the close button, a tap on the outer container) goes through onDismiss, which plays a
 * shrink-and-fade animation before the dialog is really dismissed. onAction and updateAddress must
 * be set before the view is created. Of the OrderContract.View callbacks, only
 * showPhoneNumberError changes the screen.
 */
package com.ixravel.order.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.masamisushi.android.R;
import com.ixravel.base.BaseDialogFragment;
import com.ixravel.order.OrderContract;
import com.ixravel.order.OrderPresenter;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.Util;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public class UpdateAddAddressDialogFragment extends BaseDialogFragment implements OrderContract.View {

  @BindView(R.id.content)
  public ConstraintLayout content;

  @BindView(R.id.card)
  public CardView card;
  @BindView(R.id.phone_number_container)
  public CardView phoneNumberContainer;

  @BindView(R.id.close)
  public ImageButton close;
  @BindView(R.id.container)
  public ConstraintLayout container;

  @BindView(R.id.title)
  public TextView title;
  @BindView(R.id.phone_number_label)
  public TextView phoneNumberLabel;
  @BindView(R.id.phone_number_prefix)
  public TextView phoneNumberPrefix;
  @BindView(R.id.phone_number_error)
  public TextView phoneNumberError;
  @BindView(R.id.note_label)
  public TextView noteLabel;
  @BindView(R.id.phone_number)
  public EditText phoneNumber;
  @BindView(R.id.note)
  public EditText note;
  @BindView(R.id.save)
  public Button save;
  @BindView(R.id.skip)
  public Button skip;
  @BindView(R.id.confirm)
  public Button confirm;
  /**
   * When non-null, its instructions prefill the note. It is read only in setupViews, so assigning
   * it after the view exists has no effect.
   */
  public Address updateAddress = null;

  /**
   * Must be assigned before the user taps skip, confirm or save, because each of them calls it.
   */
  public OnAction onAction;
  public OrderContract.Presenter orderPresenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only constructs the presenter with this view. The result is not kept here; orderPresenter is
    // filled only through setPresenter.
    new OrderPresenter(this);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Back presses are routed to onDismiss, so the closing animation runs instead of an immediate
    // cancel.
    Dialog dialog = new Dialog(getActivity(), getTheme()) {
      @Override
      public void onBackPressed() {
        onDismiss(getDialog());
      }

    };
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_dialog_update_add_address, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onDismiss(final DialogInterface dialog) {
    AnimationSet set = new AnimationSet(true);
    // Shrinks the card to nothing around its centre while the alpha animation below fades it over
    // the same 300 ms. setFillAfter keeps the card hidden until the dialog goes away.
    Animation animation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    animation.setDuration(300);
    animation.setFillBefore(true);
    animation.setFillAfter(true);
    set.addAnimation(animation);

    animation = new AlphaAnimation(1, 0);
    animation.setDuration(300);
    animation.setFillBefore(true);
    animation.setFillAfter(true);
    set.addAnimation(animation);
    // The listener sits on the alpha animation. Both animations last 300 ms, so its end marks the
    // end of the whole set.
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The dialog is dismissed only once the animation has ended, so the card does not vanish
        // halfway through.
        dialog.dismiss();
        // Calls the base-class version directly, so this override's animation is not started again
        // from here.
        UpdateAddAddressDialogFragment.super.onDismiss(dialog);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    card.startAnimation(set);
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // The window fills the screen and has a transparent background, so the layout's outer
      // container works as a full-screen backdrop whose taps close the dialog.
      int width = ViewGroup.LayoutParams.MATCH_PARENT;
      int height = ViewGroup.LayoutParams.MATCH_PARENT;
      dialog.getWindow().setLayout(width, height);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      TypedValue typedValue = new TypedValue();
      dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      dialog.getWindow().setStatusBarColor(typedValue.data);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
    setupTranslations();
  }

  @Override
  public void setupFonts() {

  }

  @Override
  public void setPresenter(Object presenter) {
    orderPresenter = (OrderContract.Presenter) presenter;
  }

  @Override
  public void setupTranslations() {
    // Both the title key and its default text depend on sign-in state: signed-in users see the
    // note-to-driver title, and guests see the save-address one.
    title.setText(CacheUtil.getInstance().getTranslations(AuthUtil.instance.isSignedIn() ? "note_to_driver_caps" : "save_address", AuthUtil.instance.isSignedIn() ? "NOTE TO DRIVER" : "SAVE ADDRESS"));
    noteLabel.setText(CacheUtil.getInstance().getTranslations("note_to_driver", "Note to driver"));
    phoneNumberLabel.setText(CacheUtil.getInstance().getTranslations("phone_number", "Phone number"));
    note.setHint(CacheUtil.getInstance().getTranslations("note_placeholder", "House number, floor, door color, landmarks, cars outside, etc."));
    skip.setText(CacheUtil.getInstance().getTranslations("skip"));
    save.setText(CacheUtil.getInstance().getTranslations("save", "SAVE").toUpperCase());
    confirm.setText(CacheUtil.getInstance().getTranslations("confirm_caps", "CONFIRM"));
  }

  @Override
  public void setupViews() {
    // A tap outside the card, on the outer container, closes the dialog with the animation.
    container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onDismiss(getDialog());
      }
    });
    {
      // Pop-in: the card grows from its centre and fades in over 300 ms, the reverse of the
      // animation in onDismiss.
      AnimationSet set = new AnimationSet(true);
      Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      animation.setDuration(300);
      animation.setFillBefore(true);
      animation.setFillAfter(true);
      set.addAnimation(animation);

      animation = new AlphaAnimation(0, 1);
      animation.setDuration(300);
      animation.setFillBefore(true);
      animation.setFillAfter(true);
      set.addAnimation(animation);
      card.startAnimation(set);
    }
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onDismiss(getDialog());
      }
    });
    skip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Skip sends the number with an empty note. The plus is dropped from the prefix, which is
        // then joined to the typed number, e.g. prefix "+12" and "3456" give "123456".
        onAction.onConfirm(phoneNumberPrefix.getText().toString().trim().replace("+", "") + phoneNumber.getText().toString().trim(), "");
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(note.getWindowToken(), 0);
      }
    });

    // A plus is added only when the stored dialing code lacks one, e.g. "12" is shown as "+12",
    // and "+12" stays as it is.
    String prefix = CacheUtil.getInstance().getConcept().getDialingCode();
    phoneNumberPrefix.setText(Util.localize(prefix.contains("+") ? prefix : "+" + prefix));

    // Signed-in users get skip and confirm, while the phone entry and save are hidden. The number
    // field is still filled from the customer's mobile so that both buttons can send it.
    if (AuthUtil.instance.isSignedIn()) {
      phoneNumberLabel.setVisibility(View.GONE);
      skip.setVisibility(View.VISIBLE);
      confirm.setVisibility(View.VISIBLE);
      save.setVisibility(View.GONE);
      phoneNumberContainer.setVisibility(View.GONE);

      if (CacheUtil.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
        // For this concept key, the plus is removed and then the first remaining character is
        // dropped, e.g. "+9123" gives "123".
        phoneNumber.setText(Util.localize(AuthUtil.instance.getCustomer().getAttributes().getMobile().replace("+", "").substring(1)));

      } else {
        // Only a leading dialing code is removed, e.g. "+121256" with code "12" or "+12" gives "1256".
        phoneNumber.setText(Util.localize(AuthUtil.instance.getCustomer().getAttributes().getMobile()
            .replace("+", "")
            .replaceFirst("^" + Pattern.quote(prefix.replace("+", "")), "")));

      }

      noteLabel.setVisibility(View.GONE);
    } else {
      // Guests see the phone entry with its label, the note label and the save button; skip and
      // confirm are hidden.
      skip.setVisibility(View.GONE);
      confirm.setVisibility(View.GONE);
      save.setVisibility(View.VISIBLE);
      phoneNumberLabel.setVisibility(View.VISIBLE);
      phoneNumberContainer.setVisibility(View.VISIBLE);
      noteLabel.setVisibility(View.VISIBLE);
    }

    phoneNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The watcher removes itself before rewriting the text, because setText would otherwise
        // trigger afterTextChanged again without end. It is re-added afterwards and the cursor is
        // put at the end.
        phoneNumber.removeTextChangedListener(this);
        phoneNumber.setText(Util.localize(phoneNumber.getText().toString()));
        phoneNumber.setSelection(s.length());
        phoneNumber.addTextChangedListener(this);
      }
    });

    if (updateAddress != null) {
      // Prefills the note from the address being updated.
      note.setText(updateAddress.getAttributes().getInstructions());
    }

    note.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // The keyboard's Done acts as a tap on confirm. performClick runs the listener even while
        // confirm is hidden for guests, so they also send the prefixed number this way. Other
        // actions return false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          confirm.performClick();
          InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
          inputMethodManager.hideSoftInputFromWindow(note.getWindowToken(), 0);
          handled = true;
        }
        return handled;
      }

    });

    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // Confirm sends the plus-less prefix joined to the typed number, together with the note
          // text as typed.
          onAction.onConfirm(phoneNumberPrefix.getText().toString().trim().replace("+", "") + phoneNumber.getText().toString().trim(), note.getText().toString());
          InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
          inputMethodManager.hideSoftInputFromWindow(note.getWindowToken(), 0);

        } catch (NullPointerException npe) {

        }

      }
    });

    save.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // Save sends only the typed number with plus signs removed, without the displayed
          // dialing code, together with the note.
          onAction.onConfirm(phoneNumber.getText().toString().trim().replace("+", ""), note.getText().toString());
        } catch (NullPointerException npe) {

        }

      }
    });
  }

  /**
   * The map, address, store, order and message callbacks from here through both saveAddress
   * overloads are deliberately empty in this dialog.
   */
  @Override
  public void showLocation(boolean isPlace, LatLng latLng, String address) {

  }

  @Override
  public void showAddresses(LinkedList<Address> bookmarkedAddresses, LinkedList<Address> otherAddresses) {

  }

  @Override
  public void updateAddAddress(Address address, android.location.Address location) {

  }

  @Override
  public void updateAddress(String address) {

  }

  @Override
  public void selectAddressHome(Address address) {

  }

  @Override
  public void selectAddressOther(Address address) {

  }

  @Override
  public void showStores(LinkedList<Store> stores) {

  }

  @Override
  public void showOrderTypes(final LinkedHashSet<OrderType> orderTypes) {

  }

  @Override
  public void selectStore(int index, Store store) {

  }

  @Override
  public void updateMap(OrderType type, LatLng location, LatLng storeLocation, LatLngBounds bounds) {

  }

  @Override
  public void showDriver(LatLng location) {

  }

  @Override
  public void updateDriver(LatLng location) {

  }

  @Override
  public void showOrders() {

  }

  @Override
  public void showOrder(OrderDetails orderDetails) {

  }

  @Override
  public void showOrderStatuses(LinkedList<OrderStatus> orderStatuses) {

  }

  @Override
  public void showStatus(OrderStatus orderStatus) {

  }

  @Override
  public void showRatings(OrderStatus orderStatus, List<Rating> ratings) {

  }

  @Override
  public void showStore(boolean successful, Store store, String error) {

  }

  @Override
  public void callStore(Store store) {

  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showUnavailableMenuItems() {

  }

  @Override
  public void deleteUnavailableItems() {

  }

  @Override
  public void showError(String error) {

  }

  @Override
  public void saveAddress(Address address) {

  }

  @Override
  public void saveAddress(String errorMessage) {

  }


  @Override
  public void showPhoneNumberError(String errorMessage) {
    // An empty message hides the error line, and any other text is shown in it. A null message is
    // not accepted, since isEmpty is called on it directly.
    if (errorMessage.isEmpty()) {
      phoneNumberError.setVisibility(View.GONE);
    } else {
      phoneNumberError.setText(errorMessage);
      phoneNumberError.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Receives the combined phone string and note from skip, confirm or save. Skip always passes an
   * empty note.
   */
  public interface OnAction {
    void onConfirm(String phone, String note);
  }

}
