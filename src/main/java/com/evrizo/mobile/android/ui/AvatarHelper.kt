package com.evrizo.mobile.android.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import app.graphics.drawable.DrawableBitmaps

/** Avatar images taken from resources. */
object AvatarHelper {
    /** Draws the drawable resource into a bitmap; null when the resource has no drawable. */
    fun bitmapFromResource(context: Context, resId: Int): Bitmap? =
        ContextCompat.getDrawable(context, resId)?.let { DrawableBitmaps.toBitmap(it, 4) }
}
