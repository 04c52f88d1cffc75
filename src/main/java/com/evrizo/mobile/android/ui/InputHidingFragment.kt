package com.evrizo.mobile.android.ui

import android.view.View
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Hides the keyboard and signs in with the user name and password. */
class InputHidingFragment(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        GettingStartedActivity.submitActivation(activity)
    }
}
