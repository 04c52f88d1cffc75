package com.evrizo.mobile.android.ui;

import android.content.Context;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

/**
 * An inline icon (e.g. the record button's image in a hint text) centred on the text line.
 */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int drawableRes) {
        super(context, drawableRes, DynamicDrawableSpan.ALIGN_CENTER);
    }
}
