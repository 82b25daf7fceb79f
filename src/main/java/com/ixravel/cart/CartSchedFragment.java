/*
 * Only works hosted in MainActivity, since the confirm button casts its activity to reach the cart
 * presenter.
 */
package com.ixravel.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.masamisushi.android.R;
import com.ixravel.base.BaseFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.util.CacheUtil;

import java.util.Locale;

/** Picks the time of a scheduled order and starts MainActivity's cart presenter's store check. */
public class CartSchedFragment extends BaseFragment {

    @BindView(R.id.proper_label)
    public AppCompatTextView properLabel;
    public TimePicker timePicker;
    public MaterialButton confirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart_sched, container, false);
        ButterKnife.bind(this, view);
        // These two are looked up by hand after binding; only the label is bound by ButterKnife.
        timePicker = view.findViewById(R.id.time_picker);
        confirm = view.findViewById(R.id.confirm);
        // 24-hour mode matches the string built below, since getHour gives 0 to 23 in either mode.
        timePicker.setIs24HourView(true);
        properLabel.setText(CacheUtil.getInstance().getTranslations("pick_schedule_time"));
        confirm.setText(CacheUtil.getInstance().getTranslations("ok", "OK"));
        confirm.setOnClickListener(v -> ((MainActivity) requireActivity()).cartPresenter
                .scheduleOrder(String.format(Locale.US, "%02d:%02d", timePicker.getHour(), timePicker.getMinute())));
        return view;
    }
}
