/*
 * Fills the view fields of a ChangePasswordActivity from an inflated view tree, in the form
 * ButterKnife uses for its binding classes. Each assignment finds a view by id with
 * Utils.findRequiredView, then Utils.castView checks it against the widget type the field
 * declares. The quoted field name is only used in the error raised when a view is missing or has
 * the wrong type. All binding happens in the constructor, so every field is set once construction
 * returns.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import com.masamisushi.android.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Clears nothing, so the target's fields still point at their views after this is called.
   */
  @Override
  public void unbind() {

  }
  /**
   * Source is the tree that is searched, usually the activity's content view. The lookups are
   * independent of one another, but the first missing or mistyped id throws and leaves every later
   * field unset.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.action = Utils.castView(Utils.findRequiredView(source, R.id.action, "field 'action'"), R.id.action, "field 'action'", MaterialButton.class);
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    // The confirm button is bound apart from the action button in the shared header, so each can
    // get its own listener.
    target.confirm = Utils.castView(Utils.findRequiredView(source, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", MaterialButton.class);
    target.currentPasswordLabel = Utils.castView(Utils.findRequiredView(source, R.id.current_password_label, "field 'currentPasswordLabel'"), R.id.current_password_label, "field 'currentPasswordLabel'", TextView.class);
    target.newPasswordLabel = Utils.castView(Utils.findRequiredView(source, R.id.new_password_label, "field 'newPasswordLabel'"), R.id.new_password_label, "field 'newPasswordLabel'", TextView.class);
    target.confirmNewPasswordLabel = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'"), R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'", TextView.class);
    // The three password inputs are bound in the reverse of their labels' order. Order only
    // decides which fields are already set when a lookup fails.
    target.confirmNewPassword = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_password, "field 'confirmNewPassword'"), R.id.confirm_new_password, "field 'confirmNewPassword'", EditText.class);
    target.newPassword = Utils.castView(Utils.findRequiredView(source, R.id.new_password, "field 'newPassword'"), R.id.new_password, "field 'newPassword'", EditText.class);
    target.currentPassword = Utils.castView(Utils.findRequiredView(source, R.id.current_password, "field 'currentPassword'"), R.id.current_password, "field 'currentPassword'", EditText.class);
    // Each input has its own error TextView, so a message can be shown under one field without
    // touching the others.
    target.currentPasswordError = Utils.castView(Utils.findRequiredView(source, R.id.current_password_error, "field 'currentPasswordError'"), R.id.current_password_error, "field 'currentPasswordError'", TextView.class);
    target.newPasswordError = Utils.castView(Utils.findRequiredView(source, R.id.new_password_error, "field 'newPasswordError'"), R.id.new_password_error, "field 'newPasswordError'", TextView.class);
    target.confirmNewPasswordError = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_password_error, "field 'confirmNewPasswordError'"), R.id.confirm_new_password_error, "field 'confirmNewPasswordError'", TextView.class);
  }
}
