package com.evrizo.mobile.android.ui.fragments

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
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
                val frame = (caller as sqlite.QueryTracker)
                val db = arg1 as SQLiteDatabase?
                val cursorDriver = arg2 as SQLiteCursorDriver?
                val table = arg3 as String?
                val query = arg4 as SQLiteQuery
                // Every query built through this branch is registered with the tracker before its
                // cursor is created.
                frame.track(sqliteprogram.TrackedQuery(query))
                return SQLiteCursor(cursorDriver, table, query)
            }
            else -> {
                val frag = (caller as fontloading.FontLoader)
                val family = arg1 as fonts.FontFamily?
                val style = arg2 as fonts.FontStyle
                val weight = arg3 as fonts.FontWeightSpec
                val stretch = arg4 as fonts.FontWidth

                // A Success result's typeface is returned directly. Any other result is wrapped in
                // a CachedResult linked to the previous cache, which becomes the new cache head,
                // and its typeface is returned.
                val result = frag.resolver.resolve(family, style, weight.value, stretch.value)
                return if (result is fonts.FontResult.Success) {
                    result.typeface as Typeface
                } else {
                    val cachedResult = fontloading.CachedResult(result, frag.cache)
                    frag.cache = cachedResult
                    cachedResult.typeface as Typeface
                }
            }
        }
    }
}
