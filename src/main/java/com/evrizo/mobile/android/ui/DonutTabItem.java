/*
 * A FrameLayout tab that builds its three children in code: a DonutChart and a count label, both
 * centred, and an icon view at the top centre. The icon view stays hidden until an image is set.
 * Callers drive the tab through its setters, which forward to these children, and a change in
 * selection is passed on to the chart as well.
 */
package com.evrizo.mobile.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A filter tab of the group call log: a {@link DonutChart} of its slices with the count in the
 * middle and an optional icon at the top.
 */
public class DonutTabItem extends FrameLayout {
    public final DonutChart chart;
    public final TextView countText;
    public final ImageView iconView;

    public DonutTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        chart = new DonutChart(context, null);
        countText = new TextView(context);
        countText.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        // Children are added in this order, so the count is drawn over the chart and the icon over
        // both.
        addView(chart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(countText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setSlices(ChartSlice... slices) {
        // The varargs array is copied into a new ArrayList, so later writes to the caller's array
        // do not reach the chart.
        chart.setChartPortions(new ArrayList<>(Arrays.asList(slices)));
    }

    public void setCount(int count) {
        countText.setText(String.valueOf(count));
    }

    public void setTabTitle(String title) {
        // The title only becomes the content description, which accessibility services read; no
        // title text is drawn.
        setContentDescription(title);
    }

    public void setTabIconImage(int resId) {
        iconView.setImageResource(resId);
        setTabIconHidden(false);
    }

    public void setTabIconHidden(boolean hidden) {
        iconView.setVisibility(hidden ? GONE : VISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        chart.setSelected(selected);
    }
}
