package com.evrizo.mobile.android.ui.fragments.compose

import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.evrizo.mobile.android.tele2.R
import theme.AppTheme

/**
 * Shows the crop view in a column padded by 16. cropImageViewRef and uri decide whether the view
 * factory is rebuilt.
 */
@Composable
fun CropImageView(
    modifier: Modifier = Modifier,
    cropImageViewRef: (com.canhub.cropper.CropImageView) -> Unit,
    uri: Uri?,
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        AndroidView(
            factory = { context ->
                val view: FrameLayout = LayoutInflater.from(context).inflate(
                    R.layout.image_crop_fragment, null
                ) as FrameLayout
                // Throws if the layout has no cropImageView.
                val imageView: com.canhub.cropper.CropImageView = view.findViewById(R.id.cropImageView)!!
                // The callback receives the view before the URI and crop settings are applied.
                cropImageViewRef(imageView)
                imageView.setImageUriAsync(uri)
                imageView.cropShape = com.canhub.cropper.CropImageView.CropShape.OVAL
                imageView.scaleType = com.canhub.cropper.CropImageView.ScaleType.CENTER
                imageView.guidelines = com.canhub.cropper.CropImageView.Guidelines.ON
                // A fixed 1:1 ratio together with the OVAL shape keeps the crop circular.
                imageView.setAspectRatio(1, 1)
                imageView.setFixedAspectRatio(true)
                imageView.maxZoom = 2
                // Both flips are reset, so a reused view never keeps a previous orientation.
                imageView.isFlippedVertically = false
                imageView.isFlippedHorizontally = false
                view
            },
            modifier = Modifier.weight(1.0f).fillMaxWidth()
        )
    }
}

/**
 * The cropper dialog in the app theme: a bar with close (onDismiss) and crop (onDoneClick), over
 * the crop view.
 */
@Composable
fun CropImageDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onDoneClick: () -> Unit,
    cropImageViewRef: (com.canhub.cropper.CropImageView) -> Unit,
    uri: Uri?,
) {
    AppTheme(false) {
        Column(modifier = modifier.fillMaxSize()) {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onDismiss) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                },
                actions = {
                    TextButton(onClick = onDoneClick) {
                        Text(text = stringResource(id = R.string.crop_image_menu_crop))
                    }
                }
            )
            CropImageView(cropImageViewRef = cropImageViewRef, uri = uri)
        }
    }
}
