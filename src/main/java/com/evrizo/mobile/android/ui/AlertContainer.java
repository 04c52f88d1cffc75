/*
 * A FrameLayout that slides itself up out of view, or back to its resting place, following the
 * vertical direction of the touch moves passing through it. dispatchTouchEvent first lets the
 * children handle each event. When hiding is allowed and the touch falls outside the top zone, it
 * then records Y on down, chooses a target state on move, and animates translationY only when the
 * target differs from the state last applied. The three state fields share the values 1 (open), 0
 * (hidden) and -1 (not yet set).
 */
package com.evrizo.mobile.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class AlertContainer extends FrameLayout {
    public int openState;
    public int targetState;
    public int lastState;
    public float lastTouchY;
    public boolean hideable;

    public AlertContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        openState = 1;
        targetState = -1;
        lastState = -1;
        hideable = true;
    }

    public AlertContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        openState = 1;
        targetState = -1;
        lastState = -1;
        hideable = true;
    }

    public AlertContainer(Context context) {
        super(context);
        openState = 1;
        targetState = -1;
        lastState = -1;
        hideable = true;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {

        boolean result = false;
        int state = openState;
        // Children get the event first, and their result is returned unchanged whatever the
        // sliding logic below does.
        result = super.dispatchTouchEvent(event);

        TypedValue typedValue = new TypedValue();
        Context context = getContext();
        int actionBarHeight = 0;
        // actionBarHeight stays 0 when the theme does not define actionBarSize.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }

        // Sliding is skipped while the view rests at y 0 and the touch is within its height plus
        // the action bar height. For example, with height 200 and a 56 px bar, touches with y up
        // to 256 do not slide the view.
        if (hideable && !(this.getY() == 0 && event.getY() <= (this.getHeight() + actionBarHeight)))
        {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float touchY = event.getY();
                    float dy = touchY - lastTouchY;
                    // A downward move (positive dy) targets the open state. An upward or zero move
                    // targets 0, the hidden state.
                    if (dy > 0) {
                        targetState = state;

                    } else {
                        targetState = 0;
                    }
                    lastTouchY = touchY;
                    break;
            }
            // lastState stops the same animation from restarting on every move event. It starts at
            // -1, so the first target chosen always animates.
            if (lastState != targetState) {
                if (targetState == state) {
                    animate().translationY(0);
                    targetState = state;
                } else if (targetState == 0) {
                    // Moves the view 300 pixels above its layout position.
                    animate().translationY(-300);
                }

                lastState = targetState;

            }
        }

        return result;
    }

    public void setHideable(boolean value) {
        hideable = value;
    }
}
