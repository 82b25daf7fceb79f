/*
 * Drives the order history screen under Robolectric, checking how orders are listed, how they are
 * rated and how an order deep link reaches them. The @Before method signs the seeded customer in
 * and keeps the parsed customer in AuthUtil, so the screens load as signed in. The second test
 * calls TestApp.start again and then expects the signed-out route. openOrders follows the path
 * through MainActivity into OrdersActivity. The sheet, stars and storedStars helpers read the
 * rating sheet's views and the backend's stored ratings, so each test can compare what was shown
 * with what was saved.
 */
package com.ixravel.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixravel.TestApp;
import com.ixravel.constants.Values;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.SoloBackend;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.util.AuthUtil;
import com.masamisushi.android.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrdersActivityTest {

    @Before
    public void signIn() {
        // Runs before login so the login call has the test app to work against.
        TestApp.start();
        // The tests go on as soon as signIn returns and expect a signed-in customer, so they rely
        // on this callback having run by then.
        SoloAuth.getInstance().login("mona@example.com", "secret12", new ApiRequestListener() {
            public void onSuccess(Object response) {
                // Only the response's data object is parsed, and the resulting Customer is what
                // AuthUtil holds for the screens.
                AuthUtil.instance.setCustomer(Customer.parseCustomer(((JSONObject) response).optJSONObject("data")));
            }

            // A failed login is ignored here, and the tests then run without a stored customer.
            public void onError(Object error) {
            }
        });
    }

    /** The orders screen as MainActivity opens it (from settings, or from a deep link). */
    private OrdersActivity openOrders() {
        // Read before MainActivity is built because MainActivity clears the deep link once it uses
        // it, as the last test asserts. With a link set, MainActivity starts the orders screen
        // itself, so the orders button must not be clicked.
        boolean linked = Values.sDeepLink != null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (!linked) main.findViewById(R.id.orders).performClick();
        // Either way the orders Intent is taken from MainActivity's started activities, so
        // whatever extras MainActivity sets reach OrdersActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, next).setup().get();
        // Lets posted work run so the order rows and any deep-linked sheet exist before the test
        // looks.
        TestApp.idle();
        return orders;
    }

    /**
     * Finds the sheet by its fragment tag. A null result means the sheet is not shown, which is
     * how the tests check that it was dismissed.
     */
    private static RatingsBottomSheetDialogFragment sheet(OrdersActivity orders) {
        return (RatingsBottomSheetDialogFragment) orders.getSupportFragmentManager().findFragmentByTag("ratings");
    }

    /**
     * row is a child index in the sheet's RecyclerView, one row per question, and value is that
     * row's RatingBar.
     */
    private static RatingBar stars(RatingsBottomSheetDialogFragment sheet, int row) {
        return sheet.recyclerView.getChildAt(row).findViewById(R.id.value);
    }

    /**
     * Reads the rating the backend stored, not the UI. question indexes the order's ratings list,
     * and an unrated question reads 0.
     */
    private static int storedStars(String orderId, int question) {
        return OrderDetails.parseOrderDetails(SoloBackend.find("orders", orderId)).getAttributes().getRatings().get(question).getAttributes().getRating();
    }

    @Test
    public void ratesAnUnratedOrderAndShowsARatedOneWithoutSubmit() {
        OrdersActivity orders = openOrders();
        // The seeded customer has two orders, and row 0 is the unrated one.
        assertEquals(2, orders.ordersList.getChildCount());
        View unrated = orders.ordersList.getChildAt(0);
        assertEquals("#1002 · 2026-12-15 19:40", ((TextView) unrated.findViewById(R.id.reference)).getText().toString());
        assertEquals("Rate", ((TextView) unrated.findViewById(R.id.rate)).getText().toString());

        unrated.findViewById(R.id.rate).performClick();
        TestApp.idle();
        RatingsBottomSheetDialogFragment sheet = sheet(orders);
        assertEquals("Rate your experience", sheet.title.getText().toString());
        assertEquals(2, sheet.recyclerView.getChildCount());
        assertEquals("Food", ((TextView) sheet.recyclerView.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, sheet.submit.getVisibility());
        stars(sheet, 0).setRating(4);
        stars(sheet, 1).setRating(5);
        // With both questions rated, submit stores 4 and 5, dismisses the sheet and relabels the
        // row from Rate to Your rating.
        sheet.submit.performClick();
        TestApp.idle();
        assertNull(sheet(orders));
        assertEquals(4, storedStars("order-1", 0));
        assertEquals(5, storedStars("order-1", 1));
        assertEquals("Your rating", ((TextView) orders.ordersList.getChildAt(0).findViewById(R.id.rate)).getText().toString());

        // Row 1 already has ratings, so its sheet is read-only: submit is gone and the second
        // question shows its stored 4 stars.
        orders.ordersList.getChildAt(1).findViewById(R.id.rate).performClick();
        TestApp.idle();
        assertEquals(View.GONE, sheet(orders).submit.getVisibility());
        assertEquals(4f, stars(sheet(orders), 1).getRating(), 0);
        sheet(orders).close.performClick();
        TestApp.idle();
        assertNull(sheet(orders));
    }

    @Test
    public void anOrderLinkSignedOutRegistersVerifiesThenShowsTheOrders() {
        // Started again after the @Before sign-in, and the checks below expect the order link to
        // be opened signed out.
        TestApp.start();
        Values.sDeepLink = "order";
        Values.sDeepLinkId = "order-1";
        OrdersActivity guest = openOrders();
        // Signed out, the orders screen finishes and starts sign-in with order_history set, so
        // verification leads back to the orders screen.
        assertTrue(guest.isFinishing());
        Intent auth = TestApp.next(guest);
        assertTrue(auth.getBooleanExtra("order_history", false));

        // registerAndVerify returns the Intent the sign-up flow ends with. A newly registered
        // customer has no orders, so no alert shows and the list is empty.
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, TestApp.registerAndVerify(auth)).setup().get();
        assertTrue(AuthUtil.getInstance().isSignedIn());
        assertNull(orders.alertDialog);
        assertEquals(0, orders.ordersList.getChildCount());
    }

    @Test
    public void aDeepLinkedOrderOpensItsSheetWhichKeepsAnIncompleteRating() {
        Values.sDeepLink = "order";
        Values.sDeepLinkId = "order-1";
        OrdersActivity orders = openOrders();
        assertNull(Values.sDeepLink);
        RatingsBottomSheetDialogFragment sheet = sheet(orders);
        assertNotNull(sheet);

        // Only the first of two questions is rated. Submit then shows an alert, keeps the sheet
        // open and stores nothing, so the stored rating stays 0.
        stars(sheet, 0).setRating(3);
        sheet.submit.performClick();
        TestApp.idle();
        assertTrue(orders.alertDialog.isShowing());
        assertNotNull(sheet(orders));
        assertEquals(0, storedStars("order-1", 0));
    }
}
