/*
 * Robolectric test for the branch list opened from MainActivity. It reads the stores through
 * SoloConcept so that it can build the expected open and closed texts for the second row. It then
 * checks the rows' names, addresses and status lines, and that tapping a row selects it and makes
 * it the order's store.
 */
package com.ixravel.branches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixravel.TestApp;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloConcept;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.util.CacheUtil;
import com.masamisushi.android.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BranchesActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheStoresAndHighlightsTheTappedOne() {
        TestApp.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The branches button starts BranchesActivity, which is built from that intent.
        main.findViewById(R.id.branches).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        BranchesActivity branches = Robolectric.buildActivity(BranchesActivity.class, next).setup().get();
        TestApp.idle();

        // A one-element array lets the anonymous listener hand the store back to the test.
        JSONObject[] stores = new JSONObject[1];
        SoloConcept.getInstance().getStores(new ApiRequestListener() {
            public void onSuccess(Object response) {
                // Index 1 is the second store, which is the one shown in the second row below.
                stores[0] = ((JSONObject) response).optJSONArray("data").optJSONObject(1);
            }

            public void onError(Object error) {
            }
        });
        Store.Attributes downtown = Store.parseStore(stores[0]).getAttributes();

        assertEquals("Branches", branches.title.getText().toString());
        assertEquals(2, branches.recyclerView.getChildCount());
        View marina = branches.recyclerView.getChildAt(0), second = branches.recyclerView.getChildAt(1);
        assertEquals("Marina", text(marina, R.id.name));
        assertEquals("Marina Walk, Dubai Marina", text(marina, R.id.address));
        // The expected status texts follow the store's own open flags instead of fixed values.
        assertEquals("Delivery: " + (downtown.getOpenDeliver() ? "Open" : "Closed"), text(second, R.id.delivery));
        assertEquals("Pickup: " + (downtown.getOpenPickup() ? "Open" : "Closed"), text(second, R.id.pickup));
        // No row starts selected.
        assertFalse(marina.isSelected() || second.isSelected());

        // Tapping the second row selects it and clears any selection on the first.
        second.performClick();
        TestApp.idle();
        assertTrue(branches.recyclerView.getChildAt(1).isSelected());
        assertFalse(branches.recyclerView.getChildAt(0).isSelected());
        // the order goes to the selected branch
        assertEquals("store-2", CacheUtil.getInstance().getStoreId());
    }
}
