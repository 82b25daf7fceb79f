/*
 * Loads the concept, then the application, then the translations, each request starting only
 * inside the previous one's onData. Each result is stored in CacheUtil, and after the third one
 * MainActivity opens and the splash finishes. Step unwraps each reply's "data" object. A failed
 * request or a bad reply logs the error and shows an alert whose button recreates the activity,
 * which restarts the chain from the concept.
 */
package com.ixravel.splash;

import android.content.Intent;
import android.os.Bundle;

import com.masamisushi.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloConcept;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher: loads the concept, its application and the translations into CacheUtil, then opens
 * MainActivity.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The concept key comes from a string resource and is cached before the first request in
        // the chain.
        CacheUtil.getInstance().setConceptKey(getString(R.string.concept_key));
        SoloConcept.getInstance().getConcept(new Step() {
            @Override
            public void onData(JSONObject data) {
                CacheUtil.getInstance().setConcept(Concept.parseConcept(data));
                SoloConcept.getInstance().getApplication(new Step() {
                    @Override
                    public void onData(JSONObject data) {
                        CacheUtil.getInstance().setApplication(Application.parseApplication(data));
                        SoloConcept.getInstance().getTranslations(new Step() {
                            @Override
                            public void onData(JSONObject data) {
                                CacheUtil.getInstance().setTranslations(data);
                                // Reached only after all three loads have succeeded, so
                                // MainActivity starts with a full cache.
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                // Finishing removes the splash from the back stack, so pressing
                                // back in MainActivity does not return here.
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }

    /** One load: its data object, or the error alert that retries by starting over. */
    public abstract class Step implements ApiRequestListener {
        /**
         * Receives the reply's "data" object; a JSONException thrown while parsing it is routed to
         * onError.
         */
        public abstract void onData(JSONObject data) throws JSONException;

        @Override
        public void onSuccess(Object response) {
            try {
                // The reply is cast to JSONObject; if it has no "data" object, getJSONObject
                // throws and the load fails.
                onData(((JSONObject) response).getJSONObject("data"));
            } catch (JSONException e) {
                // A parse failure is handled exactly like a failed request.
                onError(e);
            }
        }

        @Override
        public void onError(Object error) {
            Util.printRetrofitError(error);
            // The button recreates the activity, which runs onCreate again and restarts every load
            // from the concept; the lambda's argument is ignored.
            showAlertDialog("", CacheUtil.getInstance().getTranslations("an_error_occurred", "An error occurred"), CacheUtil.getInstance().getTranslations("ok", "OK"), previousNavigationIsBrowser -> recreate());
        }
    }
}
