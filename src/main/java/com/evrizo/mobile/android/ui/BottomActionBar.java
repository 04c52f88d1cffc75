/*
 * Adds no behaviour beyond FrameLayout and offers only the constructors that XML inflation uses,
 * which take an AttributeSet.
 */
package com.evrizo.mobile.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomActionBar extends FrameLayout {
    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
