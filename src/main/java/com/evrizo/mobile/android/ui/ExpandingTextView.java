package com.evrizo.mobile.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The text view the event notes and form errors are shown in (layouts name it). */
public class ExpandingTextView extends AppCompatTextView {
    public ExpandingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
