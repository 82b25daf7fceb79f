/*
 * Opens CodeDialogFragment with this activity's intent extras as its arguments, so the dialog gets
 * what the opening screen passed in.
 */
package com.ixravel.verification.views;

import android.os.Bundle;

import com.ixravel.base.BaseActivity;

/**
 * Shows CodeDialogFragment with the extras PhoneNumberActivity (or AuthActivity) opened it with.
 */
public class CodeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a recreation the fragment manager restores the dialog
        // itself, and showing another here would create a duplicate.
        if (savedInstanceState == null) {
            CodeDialogFragment dialog = new CodeDialogFragment();
            dialog.setArguments(getIntent().getExtras());
            dialog.show(getSupportFragmentManager(), "code");
        }
    }
}
