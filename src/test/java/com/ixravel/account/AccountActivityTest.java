package com.ixravel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.ixravel.TestApp;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.ChangePasswordActivity;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloAuth;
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

    /** Signs in as the app does after sign-in; the error, if any. */
    public static String signIn(String email, String password) {
        String[] error = {null};
        SoloAuth.getInstance().login(email, password, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                AuthUtil.instance.setCustomer(Customer.parseCustomer(((JSONObject) response).optJSONObject("data")));
            }

            @Override
            public void onError(Object e) {
                error[0] = (String) e;
            }
        });
        return error[0];
    }

    /** MainActivity's account button, as a signed-in customer taps it. */
    public static ActivityController<AccountActivity> openAccount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.account.getVisibility());
        main.account.performClick();
        return Robolectric.buildActivity(AccountActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void accountShowsTheCustomerAndOpensItsScreens() {
        assertEquals(View.GONE, Robolectric.buildActivity(MainActivity.class).setup().get().account.getVisibility());
        signIn("mona@example.com", "secret12");
        AccountActivity account = openAccount().get();

        assertEquals("Mona Haddad", text(account.fullName));
        assertEquals("971501234567", text(account.phoneNumber));
        assertEquals("mona@example.com", text(account.email));
        assertEquals(View.VISIBLE, account.email.getVisibility());
        assertEquals(2, account.rvAddresses.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, account.addAddress.getVisibility());
        assertEquals(View.GONE, account.emptyAddresses.getVisibility());
        assertEquals(View.VISIBLE, account.changePassword.getVisibility());
        assertFalse(account.loadingDialog.isShowing());

        account.action.performClick();
        assertEquals(EditProfileActivity.class.getName(), next(account).getComponent().getClassName());
        account.changePassword.performClick();
        assertEquals(ChangePasswordActivity.class.getName(), next(account).getComponent().getClassName());
        account.addAddress.performClick();
        Intent address = next(account);
        assertEquals(AddressActivity.class.getName(), address.getComponent().getClassName());
        assertTrue(address.getBooleanExtra("fromAccount", false));
        account.back.performClick();
        Intent main = next(account);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("menu", false));
        assertTrue(account.isFinishing());
    }

    @Test
    public void withoutAddressesTheEmptyStateAddsOne() {
        signIn("omar@example.com", "secret34");
        AccountActivity account = openAccount().get();

        assertEquals(View.VISIBLE, account.emptyAddresses.getVisibility());
        assertEquals(View.GONE, account.rvAddresses.getVisibility());
        assertEquals(View.GONE, account.addAddress.getVisibility());
        account.emptyAdd.performClick();
        assertTrue(next(account).getBooleanExtra("fromAccount", false));
    }

    @Test
    public void forTheConceptKeyTheLocalNumberGetsTheDialingCodeAndTheEmailHides() {
        CacheUtil.getInstance().setConceptKey("CQcFAwgLDA0");
        SoloAuth.getInstance().register("Sara", "Nasser", "0551234567", "sara@example.com", "secret56", new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onError(Object error) {
            }
        });
        signIn("sara@example.com", "secret56");
        AccountActivity account = openAccount().get();

        assertEquals("971551234567", text(account.phoneNumber));
        assertEquals(View.GONE, account.email.getVisibility());
    }

    @Test
    public void logOutSignsOutClearsTheOrderAndOpensMain() {
        signIn("mona@example.com", "secret12");
        CacheUtil.getInstance().getOrderMenuItems().add(new MenuItem(new JSONObject()));
        GoogleSignInClient.signedInAccount = "mona@example.com";
        AccountActivity account = openAccount().get();

        account.logOut.performClick();

        assertNull(AuthUtil.instance.getCustomer());
        assertFalse(SoloAuth.getInstance().isSignedIn());
        assertNull(GoogleSignInClient.signedInAccount);
        assertTrue(CacheUtil.getInstance().getOrderMenuItems().isEmpty());
        assertEquals(MainActivity.class.getName(), next(account).getComponent().getClassName());
        assertTrue(account.isFinishing());
    }

    @Test
    public void changePasswordChecksItsFieldsAndChangesThePassword() {
        signIn("mona@example.com", "secret12");
        AccountActivity account = openAccount().get();
        account.changePassword.performClick();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, next(account)).setup().get();

        screen.confirm.performClick();
        assertEquals("This field is required", text(screen.currentPasswordError));
        assertEquals("This field is required", text(screen.newPasswordError));
        assertEquals(View.VISIBLE, screen.confirmNewPasswordError.getVisibility());

        screen.currentPassword.setText("secret12");
        screen.newPassword.setText("abc");
        screen.confirmNewPassword.setText("abcdef");
        screen.confirm.performClick();
        assertEquals(View.GONE, screen.currentPasswordError.getVisibility());
        assertEquals("The password must have at least 6 characters", text(screen.newPasswordError));
        assertEquals("The passwords do not match", text(screen.confirmNewPasswordError));

        screen.currentPassword.setText("wrong1");
        screen.newPassword.setText("newpass1");
        screen.confirmNewPassword.setText("newpass1");
        screen.confirm.performClick();
        assertEquals("The current password is incorrect.", text(screen.alertDialog.findViewById(android.R.id.message)));
        assertFalse(screen.isFinishing());

        screen.currentPassword.setText("secret12");
        screen.confirm.performClick();
        assertEquals("Password updated", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertNull(signIn("mona@example.com", "newpass1"));
    }

    @Test
    public void editProfileShowsTheCustomerAndSavesAChange() {
        signIn("mona@example.com", "secret12");
        ActivityController<AccountActivity> controller = openAccount();
        AccountActivity account = controller.get();
        account.action.performClick();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, next(account)).setup().get();

        assertEquals("Mona", text(edit.firstName));
        assertEquals("971501234567", text(edit.phoneNumber));
        assertEquals("mona@example.com", text(edit.email));
        assertEquals(2, edit.rvAddresses.getAdapter().getItemCount());

        edit.firstName.setText("");
        edit.action.performClick();
        assertEquals("This field is required", text(edit.firstNameError));
        assertFalse(edit.isFinishing());

        edit.firstName.setText("Muna");
        edit.action.performClick();
        assertEquals(View.GONE, edit.firstNameError.getVisibility());
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals("Muna", AuthUtil.instance.getCustomer().getAttributes().getFirstName());

        controller.pause().resume();
        assertEquals("Muna Haddad", text(account.fullName));
    }
}
