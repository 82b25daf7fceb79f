/*
 * Robolectric tests for MainActivity's cart and ordering steps. setUp adds the first two menu
 * items from their rows, then reopens MainActivity with the cart extra and sets store-1, so each
 * test starts from a cart of two lines. The tests cover line prices and quantities, scheduling
 * against a store's hours, the checkout checks and choosing an order type.
 */
package com.ixravel.cart;

import static com.ixravel.menu.MenuTest.holder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixravel.TestApp;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.SoloBackend;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.util.CacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Replaced in setUp by the cart instance; the first instance is used only to add the items.
     */
    MainActivity main;

    /** MainActivity's cart with the first two menu items, added from their rows. */
    @Before
    public void setUp() {
        TestApp.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MenuItemViewHolder) holder(main.menuItems, 0)).add.performClick();
        ((MenuItemViewHolder) holder(main.menuItems, 1)).add.performClick();
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("cart", true)).setup().get();
        // Scheduling and checkout are checked against this store.
        CacheUtil.getInstance().setStoreId("store-1");
    }

    CartMenuItemViewHolder line(int position) {
        return holder(main.cartItems, position);
    }

    String alert() {
        return ((TextView) main.alertDialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void cartLines() {
        assertEquals(View.VISIBLE, main.cartSection.getVisibility());
        // The first line costs 32.00 and the second 36.00, so the total is 68.00.
        assertEquals("Salmon Roll 6 pieces 32.00 AED", line(0).name.getText() + " " + line(0).modifierItems.getText() + " " + line(0).totalPrice.getText());
        assertEquals("36.00 AED", line(1).totalPrice.getText().toString());
        assertEquals("Total 68.00 AED", main.cartTotal.getText().toString());
        // One more of the first item doubles its line to 64.00.
        line(0).plus.performClick();
        assertEquals("64.00 AED", line(0).totalPrice.getText().toString());
        line(0).minus.performClick();
        // Two minus taps from a quantity of 2 leave 1, so the quantity does not go below 1.
        line(0).minus.performClick();
        assertEquals("1", line(0).quantity.getText().toString());
        // Deleting the first line moves the second one up to position 0.
        line(0).delete.performClick();
        assertEquals("Tuna Roll", line(0).name.getText().toString());
        line(0).delete.performClick();
        // With both lines deleted, the empty message is shown.
        assertEquals(0, main.cartItems.getAdapter().getItemCount());
        assertEquals("Your cart is empty", main.cartEmpty.getText().toString());
        assertEquals(View.VISIBLE, main.cartEmpty.getVisibility());
    }

    @Test
    public void scheduledOrderInsideTheDeliveryHours() {
        CacheUtil.getInstance().setOrderType(OrderType.DELIVERY);
        main.schedule.performClick();
        CartSchedFragment sched = (CartSchedFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Pick the time of your order", sched.properLabel.getText().toString());
        // 12:30 falls inside store-1's delivery hours, so the order is accepted.
        sched.timePicker.setHour(12);
        sched.timePicker.setMinute(30);
        sched.confirm.performClick();
        assertEquals("Your order is ready to be placed 12:30", alert());
    }

    /** store-1 delivers 11:00-23:00 and serves pickup 10:00-23:30; store-9 does not exist. */
    @Test
    public void storeOpenOrClosedForTheOrderType() {
        // Each row holds an order type, a store, a time and whether the store is open. 23:15 is
        // past delivery closing but before pickup closing at 23:30, 09:59 is one minute before
        // pickup opens, and an unknown store counts as closed.
        Object[][] cases = {
                {OrderType.DELIVERY, "store-1", "23:15", false},
                {OrderType.PICKUP, "store-1", "23:15", true},
                {OrderType.PICKUP, "store-1", "09:59", false},
                {OrderType.PICKUP, "store-9", "12:00", false},
        };
        for (Object[] c : cases) {
            CacheUtil.getInstance().setOrderType((OrderType) c[0]);
            CacheUtil.getInstance().setStoreId((String) c[1]);
            main.cartPresenter.scheduleOrder((String) c[2]);
            assertEquals((boolean) c[3] ? "Your order is ready to be placed " + c[2] : "The store is closed at that time", alert());
        }
    }

    @Test
    public void orderCheckRefusesAnUnavailableItemOrAnEmptyOrder() {
        // Marks the second item of the first menu entry as unavailable in the backend data.
        SoloBackend.put(SoloBackend.array("menu").optJSONObject(0).optJSONObject("attributes").optJSONArray("menu_items")
                .optJSONObject(1).optJSONObject("attributes"), "available", false);
        main.checkout.performClick();
        // Checkout names the unavailable item in its alert.
        assertEquals("Tuna Roll is no longer available.", alert());
        // Once the order is cleared, checkout refuses it as empty.
        CacheUtil.getInstance().clearOrder();
        main.checkout.performClick();
        assertEquals("The order is empty.", alert());
    }

    @Test
    public void orderTypePicked() {
        OrderTypeActivity screen = Robolectric.buildActivity(OrderTypeActivity.class).setup().get();
        // Child 1 of the list is pickup; choosing it stores the order type and closes the screen.
        screen.orderTypes.getChildAt(1).performClick();
        assertEquals(OrderType.PICKUP, CacheUtil.getInstance().getOrderType());
        assertTrue(screen.isFinishing());
    }
}
