/*
 * Displays the signed-in customer's details and saved addresses by acting as the view half of a
 * presenter pair. onCreate binds the layout fields and creates the presenter. Each onResume opens
 * a loading dialog and asks the presenter to start and to report on the password, and the
 * presenter answers through showCustomer, showEmail, showLocations and showPassword. Within this
 * class the dialog is closed only in showLocations and showMessage. The buttons wired in
 * setupViews open the edit, change-password and address screens. Logout clears Facebook, Google,
 * cached order and auth state, then leaves through the same path as the back button.
 */
package com.ixravel.account.views;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.button.MaterialButton;
import com.masamisushi.android.R;
import com.ixravel.account.AccountContract;
import com.ixravel.account.AccountPresenter;
import com.ixravel.account.LocationsRecyclerViewAdapter;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.util.AnimUtil;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Account screen. Shows the customer's details and saved addresses, and hosts logout, edit,
 * change-password and add-address actions. Data arrives through the AccountContract.View callbacks
 * that the presenter drives.
 */
public class AccountActivity extends BaseActivity implements AccountContract.View {

    @BindView(R.id.back)
    public MaterialButton back;

    @BindView(R.id.action)
    public MaterialButton action;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.cart)
    public ConstraintLayout cart;

    @BindView(R.id.your_details_label)
    public TextView details;

    @BindView(R.id.bookmarked_addresses_label)
    public TextView bookmarkedAddressesLabel;

    @BindView(R.id.full_name)
    public TextView fullName;

    @BindView(R.id.phone_number)
    public TextView phoneNumber;

    @BindView(R.id.email)
    public TextView email;

    @BindView(R.id.add_address)
    public MaterialButton addAddress;

    @BindView(R.id.log_out)
    public MaterialButton logOut;

    @BindView(R.id.change_password)
    public MaterialButton changePassword;

    @BindView(R.id.rv_bookmarked_addresses)
    public RecyclerView rvAddresses;

    @BindView(R.id.empty_addresses)
    public LinearLayout emptyAddresses;
    @BindView(R.id.empty_addresses_title)
    public TextView emptyAddressesTitle;
    @BindView(R.id.empty_addresses_message)
    public TextView emptyAddressesMessage;

    @BindView(R.id.empty_add)
    public MaterialButton emptyAdd;

    @BindView(R.id.empty_addresses_subtitle)
    public TextView emptyAddressesSubtitle;

    /**
     * Created in onCreate and replaceable through setPresenter. Read by onResume, by the edit
     * button to fetch locations, and handed to the address list adapter.
     */
    public AccountContract.Presenter accountPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Fills every @BindView field from the inflated layout. It must follow setContentView,
        // because the id lookups need the views to exist already.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The presenter gets this activity as its view. A new one is built on every onCreate.
        accountPresenter = new AccountPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog opened here is dismissed in this class only by showLocations or showMessage.
        showLoadingDialog();
        // Runs on every resume, so returning from the edit, change-password or address screens
        // reloads the customer, locations and password state.
        accountPresenter.start();
        accountPresenter.getPassword();
    }

    @Override
    public void setPresenter(Object presenter) {
        accountPresenter = (AccountContract.Presenter) presenter;
    }

    @Override
    public void showAccount() {

    }

    @Override
    public void showCustomer(String firstName, String lastName, String fullPhoneNumber, String emailValue, String provider) {
        fullName.setText(firstName + " " + lastName);
        // For the one concept key compared here, the number's first character is dropped and the
        // concept's dialing code is put in front, and the email row is hidden. For example, with
        // dialing code +30, 0691234567 becomes +30691234567.
        if (CacheUtil.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
            fullPhoneNumber = CacheUtil.getInstance().getConcept().getDialingCode() + fullPhoneNumber.substring(1);
            email.setVisibility(View.GONE);
        }
        phoneNumber.setText(Util.localize(fullPhoneNumber));
        email.setText(emailValue);
    }

    @Override
    public void showEmail(boolean showEmail) {
        String key = CacheUtil.getInstance().getConceptKey();
        // The email row shows only when the presenter asks for it and the concept key differs from
        // the special one. This repeats the hiding done in showCustomer, so the row stays hidden
        // for that concept whichever callback runs last.
        email.setVisibility(showEmail && !key.equalsIgnoreCase("CQcFAwgLDA0") ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showErrorFirstName(String error) {

    }

    @Override
    public void showErrorLastName(String error) {

    }

    @Override
    public void showErrorPhoneNumber(String error) {

    }

    @Override
    public void showErrorEmail(String error) {

    }

    @Override
    public void showErrorNewPassword(String error) {

    }

    @Override

    public void showErrorConfirmPassword(String error) {

    }

    @Override
    public void showErrorConfirmNewPassword(String error) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showLocations(LinkedList<Address> locations) {

        // With any saved address, the list shows and the empty state hides. The top add button
        // then appears only if the application's order types exist and include DELIVERY; null
        // order types count as no delivery. With no addresses, the list and the top add button
        // hide and the empty state, with its own add button, shows.
        if (locations.size() > 0) {
            // The adapter is built from the presenter and a false flag, not from the passed list.
            // A new adapter replaces the old one on each call.
            LocationsRecyclerViewAdapter adapter = new LocationsRecyclerViewAdapter(accountPresenter, false);
            rvAddresses.setAdapter(adapter);
            rvAddresses.setVisibility(View.VISIBLE);
            emptyAddresses.setVisibility(View.GONE);
            if (CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes() != null &&
                    CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DELIVERY)) {
                addAddress.setVisibility(View.VISIBLE);
            } else {
                addAddress.setVisibility(View.GONE);
            }
        } else {
            addAddress.setVisibility(View.GONE);
            emptyAddresses.setVisibility(View.VISIBLE);
            rvAddresses.setVisibility(View.GONE);
        }
        // Closes the loading dialog from onResume in both branches.
        dismissDialogs();
    }

    @Override
    public void hideLocations() {

    }

    @Override
    public void showMessage(String message) {
        dismissDialogs();
        // Also dismisses the loading dialog before showing the toast, so a presenter message ends
        // the onResume wait.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPassword(boolean isPasswordAvailable) {
        // Hides the change-password button when the presenter reports no password for this
        // account.
        changePassword.setVisibility(isPasswordAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPasswordUpdated() {

    }

    @Override
    public void onBackPressed() {
        // Does not return to the previous screen. It starts MainActivity with four boolean extras,
        // of which only "menu" is true. REORDER_TO_FRONT brings an existing instance forward
        // instead of stacking a new one. The logout handler also ends here.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("home", false);
        intent.putExtra("menu", true);
        intent.putExtra("cart", false);
        intent.putExtra("settings", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
        // Removes this screen so it is not left under the main screen.
        finish();
    }

    @Override
    public void setupTranslations() {
        back.setText(CacheUtil.getInstance().getTranslations("back"));
        title.setText(CacheUtil.getInstance().getTranslations("account"));
        action.setText(CacheUtil.getInstance().getTranslations("edit_caps"));
        // Keys given a second argument fall back to that text. The back, account, edit and logout
        // keys have no fallback. The change-password text is uppercased after lookup.
        changePassword.setText(CacheUtil.getInstance().getTranslations("change_password_caps", "CHANGE PASSWORD").toUpperCase());
        details.setText(CacheUtil.getInstance().getTranslations("your_details_caps", "YOUR DETAILS"));
        logOut.setText(CacheUtil.getInstance().getTranslations("logout_caps"));
        bookmarkedAddressesLabel.setText(CacheUtil.getInstance().getTranslations("bookmarked_addresses_caps", "BOOKMARKED ADDRESSES"));
        addAddress.setText(CacheUtil.getInstance().getTranslations("add_an_address_caps", "ADD AN ADDRESS"));
        emptyAddressesTitle.setText(CacheUtil.getInstance().getTranslations("no_previous_address_found", "No previous address found"));
        emptyAddressesSubtitle.setText(CacheUtil.getInstance().getTranslations("you_dont_have_any_addresses_saved_yet", "You don\u2019t have any address saved yet."));
        emptyAddressesMessage.setText(CacheUtil.getInstance().getTranslations("press_on_the_button_to_add_one", "Press on the button to add one"));
        emptyAdd.setText(CacheUtil.getInstance().getTranslations("add_new_address_caps", "ADD NEW ADDRESS"));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupViews() {
        // Sets up the shared top bar: back and the edit action are visible, the cart is hidden.
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        action.setVisibility(View.VISIBLE);

        back.setOnClickListener(view -> onBackPressed());
        action.setOnClickListener(view -> {
            Intent intent = new Intent(AccountActivity.this, EditProfileActivity.class);
            // Gives the edit screen the presenter's current locations as an extra.
            intent.putExtra("locations", accountPresenter.getLocations());
            startActivity(intent);
            overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout order: Facebook session, Google session, cached order, SoloAuth session,
                // stored customer, then navigation away.
                LoginManager.getInstance().logOut();
                // Sign-in options based on the defaults, requesting an ID token for the app's client id
                GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
                // Copies every field of the default options into locals, so a new options object
                // can be built with the client id from resources.
                Objects.requireNonNull(defaultOptions, "null reference");
                Set<Scope> scopes = new HashSet<>(defaultOptions.zag);
                boolean serverAuthCodeRequested = defaultOptions.zaj;
                boolean forceCodeForRefreshToken = defaultOptions.zak;
                String existingClientId = defaultOptions.zal;
                Account account = defaultOptions.zah;
                String hostedDomain = defaultOptions.zam;
                Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.zam(defaultOptions.zan);
                String logSessionId = defaultOptions.zao;
                String serverClientId = getString(R.string.google_sign_in_client_id);
                // Both checks throw before anything is cleared. One throws if the resource string
                // is empty; the other throws IllegalArgumentException if the defaults already
                // carry a different client id.
                Preconditions.checkNotEmpty(serverClientId);
                Preconditions.checkArgument(existingClientId == null || existingClientId.equals(serverClientId), "two different server client ids provided");
                // Once zab is added the set is never empty, so the condition below always holds
                // and zac is always added. zad is removed only when zae is also present.
                scopes.add(GoogleSignInOptions.zab);
                if (scopes.contains(GoogleSignInOptions.zae)) {
                    Scope gamesLiteScope = GoogleSignInOptions.zad;
                    if (scopes.contains(gamesLiteScope)) {
                        scopes.remove(gamesLiteScope);
                    }
                }
                if (account == null || !scopes.isEmpty()) {
                    scopes.add(GoogleSignInOptions.zac);
                }
                // signOut runs on a fresh client built from these options. Its result is not
                // awaited, so the local clean-up below runs at once.
                new GoogleSignInClient(AccountActivity.this, new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId)).signOut();

                CacheUtil.getInstance().clearOrder();
                SoloAuth.getInstance().logout();
                // Clearing the customer after the SoloAuth logout leaves no signed-in customer for
                // the main screen opened next.
                AuthUtil.getInstance().setCustomer(null);
                onBackPressed();
            }
        });

        changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
                overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
            }
        });

        // The empty-state button and the top add button both open AddressActivity with fromAccount
        // set to true.
        emptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountActivity.this, AddressActivity.class);
                intent.putExtra("fromAccount", true);
                startActivity(intent);
                overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
            }
        });

        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountActivity.this, AddressActivity.class);
                intent.putExtra("fromAccount", true);
                startActivity(intent);
                overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
            }
        });
    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> attributes, String metricName, double value) {
        // Forwards to the BaseActivity logging helper unchanged.
        logEventAttributesMetric(eventName, attributes, metricName, value);
    }
}
