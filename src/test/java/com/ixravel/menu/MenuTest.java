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
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.util.AuthUtil;
import com.ixravel.util.CacheUtil;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    public static <T> T holder(RecyclerView list, int position) {
        TestApp.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    static void signIn() {
        SoloAuth.getInstance().login("mona@example.com", "secret12", new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                AuthUtil.instance.setCustomer(Customer.parseCustomer(((JSONObject) response).optJSONObject("data")));
            }

            @Override
            public void onError(Object error) {
            }
        });
    }

    static MenuItemActivity item(String id) {
        return Robolectric.buildActivity(MenuItemActivity.class, new Intent().putExtra("menu_item_id", id)).setup().get();
    }

    /** The modifier row at item of the group at group. */
    static ModifierItemViewHolder modifier(MenuItemActivity screen, int group, int item) {
        return holder(((ModifierGroupViewHolder) holder(screen.modifierGroups, group)).recyclerView, item);
    }

    @Test
    public void menuItemRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuItemViewHolder salmon = holder(main.menuItems, 0), tuna = holder(main.menuItems, 1);
        assertEquals("Salmon Roll", salmon.name.getText().toString());
        assertEquals("32.00", salmon.price.getText().toString());
        assertEquals("AED", salmon.currency.getText().toString());
        assertEquals("Calories 320", salmon.calories.getText().toString());
        assertEquals("Calories 280", tuna.calories.getText().toString());
        assertTrue(String.valueOf(tuna.image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains("https://cdn.menu-platform.example/system/default-image.png"));
        main.menuCategories.getChildAt(1).performClick();
        assertEquals(View.INVISIBLE, ((MenuItemViewHolder) holder(main.menuItems, 0)).calories.getVisibility());

        main.menuCategories.getChildAt(0).performClick();
        salmon = holder(main.menuItems, 0);
        salmon.favorite.performClick();
        Intent auth = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        assertTrue(auth.getBooleanExtra("favorite_home", false));

        salmon.add.performClick();
        assertEquals("item-1", CacheUtil.getInstance().getOrderMenuItems().getFirst().getId());
        assertEquals(32, CacheUtil.getInstance().getOrderMenuItems().getFirst().getTotalPrice(), 0);
        assertFalse(main.loadingDialog.isShowing());

        salmon.container.performClick();
        assertEquals("item-1", shadowOf(main).getNextStartedActivity().getStringExtra("menu_item_id"));

        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        salmon = holder(main.menuItems, 0);
        salmon.favorite.performClick();
        assertTrue(CacheUtil.getInstance().getFavorites().contains("item-1"));
        assertEquals("item-1", SoloBackend.array("favorites").optJSONObject(0).optJSONObject("attributes").optString("menu_item_id"));
        salmon = holder(main.menuItems, 0);
        assertEquals(R.drawable.favorite_selected, shadowOf(salmon.favorite.getDrawable()).getCreatedFromResId());
        salmon.favorite.performClick();
        assertEquals(0, SoloBackend.array("favorites").length());
        assertEquals(R.drawable.favorite_unselected, shadowOf(((MenuItemViewHolder) holder(main.menuItems, 0)).favorite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void chooseSizeAndModifiers() {
        MenuItemActivity screen = item("item-1");
        assertEquals("Total 32.00 AED", screen.total.getText().toString());
        ((SizeViewHolder) holder(screen.sizes, 1)).container.performClick();
        assertEquals("Total 45.00 AED", screen.total.getText().toString());

        ModifierItemViewHolder mayo = modifier(screen, 0, 0);
        assertEquals(View.INVISIBLE, mayo.price.getVisibility());
        mayo.container.performClick();
        mayo = modifier(screen, 0, 0);
        assertTrue(mayo.check.isChecked());
        assertEquals(View.VISIBLE, mayo.price.getVisibility());
        mayo.container.performClick();
        mayo.plus.performClick();
        assertEquals("Total 48.00 AED", screen.total.getText().toString());
        mayo = modifier(screen, 0, 0);
        mayo.plus.performClick();
        assertEquals("You have reached the maximum for this choice", ShadowToast.getTextOfLatestToast());
        mayo.minus.performClick();
        assertEquals("Total 45.00 AED", screen.total.getText().toString());
        modifier(screen, 0, 0).minus.performClick();
        assertEquals(1, screen.menuPresenter.getMenuItem().getModifierGroups().getFirst().getSelectedCount());

        screen.plus.performClick();
        assertEquals("2", screen.quantity.getText().toString());
        screen.addToCart.performClick();
        MenuItem line = CacheUtil.getInstance().getOrderMenuItems().getFirst();
        assertEquals("size-2", line.getSize().getId());
        assertEquals(2, line.getQuantity());
        assertTrue(line.getModifierGroups().getFirst().getModifierItems().getFirst().getAttributes().isSelected());
        assertEquals(90, line.getTotalPrice(), 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void groupRulesSwapRefuseAndFree() {
        MenuItemActivity screen = item("item-1");
        modifier(screen, 1, 0).check.performClick();
        modifier(screen, 1, 1).check.performClick();
        assertFalse(modifier(screen, 1, 0).check.isChecked());
        assertTrue(modifier(screen, 1, 1).check.isChecked());
        assertEquals("Total 37.00 AED", screen.total.getText().toString());

        modifier(screen, 0, 1).container.performClick();
        modifier(screen, 0, 0).container.performClick();
        modifier(screen, 0, 0).plus.performClick();
        // mayo 2 (the group's first choice free) + eel: the group is full
        assertEquals("Total 44.00 AED", screen.total.getText().toString());
        modifier(screen, 0, 2).check.performClick();
        assertFalse(modifier(screen, 0, 2).check.isChecked());
        for (ModifierItem item : screen.menuPresenter.getMenuItem().getModifierGroups().getFirst().getModifierItems()) {
            assertEquals(item.getId().equals("modifier-3"), !item.getAttributes().isSelected());
        }
        modifier(screen, 0, 1).check.performClick();
        assertEquals("Total 40.00 AED", screen.total.getText().toString());
    }

    @Test
    public void deepLinksOpenTheItemOrTheCategory() {
        Intent main = route("https://app.shop.example/item/item-3");
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals("item-3", shadowOf(screen).getNextStartedActivity().getStringExtra("menu_item_id"));
        assertNull(Values.sDeepLink);

        screen = Robolectric.buildActivity(MainActivity.class, route("https://www.shop.example/category/category-2")).setup().get();
        assertEquals(1, screen.menuItems.getAdapter().getItemCount());
        assertEquals("Green Tea", ((MenuItemViewHolder) holder(screen.menuItems, 0)).name.getText().toString());
        assertNull(Values.sDeepLinkId);
    }

    static Intent route(String link) {
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        TestApp.idle();
        return shadowOf(router).getNextStartedActivity();
    }
}
