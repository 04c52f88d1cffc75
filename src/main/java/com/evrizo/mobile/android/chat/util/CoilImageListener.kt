/*
 * Acts as a Coil Target that resumes a suspended caller when an image request ends. onError
 * resumes the first continuation with null, onSuccess resumes the second with the loaded Bitmap,
 * and onStart only logs. Each resume is guarded by isActive, so a continuation that was cancelled
 * or already resumed is left alone.
 */
package com.evrizo.mobile.android.chat.util

import android.graphics.Bitmap
import android.util.Log
import coil3.BitmapImage
import coil3.Image
import coil3.target.Target
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import logging.Logger2

class CoilImageListener(
    private val primaryContinuation: CancellableContinuation<Bitmap?>,
    private val secondaryContinuation: CancellableContinuation<Bitmap?>
) : Target {

    override fun onError(result: Image?) {
        Logger2.log(Log.DEBUG, "ImageWithCoil", "on Error $result")
        if (primaryContinuation.isActive) primaryContinuation.resume(null)
    }

    override fun onStart(result: Image?) {
        Logger2.log(Log.DEBUG, "ImageWithCoil", "on Start")
    }

    override fun onSuccess(result: Image) {
        Logger2.log(Log.DEBUG, "ImageWithCoil", "result is $result")
        // The image is cast to BitmapImage to reach its Bitmap.
        val bitmap = (result as BitmapImage).bitmap
        if (secondaryContinuation.isActive) {
            Logger2.log(Log.DEBUG, "ImageWithCoil", "bitmap is not null")
            if (secondaryContinuation.isActive) {
                secondaryContinuation.resume(bitmap)
            }
        } else {
            Logger2.log(Log.DEBUG, "ImageWithCoil", "bitmap is null")
            if (secondaryContinuation.isActive) secondaryContinuation.resume(null)
        }
    }


}
