// Stand-in for the Solo SDK (the maker's SDK, not served): a promotion campaign; only its type is
// used here (MenuContract.View.showLatestOffers).
package com.ixravel.solosdk.api.models.objects;

public class Campaign {
}
