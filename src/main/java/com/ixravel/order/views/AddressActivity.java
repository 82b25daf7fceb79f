/*
 * Reads a typed address, then opens a dialog that asks for the phone and a note, and passes all
 * three to OrderPresenter. The presenter answers through this activity: phone errors go on to the
 * dialog, success closes both the dialog and the activity, and a failure shows an alert. The views
 * must be found before the presenter starts, because start() calls setupViews and
 * setupTranslations, which use them.
 */
package com.ixravel.order.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.masamisushi.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.order.OrderContract;
import com.ixravel.order.OrderPresenter;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.util.AnimUtil;
import com.ixravel.util.CacheUtil;

/**
 * Takes a typed delivery address (no map here), then asks for the phone and the note to the driver
 * in UpdateAddAddressDialogFragment. Once saved it returns to the screen that opened it (the
 * account, with fromAccount, which lists the address on resume).
 */
public class AddressActivity extends BaseActivity implements OrderContract.View {

    public TextView title;
    public MaterialButton back;
    public View cart;
    public EditText address;
    public MaterialButton next;

    /**
     * Filled by setPresenter while the OrderPresenter constructor runs in onCreate.
     */
    public OrderContract.Presenter orderPresenter;
    /**
     * A new dialog is made on each accepted tap of next; the presenter's callbacks reach it
     * through this field.
     */
    public UpdateAddAddressDialogFragment updateAddAddressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        cart = findViewById(R.id.cart);
        address = findViewById(R.id.address);
        next = findViewById(R.id.next);
        // The constructor calls setPresenter on this activity, which is how orderPresenter gets
        // set.
        new OrderPresenter(this);
        // Must come after the findViewById calls, since start() runs setupViews and
        // setupTranslations on these fields.
        orderPresenter.start();
    }

    @Override
    public void setPresenter(Object presenter) {
        orderPresenter = (OrderContract.Presenter) presenter;
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        back.setOnClickListener(v -> onBackPressed());
        next.setOnClickListener(v -> {
            // The text is trimmed, so an address of only spaces counts as empty and gets the
            // required-field error.
            String typed = address.getText().toString().trim();
            if (typed.isEmpty()) {
                address.setError(CacheUtil.getInstance().getTranslations("field_required", "This field is required"));
                return;
            }
            updateAddAddressDialog = new UpdateAddAddressDialogFragment();
            // The trimmed address is captured now; the dialog later supplies the phone and note,
            // and the presenter converts and checks the phone.
            updateAddAddressDialog.onAction = (phone, note) -> orderPresenter.saveAddress(typed, phone, note);
            updateAddAddressDialog.show(getSupportFragmentManager(), "update_add_address");
        });
    }

    @Override
    public void setupTranslations() {
        back.setText(CacheUtil.getInstance().getTranslations("back"));
        title.setText(CacheUtil.getInstance().getTranslations("add_an_address_caps", "ADD AN ADDRESS"));
        address.setHint(CacheUtil.getInstance().getTranslations("enter_address", "Enter the address"));
        next.setText(CacheUtil.getInstance().getTranslations("continue_caps", "CONTINUE"));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void showPhoneNumberError(String errorMessage) {
        // The phone field lives in the dialog, so the message is passed on there; an empty message
        // clears it.
        updateAddAddressDialog.showPhoneNumberError(errorMessage);
    }

    @Override
    public void saveAddress(Address address) {
        // On success the dialog is closed before the activity finishes, returning to the screen
        // that opened it.
        updateAddAddressDialog.dismiss();
        finish();
        // outF and outS are the slide-in-left and slide-out-right pair, the back direction.
        overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
    }

    @Override
    public void saveAddress(String errorMessage) {
        // Only an alert is shown and the dialog stays open, so the user can edit and try again.
        showAlertDialog("", errorMessage);
    }
}
