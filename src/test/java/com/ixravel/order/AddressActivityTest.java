/*
 * Covers the address screen's note and phone dialog for a signed-in customer and for a guest, plus
 * the phone rule in AccountPresenter. open builds AddressActivity from an Intent, types an address
 * and presses next, so the dialog is already showing. note reads the instructions of a saved
 * address by its index in the backend's addresses array. The signed-in test reuses
 * AccountActivityTest's signIn and openAccount and reaches the address screen through the
 * account's add-address button. That way the new address can be seen coming back in the account
 * list.
 */
package com.ixravel.order;

import static com.ixravel.TestApp.next;
import static com.ixravel.account.AccountActivityTest.openAccount;
import static com.ixravel.account.AccountActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixravel.TestApp;
import com.ixravel.account.AccountPresenter;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.order.views.UpdateAddAddressDialogFragment;
import com.ixravel.solosdk.api.SoloBackend;
import com.ixravel.util.CacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    /** AddressActivity with an address typed and the dialog shown. */
    private static AddressActivity open(Intent intent) {
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        screen.address.setText("Flat 4");
        screen.next.performClick();
        TestApp.idle();
        return screen;
    }

    private static String note(int address) {
        // optString with a null fallback returns null when no instructions field is stored, so an
        // empty string means a note was saved empty.
        return SoloBackend.array("addresses").optJSONObject(address).optJSONObject("attributes").optString("instructions", null);
    }

    @Test
    public void signedInConfirmSavesTheAddressWithTheNoteAndSkipWithout() throws Exception {
        // the dialing code stands again inside the number, and the concept writes it with a plus
        SoloBackend.find("customers", "customer-1").getJSONObject("attributes").put("mobile", "971559712233");
        CacheUtil.getInstance().getConcept().json.getJSONObject("attributes").put("dialing_code", "+971");
        signIn("mona@example.com", "secret12");
        ActivityController<AccountActivity> account = openAccount();
        account.get().addAddress.performClick();
        AddressActivity screen = open(next(account.get()));
        UpdateAddAddressDialogFragment dialog = screen.updateAddAddressDialog;

        assertEquals("NOTE TO DRIVER", dialog.title.getText().toString());
        assertEquals(View.VISIBLE, dialog.skip.getVisibility());
        assertEquals(View.VISIBLE, dialog.confirm.getVisibility());
        // Signed in, the phone field is hidden but prefilled with the stored mobile minus its
        // dialing code, so 971559712233 shows as 559712233.
        assertEquals(View.GONE, dialog.phoneNumberContainer.getVisibility());
        assertEquals("559712233", dialog.phoneNumber.getText().toString());
        dialog.note.setText("Ring twice");
        dialog.confirm.performClick();
        assertTrue(screen.isFinishing());
        // The account list is checked after a pause and resume, the point at which it is expected
        // to show the new address.
        account.pause().resume();
        // The two seeded addresses plus the new one make three. Index 2 is the one just saved,
        // with its note and the full mobile including 971.
        assertEquals(3, account.get().rvAddresses.getAdapter().getItemCount());
        assertEquals("Ring twice", note(2));
        assertEquals("971559712233", SoloBackend.array("addresses").optJSONObject(2).optJSONObject("attributes").optString("mobile"));

        // A second address, saved with skip instead of confirm, is stored with an empty note
        // rather than none.
        open(null).updateAddAddressDialog.skip.performClick();
        assertEquals("", note(3));
    }

    @Test
    public void aGuestsAddressIsKeptForTheOrderOnceThePhoneIsRight() {
        AddressActivity screen = open(null);
        UpdateAddAddressDialogFragment dialog = screen.updateAddAddressDialog;
        assertEquals("SAVE ADDRESS", dialog.title.getText().toString());
        assertEquals(View.VISIBLE, dialog.phoneNumberContainer.getVisibility());

        // 5012 is too short, so an error shows, nothing is kept for the order and the screen stays
        // open.
        dialog.phoneNumber.setText("5012");
        dialog.save.performClick();
        assertEquals("Invalid phone number", dialog.phoneNumberError.getText().toString());
        assertNull(CacheUtil.getInstance().getOrderAddress());
        assertFalse(screen.isFinishing());

        dialog.phoneNumber.setText("501234567");
        dialog.save.performClick();
        // The nine-digit number is kept with the dialing code in front, so 501234567 becomes
        // 971501234567. The backend still holds only its two seeded addresses, so the guest's
        // address is kept in CacheUtil only.
        assertEquals("971501234567", CacheUtil.getInstance().getOrderAddress().getAttributes().getMobile());
        assertEquals(2, SoloBackend.array("addresses").length());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closeAndATapOutsideTheCardDismissTheDialog() {
        // Run 0 presses close and run 1 taps the container outside the card. The looper then runs
        // for 500 ms so the dismissal can complete.
        for (int i = 0; i < 2; i++) {
            UpdateAddAddressDialogFragment dialog = open(null).updateAddAddressDialog;
            (i == 0 ? dialog.close : dialog.container).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertFalse(dialog.isAdded());
        }
    }

    @Test
    public void thePhoneHasTheConceptsLengthAfterItsDialingCode() {
        // Nine digits are valid with or without a leading 971. One digit short, with or without
        // 971, is invalid, as is a letter, and an empty number is Required.
        assertEquals("", AccountPresenter.phoneError("501234567"));
        assertEquals("", AccountPresenter.phoneError("971501234567"));
        assertEquals("Required", AccountPresenter.phoneError(""));
        for (String wrong : new String[]{"50123456", "97150123456", "50123456a"}) {
            assertEquals(wrong, "Invalid phone number", AccountPresenter.phoneError(wrong));
        }
    }
}
