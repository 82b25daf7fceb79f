// Stand-in for the segmented button library (not served): a row of child buttons, one selected.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private int position;
    private OnPositionChangedListener onPositionChangedListener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int index = indexOfChild(v);
            if (index == position) return;
            setPosition(index, true);
            if (onPositionChangedListener != null) onPositionChangedListener.onPositionChanged(index);
        });
    }

    public int getPosition() {
        return position;
    }

    /**
     * The animate argument is ignored here, whereas the library's group animates the selection
     * change when it is true.
     */
    public void setPosition(int position, boolean animate) {
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        onPositionChangedListener = listener;
    }
}
