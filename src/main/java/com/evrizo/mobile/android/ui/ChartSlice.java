package com.evrizo.mobile.android.ui;

/** One arc of a {@link DonutTabItem}: value out of total, drawn in color. */
public final class ChartSlice {
    public final int color;
    public final int total;
    public final int value;

    public ChartSlice(int color, int total, int value) {
        this.color = color;
        this.total = total;
        this.value = value;
    }
}
