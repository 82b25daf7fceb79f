/*
 * Robolectric tests for the account area. Each test signs in through SoloAuth as the app does,
 * then opens AccountActivity from MainActivity's account button with openAccount. The tests check
 * the customer's details, the address list and its empty state, logging out, changing the password
 * and editing the profile. setUp resets the shared state through TestApp.start, so each test
 * begins signed out.
 */
package com.ixravel.account;

import static com.ixravel.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixravel.TestApp;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.ChangePasswordActivity;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.SoloBackend;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    /** Signs in as the app does. */
    public static void signIn(String email, String password) {
        // A successful login stores the customer parsed from the response's data object; errors
        // are ignored, so a failed login leaves the customer null.
        SoloAuth.getInstance().login(email, password, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                AuthUtil.instance.setCustomer(Customer.parseCustomer(((JSONObject) response).optJSONObject("data")));
            }

            @Override
            public void onError(Object e) {
            }
        });
    }

    /**
     * The account button has to be visible, which happens only when signed in; the AccountActivity
     * is built from the intent the click started.
     */
    public static ActivityController<AccountActivity> openAccount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.account.getVisibility());
        main.account.performClick();
        return Robolectric.buildActivity(AccountActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void accountShowsTheCustomerAndOpensItsScreens() {
        // Before any sign-in, MainActivity hides the account button.
        assertEquals(View.GONE, Robolectric.buildActivity(MainActivity.class).setup().get().account.getVisibility());
        signIn("mona@example.com", "secret12");
        AccountActivity account = openAccount().get();

        assertEquals("Mona Haddad", text(account.fullName));
        // The phone is shown with the 971 prefix and no plus sign.
        assertEquals("971501234567", text(account.phoneNumber));
        assertEquals("mona@example.com", text(account.email));
        assertEquals(2, account.rvAddresses.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, account.addAddress.getVisibility());
        assertEquals(View.VISIBLE, account.changePassword.getVisibility());

        account.addAddress.performClick();
        // The add-address screen is opened with fromAccount set to true.
        assertTrue(next(account).getBooleanExtra("fromAccount", false));
        account.back.performClick();
        Intent main = next(account);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Back opens MainActivity with the menu extra set.
        assertTrue(main.getBooleanExtra("menu", false));
    }

    @Test
    public void withoutAddressesTheEmptyStateAddsOneAndTheConceptKeyHidesTheEmail() {
        // With this concept key set, the account screen is expected to hide the email row.
        CacheUtil.getInstance().setConceptKey("CQcFAwgLDA0");
        // Stores the second customer's mobile in local form; the assertion below expects the
        // leading 0 to be replaced by 971, so it shows as "971507654321".
        SoloBackend.put(SoloBackend.find("customers", "customer-2").optJSONObject("attributes"), "mobile", "0507654321");
        signIn("omar@example.com", "secret34");
        AccountActivity account = openAccount().get();

        assertEquals("971507654321", text(account.phoneNumber));
        assertEquals(View.GONE, account.email.getVisibility());
        // A customer with no addresses gets the empty state, and the add-address button is hidden
        // in favor of the empty state's own button.
        assertEquals(View.VISIBLE, account.emptyAddresses.getVisibility());
        assertEquals(View.GONE, account.addAddress.getVisibility());
        account.emptyAdd.performClick();
        assertTrue(next(account).getBooleanExtra("fromAccount", false));
    }

    @Test
    public void logOutSignsOutClearsTheOrderAndOpensMain() {
        signIn("mona@example.com", "secret12");
        // Puts one item in the order so that the logout below can be seen to clear it.
        CacheUtil.getInstance().getOrderMenuItems().add(new MenuItem(SoloBackend.put(new JSONObject(), "attributes", new JSONObject())));
        AccountActivity account = openAccount().get();

        account.logOut.performClick();

        assertNull(AuthUtil.instance.getCustomer());
        assertFalse(SoloAuth.getInstance().isSignedIn());
        assertTrue(CacheUtil.getInstance().getOrderMenuItems().isEmpty());
        assertEquals(MainActivity.class.getName(), next(account).getComponent().getClassName());
        // Logout opens MainActivity and finishes the account screen.
        assertTrue(account.isFinishing());
    }

    @Test
    public void changePasswordChecksItsFieldsAndChangesThePassword() {
        signIn("mona@example.com", "secret12");
        AccountActivity account = openAccount().get();
        account.changePassword.performClick();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, next(account)).setup().get();

        // An empty current password, a 3-character new password and a mismatched confirmation
        // produce all three errors from one tap.
        screen.newPassword.setText("abc");
        screen.confirmNewPassword.setText("abcdef");
        screen.confirm.performClick();
        assertEquals("Required", text(screen.currentPasswordError));
        assertEquals("At least 6 characters", text(screen.newPasswordError));
        assertEquals("Passwords do not match", text(screen.confirmNewPasswordError));

        // A wrong current password passes the local checks and shows the server's message in an
        // alert.
        screen.currentPassword.setText("wrong1");
        screen.newPassword.setText("newpass1");
        screen.confirmNewPassword.setText("newpass1");
        screen.confirm.performClick();
        assertEquals("The current password is incorrect.", text(screen.alertDialog.findViewById(android.R.id.message)));

        screen.currentPassword.setText("secret12");
        screen.confirm.performClick();
        assertEquals("Password updated", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Signing in again with the new password proves that the change reached the backend.
        SoloAuth.getInstance().logout();
        signIn("mona@example.com", "newpass1");
        assertTrue(SoloAuth.getInstance().isSignedIn());
    }

    @Test
    public void editProfileShowsTheCustomerAndSavesAChange() {
        signIn("mona@example.com", "secret12");
        ActivityController<AccountActivity> controller = openAccount();
        AccountActivity account = controller.get();
        account.action.performClick();
        // the screen comes back to the front: each field holds its value once
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, next(account)).setup().pause().resume().get();

        assertEquals("Mona Haddad 971501234567", text(edit.firstName) + " " + text(edit.lastName) + " " + text(edit.phoneNumber));
        assertEquals(2, edit.rvAddresses.getAdapter().getItemCount());

        // An empty first name is rejected before anything is saved.
        edit.firstName.setText("");
        edit.action.performClick();
        assertEquals("Required", text(edit.firstNameError));

        edit.firstName.setText("Muna");
        edit.action.performClick();
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // A successful save also updates the customer held in AuthUtil.
        assertEquals("Muna", AuthUtil.instance.getCustomer().getAttributes().getFirstName());

        // Pausing and resuming the account screen makes it show the edited name.
        controller.pause().resume();
        assertEquals("Muna Haddad", text(account.fullName));
    }
}
