package app.graphics.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

internal object DrawableBitmaps {

    private const val DefaultWidth = 120

    private const val DefaultHeight = 120

    /**
     * Converts given [drawable] into an [Bitmap].
     * @param flags define the use of the drawable's intrinsic dimensions:
     * flag 1 uses the intrinsic width, flag 2 the intrinsic height;
     * without the flag the dimension is 120.
     */
    fun toBitmap(drawable: Drawable, flags: Int): Bitmap {
        // A set flag needs a positive intrinsic size. A drawable reporting -1 gives a size that
        // bitmap creation rejects.
        val width = if ((flags and 1) != 0) drawable.intrinsicWidth else DefaultWidth
        val height = if ((flags and 2) != 0) drawable.intrinsicHeight else DefaultHeight

        if (drawable is BitmapDrawable) {
            requireNotNull(drawable.bitmap) { "bitmap is null" }
            // At the target size the drawable's own bitmap is returned, shared rather than copied.
            // Otherwise a filtered, scaled copy is returned.
            return if (width == drawable.bitmap.width
                && height == drawable.bitmap.height) {
                drawable.bitmap
            } else Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
        }

        // The four edges are copied out because bounds may be the drawable's own Rect, which
        // setBounds below overwrites.
        val yawnBounds = drawable.bounds
        val originLeft = yawnBounds.left
        val originTop = yawnBounds.top
        val originRight = yawnBounds.right
        val originBottom = yawnBounds.bottom
        val yawnBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        val yawnCanvas = Canvas(yawnBitmap)
        drawable.draw(yawnCanvas)
        // Restored so the drawable keeps its old placement after this call.
        drawable.setBounds(originLeft, originTop, originRight, originBottom)
        return yawnBitmap
    }
}
