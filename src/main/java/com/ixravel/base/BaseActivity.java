/*
 * Base activity for the app's screens. It keeps one loading dialog, built on first use and reused,
 * and one tracked alert, and it closes both in onDestroy. showAlertDialog closes any open dialog
 * before it builds a new alert. It also plays entrance animations and logs Firebase events.
 */
package com.ixravel.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.util.CacheUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Loading and alert dialogs, entrance animations and analytics shared by every screen.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Stays null until the first showLoadingDialog call, and is reused after that.
     */
    public Dialog loadingDialog;
    public AlertDialog alertDialog;

    /**
     * The alert built by showAlertDialog always passes false.
     */
    public interface OnConfirmListener {
        void onConfirm(boolean previousNavigationIsBrowser);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        // While the activity is finishing, the dialog is not shown over a window that is going
        // away.
        if (!isFinishing()) loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void dismissDialogs() {
        dismissLoadingDialog();
        if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
    }

    public void showAlertDialog(String title, String message) {
        // Uses a translated OK button and no listener, so a tap only closes the alert.
        showAlertDialog(title, message, CacheUtil.getInstance().getTranslations("ok", "OK"), null);
    }

    public void showAlertDialog(String title, String message, String button, OnConfirmListener onConfirmListener) {
        dismissDialogs();
        // The alert cannot be cancelled, so it closes only through its button.
        alertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, (dialog, which) -> {
                    if (onConfirmListener != null) onConfirmListener.onConfirm(false);
                })
                .show();
    }

    /** Hides view (with the given visibility) until its animation starts after delay ms. */
    public void animateSpringView(Techniques technique, int delay, View view, int visibility) {
        // The view first takes the given visibility and becomes VISIBLE when the 500 ms animation
        // starts after delay. INVISIBLE keeps the view's space in the layout, while GONE does not.
        view.setVisibility(visibility);
        YoYo.with(technique)
                .delay(delay)
                .duration(500)
                .onStart(animator -> view.setVisibility(View.VISIBLE))
                .playOn(view);
    }

    /** One analytics event with its attributes and one metric. */
    public void logEventAttributesMetric(String eventName, HashMap<String, String> attributes, String metricName, double value) {
        Bundle bundle = new Bundle();
        // Null attributes or a null metricName are skipped, and the event is still logged.
        if (attributes != null) {
            for (Map.Entry<String, String> attribute : attributes.entrySet()) bundle.putString(attribute.getKey(), attribute.getValue());
        }
        if (metricName != null) bundle.putDouble(metricName, value);
        FirebaseAnalytics.getInstance(this).logEvent(eventName, bundle);
    }

    @Override
    public void onDestroy() {
        // Dialogs are closed before super.onDestroy so none outlives the activity's window.
        dismissDialogs();
        super.onDestroy();
    }
}
