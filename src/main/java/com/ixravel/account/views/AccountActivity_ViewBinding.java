/*
 * Fills AccountActivity's view fields from a root view. ButterKnife.bind finds this class by the
 * target's class name plus _ViewBinding. For each field, the constructor looks the view up by id
 * and casts it to the field's type, passing the quoted field name for error text.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import com.masamisushi.android.R;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing from the source
   * view. Each cast throws if the view has another type, so a layout change that drops or retypes
   * one of these ids fails at bind time rather than later. The assignment order differs from the
   * field order and has no effect.
   */
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.action = Utils.castView(Utils.findRequiredView(source, R.id.action, "field 'action'"), R.id.action, "field 'action'", MaterialButton.class);
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.details = Utils.castView(Utils.findRequiredView(source, R.id.your_details_label, "field 'details'"), R.id.your_details_label, "field 'details'", TextView.class);
    target.bookmarkedAddressesLabel = Utils.castView(Utils.findRequiredView(source, R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'"), R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'", TextView.class);
    target.fullName = Utils.castView(Utils.findRequiredView(source, R.id.full_name, "field 'fullName'"), R.id.full_name, "field 'fullName'", TextView.class);
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", TextView.class);
    target.logOut = Utils.castView(Utils.findRequiredView(source, R.id.log_out, "field 'logOut'"), R.id.log_out, "field 'logOut'", MaterialButton.class);
    target.addAddress = Utils.castView(Utils.findRequiredView(source, R.id.add_address, "field 'addAddress'"), R.id.add_address, "field 'addAddress'", MaterialButton.class);
    target.rvAddresses = Utils.castView(Utils.findRequiredView(source, R.id.rv_bookmarked_addresses, "field 'rvAddresses'"), R.id.rv_bookmarked_addresses, "field 'rvAddresses'", RecyclerView.class);
    target.emptyAddresses = Utils.castView(Utils.findRequiredView(source, R.id.empty_addresses, "field 'emptyAddresses'"), R.id.empty_addresses, "field 'emptyAddresses'", LinearLayout.class);
    target.emptyAddressesTitle = Utils.castView(Utils.findRequiredView(source, R.id.empty_addresses_title, "field 'emptyAddressesTitle'"), R.id.empty_addresses_title, "field 'emptyAddressesTitle'", TextView.class);
    target.emptyAddressesMessage = Utils.castView(Utils.findRequiredView(source, R.id.empty_addresses_message, "field 'emptyAddressesMessage'"), R.id.empty_addresses_message, "field 'emptyAddressesMessage'", TextView.class);
    target.emptyAdd = Utils.castView(Utils.findRequiredView(source, R.id.empty_add, "field 'emptyAdd'"), R.id.empty_add, "field 'emptyAdd'", MaterialButton.class);
    target.emptyAddressesSubtitle = Utils.castView(Utils.findRequiredView(source, R.id.empty_addresses_subtitle, "field 'emptyAddressesSubtitle'"), R.id.empty_addresses_subtitle, "field 'emptyAddressesSubtitle'", TextView.class);
    target.changePassword = Utils.castView(Utils.findRequiredView(source, R.id.change_password, "field 'changePassword'"), R.id.change_password, "field 'changePassword'", MaterialButton.class);
  }

  /**
   * Does nothing: the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
