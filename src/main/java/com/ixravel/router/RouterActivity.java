/*
 * Resolves an incoming Firebase Dynamic Link and routes the app accordingly. onCreate asks
 * FirebaseDynamicLinks for the link in the launch intent. On success the URL is matched against
 * app and page prefixes read from string resources, and an analytics event is logged with the
 * link's UTM parameters. The target kind and id are then written to the static Values.sDeepLink
 * and Values.sDeepLinkId before mainActivity opens MainActivity. A home link, an unmatched or
 * missing link, an exception while routing, and a failed lookup all restart SplashActivity in a
 * cleared task, and each branch ends by finishing this activity.
 */
package com.ixravel.router;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.masamisushi.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.constants.Values;
import com.ixravel.main.MainActivity;
import com.ixravel.splash.SplashActivity;

public class RouterActivity extends BaseActivity {


    /**
     * Prefixes for the two link hosts; they stay empty until the success callback fills them from
     * resources.
     */
    public String deeplinkPage = "";
    public String deeplinkApp ="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both listeners are registered with this activity, so the Task drops them when the
        // activity stops; nothing routes away until one of them runs.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {

                        // Only https links can match, since both prefixes are built with that
                        // scheme; an http link falls through to the splash screen.
                        deeplinkPage = "https://" + getResources().getString(R.string.deeplink_page);
                        deeplinkApp = "https://" + getResources().getString(R.string.deeplink_app);
                        // Null data means the intent carried no dynamic link, so the app starts
                        // normally through the splash screen.
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();
                            if(deepLink!=null) {

                                String url=deepLink.toString();

                                // Any exception while logging or parsing below sends the user to
                                // the splash screen instead of crashing.
                                try{
                                    Bundle bundle = pendingDynamicLinkData.getUtmParameters();

                                    // Checks run in order and the first contains match wins, so
                                    // app-host patterns take priority over page-host ones; page
                                    // patterns lack a trailing slash, so deeplinkPage+"/item" also
                                    // matches a path beginning "/items".
                                    if (url.contains(deeplinkApp+"/home")) {
                                        FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("home", bundle);

                                        Intent intent=new Intent(RouterActivity.this,SplashActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // NEW_TASK with CLEAR_TASK removes every existing activity
                                        // in the task, so the splash screen starts from an empty
                                        // back stack.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();

                                    } else if (url.contains(deeplinkApp+"/categories/")) {
                                        FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("category", bundle);

                                        // The id is the last path segment: a URL ending in
                                        // "/categories/42" yields "42", and one ending in
                                        // "/categories/42/" also yields "42" because split drops
                                        // trailing empty strings, while "/42?x=1" yields "42?x=1".
                                        String[] permalinkSplit = url.split("/");

                                        // The target is stored in static Values fields rather than
                                        // in the intent, and is set before mainActivity() starts
                                        // the next screen.
                                        Values.sDeepLink = "categories";
                                        Values.sDeepLinkId = permalinkSplit[permalinkSplit.length - 1];

                                        mainActivity();

                                    } else if (url.contains(deeplinkPage+"/category")) {
                                        FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("category", bundle);

                                        // deeplinkPage+"/category" is a prefix of "/categories",
                                        // so a page-host categories link also lands here.
                                        String[] permalinkSplit = url.split("/");

                                        Values.sDeepLink = "categories";
                                        Values.sDeepLinkId = permalinkSplit[permalinkSplit.length - 1];

                                        mainActivity();

                                    } else if (url.contains(deeplinkApp+"/item/")) {
                                        FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("item", bundle);
                                        String[] permalinkSplit = url.split("/");

                                        Values.sDeepLink = "items";
                                        Values.sDeepLinkId = permalinkSplit[permalinkSplit.length - 1];

                                        mainActivity();

                                    } else if (url.contains(deeplinkPage+"/item")) {
                                        FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("item", bundle);

                                        String[] permalinkSplit = url.split("/");

                                        Values.sDeepLink = "items";
                                        Values.sDeepLinkId = permalinkSplit[permalinkSplit.length - 1];

                                        mainActivity();

                                    } else if (url.contains(deeplinkApp+"/promotions/")) {
                                        FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("promo", bundle);

                                        String[] permalinkSplit = url.split("/");

                                        Values.sDeepLink = "promos";
                                        Values.sDeepLinkId = permalinkSplit[permalinkSplit.length - 1];

                                        mainActivity();

                                    }  else if (url.contains(deeplinkPage+"/promo")) {

                                        FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("promo", bundle);
                                        String[] permalinkSplit = url.split("/");

                                        Values.sDeepLink = "promos";
                                        Values.sDeepLinkId = permalinkSplit[permalinkSplit.length - 1];

                                        mainActivity();

                                    } else if (url.contains(deeplinkApp+"/shoppingcart/")) {
                                        FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("cart", bundle);
                                        // Cart links carry no id, so sDeepLinkId keeps whatever
                                        // value it already held.
                                        Values.sDeepLink = "cart";

                                        mainActivity();

                                    } else if (url.contains(deeplinkPage+"/shopping-cart")) {
                                        FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("cart", bundle);
                                        Values.sDeepLink = "cart";

                                        mainActivity();

                                    } else if (url.contains(deeplinkApp+"/order/")) {

                                        FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("order", bundle);
                                        String[] permalinkSplit = url.split("/");

                                        Values.sDeepLink = "order";
                                        Values.sDeepLinkId = permalinkSplit[permalinkSplit.length - 1];

                                        mainActivity();

                                    }  else if (url.contains(deeplinkPage+"/order")) {

                                        FirebaseAnalytics.getInstance(RouterActivity.this).logEvent("order", bundle);
                                        String[] permalinkSplit = url.split("/");

                                        Values.sDeepLink = "order";
                                        Values.sDeepLinkId = permalinkSplit[permalinkSplit.length - 1];

                                        mainActivity();

                                    }
                                    else{

                                        // Any other URL, including the app prefix with no path,
                                        // starts the app from the splash screen.
                                        Intent intent=new Intent(RouterActivity.this,SplashActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();

                                    }
                                }
                                catch (Exception ex){
                                    // Same restart as an unmatched link, so a parse or analytics
                                    // failure never leaves the user on this router screen.
                                    Intent intent=new Intent(RouterActivity.this,SplashActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();

                                }
                            }
                            else{
                                // A dynamic link record without a URL is treated like no link at
                                // all.
                                Intent intent=new Intent(RouterActivity.this,SplashActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();

                            }

                        }
                        else {

                            Intent intent=new Intent(RouterActivity.this,SplashActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();


                        }


                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Lookup failures are printed and then routed to the splash screen like a
                        // missing link.
                        e.printStackTrace();

                        Intent intent=new Intent(RouterActivity.this,SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
    }


    /**
     * Unlike the splash restarts, this keeps the existing task and adds MainActivity on top, then
     * finishes the router so Back does not return to it.
     */
    public final void mainActivity() {

        Intent intent = new Intent(RouterActivity.this, MainActivity.class);
        startActivity(intent);
        finish();

    }
}
