/*
 * Dialog that takes the code sent to a phone and drives a VerificationPresenter through the
 * VerificationContract.View callbacks. onCreate builds the presenter, onCreateView binds the
 * layout's views, and onViewCreated starts the presenter. setupViews wires the buttons and builds
 * the resend countdown, then starts it through showCode. Every method that touches countDown,
 * including onDestroyView, needs setupViews to have run first, because the timer is only created
 * there. Presenter results come back through showErrorCode, showCode or showVerified; showVerified
 * forwards the navigation flags to VerifiedActivity.
 */
package com.ixravel.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.masamisushi.android.R;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.base.BaseDialogFragment;
import com.ixravel.util.CacheUtil;
import com.ixravel.util.Util;
import com.ixravel.verification.VerificationContract;
import com.ixravel.verification.VerificationPresenter;

import java.util.HashMap;

/**
 * Takes the code sent to the phone: confirm checks it, a countdown then offers to resend it, and
 * a right code opens VerifiedActivity with the navigation flags.
 */
public class CodeDialogFragment extends BaseDialogFragment implements VerificationContract.View {
    /**
     * Length of the countdown before resending is offered; the timer ticks every second, so the
     * count starts at 60.
     */
    public static final long RESEND_AFTER_MS = 60000;

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and are null before it;
     * tests read code and sendConfirm directly.
     */
    public ConstraintLayout container, content;
    public CardView card, codeContainer;
    public ImageButton close;
    public TextView title, codeError, countMessage, count, resendMessage, resend, phoneNumber, label;
    public EditText code;
    public Button back, sendConfirm;
    public LinearLayout countContainer, resendContainer;

    /**
     * Replaced by setPresenter if that is called after onCreate.
     */
    public VerificationContract.Presenter verificationPresenter;
    public CountDownTimer countDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and taps outside cannot dismiss the dialog, so it can only be left through
        // close or back, which finish the host activity.
        setCancelable(false);
        verificationPresenter = new VerificationPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_code, container, false);
        // Binding has to happen before setupViews and the presenter touch any view field.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only once the view exists, because the presenter's callbacks reach the bound views.
        verificationPresenter.start();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer so that onTick and onFinish no longer write to views that are being
        // destroyed.
        countDown.cancel();
        super.onDestroyView();
    }

    @Override
    public void setupViews() {
        // requireArguments throws if the fragment was created without an arguments bundle; every
        // handler below reads from it.
        phoneNumber.setText(Util.localize(requireArguments().getString("phone_number")));
        // Close and back both end the whole host activity instead of just this dialog.
        close.setOnClickListener(v -> requireActivity().finish());
        back.setOnClickListener(v -> requireActivity().finish());
        // The code is trimmed and passed through Util.toEnglish before it is verified, together
        // with the customer id, email and password taken from the arguments.
        sendConfirm.setOnClickListener(v -> verificationPresenter.verify(requireArguments().getString("customer_id"),
                Util.toEnglish(code.getText().toString().trim()), requireArguments().getString("email"), requireArguments().getString("password")));
        // A resend strips every '+' from the stored number, so "+971551112222" is sent as
        // "971551112222".
        resend.setOnClickListener(v -> verificationPresenter.send(requireArguments().getString("customer_id"),
                Util.toEnglish(requireArguments().getString("phone_number").replace("+", ""))));
        // The timer is created here only, so showCode and onDestroyView depend on this line having
        // run.
        countDown = new CountDownTimer(RESEND_AFTER_MS, 1000) {
            @Override
            public void onTick(long left) {
                // Rounds up to whole seconds: 59400 ms left gives (59400+999)/1000 = 60, and 400
                // ms gives 1, so the count shows 1 rather than 0 on its last tick.
                count.setText(Util.localize(String.valueOf((left + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                // When the count ends, the countdown row is replaced by the resend offer.
                countContainer.setVisibility(View.GONE);
                resendContainer.setVisibility(View.VISIBLE);
            }
        };
        // Starts the first countdown at once, as if a code had just been sent.
        showCode();
    }

    @Override
    public void setupTranslations() {
        title.setText(CacheUtil.getInstance().getTranslations("enter_code"));
        label.setText(CacheUtil.getInstance().getTranslations("code_sent_to"));
        countMessage.setText(CacheUtil.getInstance().getTranslations("resend_code_in"));
        resendMessage.setText(CacheUtil.getInstance().getTranslations("code_not_received"));
        resend.setText(CacheUtil.getInstance().getTranslations("resend"));
        // Only the back label has a fallback text; the other keys have none.
        back.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        sendConfirm.setText(CacheUtil.getInstance().getTranslations("confirm"));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object is not a VerificationContract.Presenter.
        verificationPresenter = (VerificationContract.Presenter) presenter;
    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> eventAttributes, String eventMetricName, double eventMetricValue) {
        ((BaseActivity) requireActivity()).logEventAttributesMetric(eventName, eventAttributes, eventMetricName, eventMetricValue);
    }

    @Override
    public void showError(String message) {
        ((BaseActivity) requireActivity()).showAlertDialog("", message);
    }

    @Override
    public void showErrorCode(String message) {
        codeError.setText(message);
        // An empty message clears and hides the error line under the code.
        codeError.setVisibility(message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showErrorPhoneNumber(String message) {
        // Phone number errors are shown in the same line as code errors.
        showErrorCode(message);
    }

    /** A code was sent: the countdown runs again before the next resend. */
    @Override
    public void showCode() {
        resendContainer.setVisibility(View.GONE);
        countContainer.setVisibility(View.VISIBLE);
        // Cancelling first makes a resend restart the full 60 seconds from a clean timer.
        countDown.cancel();
        countDown.start();
    }

    @Override
    public void showVerified() {
        Intent intent = new Intent(requireActivity(), VerifiedActivity.class);
        // Copies each flag in AuthActivity.FLAGS as a boolean; a flag missing from the arguments
        // is passed on as false.
        for (String flag : AuthActivity.FLAGS) intent.putExtra(flag, requireArguments().getBoolean(flag));
        startActivity(intent);
        // Finishing the host means back navigation does not return to the code screen.
        requireActivity().finish();
    }

    @Override
    public void dismissDialogs() {
        ((BaseActivity) requireActivity()).dismissDialogs();
    }
}
