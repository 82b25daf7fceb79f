/*
 * Checks the phone typed for a delivery address, then builds the address attributes: label,
 * address, instructions and mobile. A guest's address is parsed from those attributes and kept in
 * CacheUtil. For a signed-in customer the attributes are sent to SoloCustomer.addAddress. Either
 * way the result goes back through one of the view's two saveAddress callbacks.
 */
package com.ixravel.order;

import com.ixravel.account.AccountPresenter;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloBackend;
import com.ixravel.solosdk.api.SoloCustomer;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.Util;

import org.json.JSONObject;

/**
 * Saves a delivery address for the signed-in customer through the Solo SDK; a guest's address is
 * kept for the order instead.
 */
public class OrderPresenter implements OrderContract.Presenter {
    private final OrderContract.View view;

    public OrderPresenter(OrderContract.View view) {
        this.view = view;
        // The view gets its presenter here; AddressActivity relies on it, since it never keeps the
        // object that new OrderPresenter(this) returns.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupTranslations();
        view.setupFonts();
    }

    @Override
    public void saveAddress(String address, String phone, String note) {
        // The dialog sends the digits as shown, Arabic-Indic in Arabic.
        phone = Util.toEnglish(phone);
        String phoneError = AccountPresenter.phoneError(phone);
        // Called even when the check passes: an empty message clears an error left from an earlier
        // attempt.
        view.showPhoneNumberError(phoneError);
        // Any non-empty message stops the save, so nothing is built or sent for a rejected phone.
        if (!phoneError.isEmpty()) return;
        JSONObject attributes = new JSONObject();
        SoloBackend.put(attributes, "label", CacheUtil.getInstance().getTranslations("other", "Other"));
        SoloBackend.put(attributes, "address", address);
        SoloBackend.put(attributes, "instructions", note);
        // The concept's dialing code loses its '+' and is followed by the local part of the phone,
        // so a dialing code of "+1" starts the mobile with "1".
        SoloBackend.put(attributes, "mobile", CacheUtil.getInstance().getConcept().getDialingCode().replace("+", "") + AccountPresenter.localNumber(phone));
        if (!AuthUtil.getInstance().isSignedIn()) {
            // The attributes are put under an "attributes" key before parsing, so a guest's
            // address is built by the same Address.parseAddress used for the backend's reply.
            Address kept = Address.parseAddress(SoloBackend.put(new JSONObject(), "attributes", attributes));
            CacheUtil.getInstance().setOrderAddress(kept);
            view.saveAddress(kept);
            // Guests return here and never reach the backend call.
            return;
        }
        SoloCustomer.getInstance().addAddress(attributes, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The reply is cast to JSONObject, and the saved address is parsed from its "data"
                // member.
                view.saveAddress(Address.parseAddress(((JSONObject) response).optJSONObject("data")));
            }

            @Override
            public void onError(Object error) {
                // A failure goes to the String overload, with its text taken from
                // AccountPresenter.message.
                view.saveAddress(AccountPresenter.message(error));
            }
        });
    }
}
