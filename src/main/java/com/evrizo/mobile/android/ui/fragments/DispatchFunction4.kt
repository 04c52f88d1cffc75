package com.evrizo.mobile.android.ui.fragments

import android.os.Bundle
import android.os.SystemClock

import com.evrizo.mobile.android.AppUtils

/**
 * One four-argument callable; functionType picks the branch. The caller and arguments must have
 * the types the branch casts to, or it throws.
 */
class DispatchFunction4(
    val caller: Any?,
    val functionType: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        when (functionType) {
            0 -> {
                val profileFragment = caller as ProfileViewFragment
                val itemId = arg1 as String
                val label = arg2 as String
                val value = arg3 as String
                val isNote = arg4 as Boolean
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - AppUtils.lastSessionTime < 1000L) {
                    return Unit
                }

                // Updated only for accepted taps, so ignored taps do not extend the window.
                AppUtils.lastSessionTime = SystemClock.elapsedRealtime()

                val frag = EditProfileItemDialogFragment()
                val args = Bundle()
                args.putString("itemId", itemId)
                args.putBoolean("isNote", isNote)
                args.putString("label", label)
                args.putString("value", value)
                frag.setArguments(args)
                frag.show(
                    profileFragment.parentFragmentManager.beginTransaction(),
                    "editProfileItemDialogFragment"
                )

                return Unit
            }

            1 -> {
                // Library-internal case (an SQLite cursor factory registering each query with its
                // tracker): no public API; the app never hands it in.
                return null
            }
            else -> {
                // Library-internal case (the text library's font resolver and its result cache):
                // no public API; the app never hands it in.
                return null
            }
        }
    }
}
