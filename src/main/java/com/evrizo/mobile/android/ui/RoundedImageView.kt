package com.evrizo.mobile.android.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

/** Round cropping of avatar bitmaps. */
object RoundedImageView {
    /** Scales the bitmap to size x size and keeps the inscribed circle; the rest is transparent. */
    @JvmStatic
    fun getCroppedBitmap(bitmap: Bitmap, size: Int): Bitmap {
        val scaled = if (bitmap.width != size || bitmap.height != size) Bitmap.createScaledBitmap(bitmap, size, size, true) else bitmap
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        val rect = Rect(0, 0, size, size)
        canvas.drawBitmap(scaled, rect, rect, paint)
        return output
    }
}
