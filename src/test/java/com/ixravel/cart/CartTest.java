package com.ixravel.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixravel.TestApp;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.MenuTest;
import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.SoloBackend;
import com.ixravel.solosdk.api.SoloMenu;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.util.CacheUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    /** MainActivity's cart with the first two menu items added from their rows. */
    static MainActivity cart() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MenuItemViewHolder) MenuTest.holder(menu.menuItems, 0)).add.performClick();
        ((MenuItemViewHolder) MenuTest.holder(menu.menuItems, 1)).add.performClick();
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("cart", true)).setup().get();
    }

    static String alert(MainActivity main) {
        return ((TextView) main.alertDialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void cartLines() {
        MainActivity main = cart();
        assertEquals(View.VISIBLE, main.cartSection.getVisibility());
        CartMenuItemViewHolder salmon = MenuTest.holder(main.cartItems, 0), tuna = MenuTest.holder(main.cartItems, 1);
        assertEquals("Salmon Roll", salmon.name.getText().toString());
        assertEquals("32.00 AED", salmon.totalPrice.getText().toString());
        assertEquals("6 pieces", salmon.modifierItems.getText().toString());
        assertEquals("36.00 AED", tuna.totalPrice.getText().toString());
        assertEquals("Total 68.00 AED", main.cartTotal.getText().toString());

        salmon.plus.performClick();
        assertEquals("64.00 AED", ((CartMenuItemViewHolder) MenuTest.holder(main.cartItems, 0)).totalPrice.getText().toString());
        salmon.minus.performClick();
        salmon.minus.performClick();
        assertEquals("1", ((CartMenuItemViewHolder) MenuTest.holder(main.cartItems, 0)).quantity.getText().toString());
        salmon.delete.performClick();
        assertEquals("Tuna Roll", ((CartMenuItemViewHolder) MenuTest.holder(main.cartItems, 0)).name.getText().toString());
        assertEquals(View.GONE, main.cartEmpty.getVisibility());
        ((CartMenuItemViewHolder) MenuTest.holder(main.cartItems, 0)).delete.performClick();
        assertEquals(0, main.cartItems.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.cartEmpty.getVisibility());
        assertEquals("Your cart is empty", main.cartEmpty.getText().toString());
    }

    @Test
    public void scheduledOrderInsideTheDeliveryHours() {
        MainActivity main = cart();
        CacheUtil.getInstance().setOrderType(OrderType.DELIVERY);
        CacheUtil.getInstance().setStoreId("store-1");
        main.schedule.performClick();
        CartSchedFragment sched = (CartSchedFragment) main.getSupportFragmentManager().findFragmentById(com.masamisushi.android.R.id.cart_sched);
        assertEquals("Pick the time of your order", sched.properLabel.getText().toString());
        sched.timePicker.setHour(12);
        sched.timePicker.setMinute(30);
        sched.confirm.performClick();
        assertEquals("Your order is ready to be placed 12:30", alert(main));
    }

    /** store-1 delivers 11:00-23:00 and serves pickup 10:00-23:30. */
    @Test
    public void storeOpenOrClosedForTheOrderType() {
        MainActivity main = cart();
        CacheUtil.getInstance().setStoreId("store-1");
        Object[][] cases = {
                {OrderType.DELIVERY, "22:59", true},
                {OrderType.DELIVERY, "23:15", false},
                {OrderType.PICKUP, "23:15", true},
                {OrderType.PICKUP, "09:59", false},
        };
        for (Object[] c : cases) {
            CacheUtil.getInstance().setOrderType((OrderType) c[0]);
            main.cartPresenter.scheduleOrder((String) c[1]);
            assertEquals(c[0] + " " + c[1], (boolean) c[2] ? "Your order is ready to be placed " + c[1] : "The store is closed at that time", alert(main));
        }
        CacheUtil.getInstance().setStoreId("store-9");
        main.cartPresenter.scheduleOrder("12:00");
        assertEquals("The store is closed at that time", alert(main));
    }

    @Test
    public void orderCheckRefusesAGoneItemOrAnEmptyOrder() {
        MainActivity main = cart();
        JSONObject tuna = SoloBackend.array("menu").optJSONObject(0).optJSONObject("attributes").optJSONArray("menu_items").optJSONObject(1);
        SoloBackend.put(tuna.optJSONObject("attributes"), "available", false);
        main.checkout.performClick();
        assertEquals("Tuna Roll is no longer available.", alert(main));
        CacheUtil.getInstance().clearOrder();
        main.checkout.performClick();
        assertEquals("The order is empty.", alert(main));
    }

    @Test
    public void orderTypePickedIsWhatTheScheduleReads() {
        OrderTypeActivity screen = Robolectric.buildActivity(OrderTypeActivity.class).setup().get();
        assertEquals(2, screen.orderTypes.getChildCount());
        screen.orderTypes.getChildAt(1).performClick();
        assertEquals(OrderType.PICKUP, CacheUtil.getInstance().getOrderType());
        assertTrue(screen.isFinishing());
    }
}
