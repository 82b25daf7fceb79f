/*
 * Loads the concept's stores when started and serves a branch list from that copy: the count, each
 * row's name, address and open states in the current language, and the chosen row's store id saved
 * to the cache. The constructor hands itself to the view, so the view has its presenter before
 * start runs. Until the fetch succeeds the count is 0 and the list stays empty.
 */
package com.ixravel.branches;

import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloConcept;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.LocaleUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;

/** Lists the concept's stores with whether each is open now for delivery and for pickup. */
public class BranchesPresenter implements BranchesContract.Presenter {

    public final BranchesContract.View view;
    public final LinkedList<Store> stores = new LinkedList<>();

    public BranchesPresenter(BranchesContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // The view's setup steps run before the request is sent, so the list exists by the time
        // showBranches is called.
        view.setupViews();
        view.setupTranslations();
        view.setupFonts();
        SoloConcept.getInstance().getStores(new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                JSONArray data = ((JSONObject) response).optJSONArray("data");
                // Cleared first so that calling start again replaces the list instead of appending
                // duplicates.
                stores.clear();
                for (int i = 0; i < data.length(); i++) stores.add(Store.parseStore(data.optJSONObject(i)));
                view.showBranches();
            }

            @Override
            public void onError(Object error) {
                view.showError(String.valueOf(error));
            }
        });
    }

    @Override
    public int getBranchesCount() {
        return stores.size();
    }

    @Override
    public void onBindBranchViewAtPosition(int position, BranchViewHolder holder, boolean selected) {
        Store.Attributes store = stores.get(position).getAttributes();
        String language = LocaleUtil.getInstance().getLanguage();
        holder.name.setText(store.getName(language));
        holder.address.setText(store.getAddress(language));
        holder.showState(holder.delivery, CacheUtil.getInstance().getTranslations("delivery", "Delivery"), store.getOpenDeliver());
        holder.showState(holder.pickup, CacheUtil.getInstance().getTranslations("pickup", "Pickup"), store.getOpenPickup());
        // The selected flag comes from the caller; this presenter keeps no selection of its own.
        holder.itemView.setSelected(selected);
    }

    @Override
    public void selectBranch(int position) {
        // The selected branch is the store the order goes to.
        CacheUtil.getInstance().setStoreId(stores.get(position).getId());
        view.showSelected(position);
    }
}
