/*
 * Runs one of two fixed actions on a CropImageFragment when invoked as a Kotlin no-argument
 * function, returning Unit on every path.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.graphics.Bitmap;

import com.canhub.cropper.CropImageView;

/**
 * kind selects the action. 0 dismisses the owner, and any other value starts an
 * asynchronous crop.
 */
public final class CropOrDismissAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CropImageFragment owner;

    public CropOrDismissAction(CropImageFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CropImageFragment cropImageFragment = this.owner;
        switch (i) {
            case 0:
                cropImageFragment.dismiss();
                return kotlin.Unit.INSTANCE;
            default:
                CropImageView cropImageView = cropImageFragment.getCropView();
                // Without a crop view nothing is requested, yet Unit is still returned, so callers
                // cannot tell the two cases apart.
                if (cropImageView != null) {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    // Requests a JPEG at compression quality 90 through the asynchronous crop
                    // call; the cropped image is not handed back to this action.
                    cropImageView.croppedImageAsync(compressFormat, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
