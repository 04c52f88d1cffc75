/*
 * Touch handler that dismisses the activity's popup window, if one is set, on every touch event.
 */
package com.evrizo.mobile.android.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Closes the info popup on any touch. */
class ContactInfoFlow(private val activity: GettingStartedActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        activity.popupWindow?.dismiss()
        // Returning true consumes every touch, so the touched view gets no further handling of it.
        return true
    }
}
