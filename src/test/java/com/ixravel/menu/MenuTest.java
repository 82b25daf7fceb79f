/*
 * Tests the menu under Robolectric: rows on the main screen, the item screen's sizes, modifier
 * rules and totals, favorites set before and after signing in, and links that start the app.
 * holder lays out a RecyclerView so its view holders exist. row, modifier and salmon build on
 * holder to reach a main-screen row, a modifier inside its group, or the item screen for item-1.
 * route and coldStart replay a link through RouterActivity, MainActivity and SplashActivity in the
 * order Android starts them. Each test begins from TestApp.start, and the cart and favorites are
 * read back from CacheUtil and SoloBackend.
 */
package com.ixravel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.masamisushi.android.R;
import com.ixravel.TestApp;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.constants.Values;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.router.RouterActivity;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.SoloBackend;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.splash.SplashActivity;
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
public class MenuTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    /**
     * Robolectric does not lay views out by itself. The list is idled, measured at an exact width
     * of 1080 with a height spec of 0 (unspecified), and then laid out at the height it measured,
     * so rows lower down also get holders. The cast is unchecked, so a wrong T fails only where
     * the result is used.
     */
    public static <T> T holder(RecyclerView list, int position) {
        TestApp.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    static MenuItemViewHolder row(MainActivity main, int position) {
        return holder(main.menuItems, position);
    }

    static ModifierItemViewHolder modifier(MenuItemActivity a, int group, int item) {
        // Works in two steps: it first gets the group's holder from modifierGroups, then the
        // item's holder from that group's own nested RecyclerView. Both group and item are adapter
        // positions.
        return holder(((ModifierGroupViewHolder) holder(a.modifierGroups, group)).recyclerView, item);
    }

    /**
     * item-1 is the salmon roll at 32.00 AED, which every total below starts from.
     */
    static MenuItemActivity salmon() {
        return Robolectric.buildActivity(MenuItemActivity.class, new Intent().putExtra("menu_item_id", "item-1")).setup().get();
    }

    static String total(MenuItemActivity a) {
        return a.total.getText().toString();
    }

    @Test
    public void menuItemRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Salmon Roll 32.00 AED Calories 320", row(main, 0).name.getText() + " " + row(main, 0).price.getText() + " "
                + row(main, 0).currency.getText() + " " + row(main, 0).calories.getText());
        assertEquals("Calories 280", row(main, 1).calories.getText().toString());
        // Row 1 is expected to fall back to the default image, whose URL Glide keeps in the view's
        // target tag.
        assertTrue(String.valueOf(row(main, 1).image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
                .contains("https://cdn.menu-platform.example/system/default-image.png"));

        // Signed out, the heart opens AuthActivity with favorite_home instead of saving anything.
        row(main, 0).favorite.performClick();
        Intent auth = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        assertTrue(auth.getBooleanExtra("favorite_home", false));
        // Add puts one salmon roll in the cart at 32 without leaving the loading dialog up, and
        // the row's container opens the item screen for item-1.
        row(main, 0).add.performClick();
        assertEquals(32, CacheUtil.getInstance().getOrderMenuItems().getFirst().getTotalPrice(), 0);
        assertFalse(main.loadingDialog.isShowing());
        row(main, 0).container.performClick();
        assertEquals("item-1", shadowOf(main).getNextStartedActivity().getStringExtra("menu_item_id"));

        // The login result is ignored. The customer is set directly from the backend's customer-1
        // record instead.
        SoloAuth.getInstance().login("mona@example.com", "secret12", new ApiRequestListener() {
            public void onSuccess(Object response) {
            }

            public void onError(Object error) {
            }
        });
        AuthUtil.instance.setCustomer(Customer.parseCustomer(SoloBackend.find("customers", "customer-1")));
        // item-2 is already a favorite, and it is the first entry of the backend's favorites.
        SoloBackend.insert("favorites", "favorite", SoloBackend.put(SoloBackend.put(new JSONObject(), "customer_id", "customer-1"), "menu_item_id", "item-2"));
        // back from signing in, the menu shows the customer's favorites, with the heart tapped signed out
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("sign_in", true));
        assertEquals(R.drawable.favorite_selected, shadowOf(row(main, 1).favorite.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.favorite_selected, shadowOf(row(main, 0).favorite.getDrawable()).getCreatedFromResId());
        // The first tap removes item-1's favorite, leaving only item-2's entry. The second tap
        // adds item-1 back as entry 1.
        row(main, 0).favorite.performClick();
        assertEquals(1, SoloBackend.array("favorites").length());
        assertEquals(R.drawable.favorite_unselected, shadowOf(row(main, 0).favorite.getDrawable()).getCreatedFromResId());
        row(main, 0).favorite.performClick();
        assertEquals("item-1", SoloBackend.array("favorites").optJSONObject(1).optJSONObject("attributes").optString("menu_item_id"));
        assertEquals(R.drawable.favorite_selected, shadowOf(row(main, 0).favorite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void chooseSizeAndModifiers() {
        MenuItemActivity item = salmon();
        assertEquals("Total 32.00 AED", total(item));
        ((SizeViewHolder) holder(item.sizes, 1)).container.performClick();
        assertEquals("Total 45.00 AED", total(item));

        assertEquals(View.INVISIBLE, modifier(item, 0, 0).price.getVisibility());
        modifier(item, 0, 0).container.performClick();
        assertTrue(modifier(item, 0, 0).check.isChecked());
        modifier(item, 0, 0).container.performClick();
        // Group 0's first modifier costs 3 beyond its free first unit, so at quantity 2 the total
        // goes from 45 to 48.
        modifier(item, 0, 0).plus.performClick();
        assertEquals("Total 48.00 AED", total(item));
        // A third unit is refused with a toast, so this choice allows at most two. The two minus
        // taps then stop at 1, and the choice stays selected.
        modifier(item, 0, 0).plus.performClick();
        assertEquals("You have reached the maximum for this choice", ShadowToast.getTextOfLatestToast());
        modifier(item, 0, 0).minus.performClick();
        modifier(item, 0, 0).minus.performClick();
        assertEquals("1", modifier(item, 0, 0).quantity.getText().toString());

        item.plus.performClick();
        item.addToCart.performClick();
        MenuItem line = CacheUtil.getInstance().getOrderMenuItems().getFirst();
        assertTrue(line.getModifierGroups().getFirst().getModifierItems().getFirst().getAttributes().isSelected());
        assertEquals(90, line.getTotalPrice(), 0);
        assertTrue(item.isFinishing());
    }

    @Test
    public void groupRulesSwapRefuseAndFree() {
        MenuItemActivity item = salmon();
        // Group 1 takes one choice, so checking its second item unchecks the first. That item adds
        // 5, taking the total from 32 to 37.
        modifier(item, 1, 0).check.performClick();
        modifier(item, 1, 1).check.performClick();
        assertFalse(modifier(item, 1, 0).check.isChecked());
        assertEquals("Total 37.00 AED", total(item));

        modifier(item, 0, 1).container.performClick();
        modifier(item, 0, 0).container.performClick();
        modifier(item, 0, 0).plus.performClick();
        // mayo 2 (the group's first choice free) + eel 4: the group (maximum 3) is full
        assertEquals("Total 44.00 AED", total(item));
        // Eel plus two mayo already make 3 units, so checking a third choice is refused.
        modifier(item, 0, 2).check.performClick();
        assertFalse(modifier(item, 0, 2).check.isChecked());
        // Unchecking eel takes off its 4 (44 to 40). The mayo keeps its one free unit, so it still
        // adds 3.
        modifier(item, 0, 1).check.performClick();
        assertEquals("Total 40.00 AED", total(item));
    }

    @Test
    public void aHeartTappedSignedOutIsAFavoriteOnceRegisteredAndVerified() {
        // The controller is kept so the Intent that ends registration can be delivered to this
        // same screen with newIntent.
        ActivityController<MenuItemActivity> item = Robolectric.buildActivity(MenuItemActivity.class, new Intent().putExtra("menu_item_id", "item-2")).setup();
        item.get().favorite.performClick();
        Intent back = TestApp.registerAndVerify(TestApp.next(item.get()));
        assertEquals(MenuItemActivity.class.getName(), back.getComponent().getClassName());
        item.newIntent(back);
        assertEquals(R.drawable.favorite_selected, shadowOf(item.get().favorite.getDrawable()).getCreatedFromResId());
        JSONObject favorite = SoloBackend.array("favorites").optJSONObject(0).optJSONObject("attributes");
        // The saved favorite belongs to the customer the sign-up flow created, which SoloAuth now
        // reports.
        assertEquals(SoloAuth.getInstance().getCustomerId() + " item-2", favorite.optString("customer_id") + " " + favorite.optString("menu_item_id"));
        // CacheUtil's favorite menu item is null once the favorite has been saved.
        assertNull(CacheUtil.getInstance().getFavoriteMenuItem());
    }

    @Test
    public void deepLinksThatStartTheAppOpenTheItemTheCategoryOrTheCart() {
        // An item link ends with MainActivity opening the item screen for item-3 and clearing the
        // deep link.
        MainActivity main = coldStart("https://app.shop.example/item/item-3");
        assertEquals("item-3", shadowOf(main).getNextStartedActivity().getStringExtra("menu_item_id"));
        assertNull(Values.sDeepLink);

        // A category link shows only that category's single item, and that row hides its calories.
        main = coldStart("https://www.shop.example/category/category-2");
        assertEquals(1, main.menuItems.getAdapter().getItemCount());
        assertEquals("Green Tea", row(main, 0).name.getText().toString());
        assertEquals(View.INVISIBLE, row(main, 0).calories.getVisibility());

        assertEquals(View.VISIBLE, coldStart("https://app.shop.example/shoppingcart/").cartSection.getVisibility());
    }

    /** A link tapped while the app is not running: nothing is loaded, so the splash runs first. */
    static MainActivity coldStart(String link) {
        // The existing doc comment says nothing is loaded here, and clearing the concept is what
        // makes MainActivity send the link on to the splash.
        CacheUtil.getInstance().setConcept(null);
        // as on Android, a screen that finishes while it is created goes no further
        MainActivity main = Robolectric.buildActivity(MainActivity.class, route(link)).create().get();
        // MainActivity's only started screen is the splash. The Intent the splash starts then
        // builds a second MainActivity, which is fully set up and returned.
        Intent load = TestApp.next(main);
        assertEquals(SplashActivity.class.getName(), load.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, load).setup().get();
        return Robolectric.buildActivity(MainActivity.class, TestApp.next(splash)).setup().get();
    }

    /**
     * Returns the Intent RouterActivity starts for the link, after idling so any posted work has
     * run.
     */
    static Intent route(String link) {
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        TestApp.idle();
        return shadowOf(router).getNextStartedActivity();
    }
}
