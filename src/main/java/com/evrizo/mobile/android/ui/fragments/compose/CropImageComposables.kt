/*
 * Shows an image cropper inside a themed Compose screen. CropImageDialog wraps cropDialogContent
 * in AppTheme; that content puts a top bar with close and crop actions above CropImageView, which
 * emits a column node and hosts the Android cropper through AndroidView. The uri and
 * cropImageViewRef pass unchanged down this chain into cropViewFactory, which inflates the cropper
 * and hands it to cropImageViewRef, so the caller gets hold of the live view. Both composables
 * compare their inputs against the composer, skip the body when nothing changed, and register a
 * restart scope that calls them again with the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.evrizo.mobile.android.ui.fragments.compose

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.LayoutWeightElement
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ComposeCalls
import com.evrizo.mobile.android.tele2.R
import theme.AppTheme

fun CropImageView(
    modifier: Modifier?,
    cropImageViewRef: Function1<Any?, Unit>,
    uri: Uri?,
    composer: Composer?,
    changed: Int,
) {
    val group = composer!!.startRestartGroup(-654618174)
    // The caller's flags are kept, and each checked input adds one bit: cropImageViewRef adds 32
    // if its instance changed, else 16; uri adds 256 if changed, else 128. The modifier gets no
    // bit here.
    val flags = (if (group.changedInstance(cropImageViewRef)) 32 else 16) or changed or (if (group.changed(uri)) 256 else 128)
    // 0x91 keeps bit 0 and the two "same" bits, 16 and 128, and the body is skipped only when the
    // result is 144. Example: changed 0 with both inputs unchanged gives 144, so the body is
    // skipped; a new uri gives 16 or 256, which masks to 16, so the body runs.
    if (group.shouldExecute(
            (flags and 0x91) != 144,
            flags and 1
        )
    ) {
        val columnModifier = Modifier.fillMaxSize().padding(
            16.dp
        )
        val measurePolicy = ComposeCalls.columnMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start,
            group,
            0
        )
        val compositeKeyHash = group.compositeKeyHashCode.hashCode()
        val currentCompositionLocalMap = group.currentCompositionLocalMap

        val materialized = ComposeCalls.materializeModifier(
            group,
            columnModifier
        )
        val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
        // Emits the column node. A new node is created while inserting and the existing one is
        // reused otherwise; measure policy, composition locals, key hash and modifier are then
        // applied, and the endNode call further down must close it.
        group.startReusableNode()

        if (group.inserting) {
            group.createNode(factory)
        } else {
            group.useNode()
        }
        ComposeCalls.set(
            group,
            measurePolicy,
            ComposeUiNode.SetMeasurePolicy
        )
        ComposeCalls.set(
            group,
            currentCompositionLocalMap,
            ComposeUiNode.SetResolvedCompositionLocals
        )
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash

        // The key hash is pushed to the node only on first insert or when it differs from the
        // remembered value.
        if (group.inserting || group.rememberedValue() != compositeKeyHash) {
            group.updateRememberedValue(compositeKeyHash); group.apply(
                compositeKeyHash,
                setCompositeKeyHash
            )
        }
        ComposeCalls.set(
            group,
            materialized,
            ComposeUiNode.SetModifier
        )
        // 0x70 covers the two bits of cropImageViewRef, and 32 means its instance changed. The
        // view factory is rebuilt when the ref or the uri changed, or when nothing is remembered
        // yet; otherwise the factory from the previous run is passed again.
        val refChanged = (flags and 0x70) == 32
        val shouldUpdate = group.changed(uri) or refChanged
        var viewFactory = group.rememberedValue()
        if (shouldUpdate || viewFactory === Composer.Empty) {
            viewFactory = cropViewFactory(cropImageViewRef, uri)
            group.updateRememberedValue(viewFactory)
        }
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill set, plus full width, makes the cropper take the column's remaining
        // height and its whole width.
        ComposeCalls.AndroidView(
            viewFactory as Function1<*, *>,
            LayoutWeightElement(1.0f, true).fillMaxWidth(1.0f),
            null,
            group,
            0,
            4,
        )
        group.endNode()
    } else {
        group.skipToGroupEnd()
    }
    // The restart scope runs this function again with the original arguments and with bit 0 of
    // changed set, which forces the body to run instead of skipping.
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> CropImageView(modifier, cropImageViewRef, uri, c, updateChangedFlags(changed or 1)) }
    }
}

fun CropImageDialog(
    modifier: Modifier?,
    onDismiss: Function0<Unit>,
    onDoneClick: Function0<Unit>,
    cropImageViewRef: Function1<Any?, Unit>,
    uri: Uri?,
    composer: Composer?,
    changed: Int
) {
    var modifier1 = modifier
    val group = composer!!.startRestartGroup(1858244755)
    // The modifier slot always gets 6 without a check. Each of the four other inputs adds a
    // changed bit or a same bit, from 32/16 up to 16384/8192.
    val flags = changed or 6 or (if (group.changedInstance(onDismiss)) 32 else 16) or (if (group.changedInstance(onDoneClick)) 256 else 128) or (if (group.changedInstance(
            cropImageViewRef
        )
    ) 2048 else 1024) or (if (group.changed(uri)) 16384 else 8192)
    // 0x2493 keeps bit 0 plus the low bit of each of the five slots. Example: changed 0 with
    // nothing changed gives 6+16+128+1024+8192 = 9366, which masks to 9362, so the body is
    // skipped; any changed input clears its low bit and forces a run.
    if (group.shouldExecute((flags and 0x2493) != 9362, flags and 1)) {
        // The content lambda is remembered under a fixed key and is handed a fresh
        // cropDialogContent on each run, closing over the current callbacks, ref and uri.
        val content = ComposeCalls.rememberComposableLambda(
            839876558, true,
            cropDialogContent(
                onDismiss,
                onDoneClick,
                cropImageViewRef,
                uri
            ),
            group, 54
        )
        AppTheme.content(
            false,
            content,
            group,
            48
        )
        // From here on, the restart scope passes the empty Modifier instead of the caller's value.
        modifier1 = Modifier
    } else {
        group.skipToGroupEnd()
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> CropImageDialog(modifier1, onDismiss, onDoneClick, cropImageViewRef, uri, c, updateChangedFlags(changed or 1)) }
    }
}

/*
 * The two pieces the first commit's lowered functions take from classes it doesn't hold (a view factory and the
 * dialog's content, shrunk into library packages): written from their callers.
 */

/** The crop view from its layout, handed to cropImageViewRef before its image and round 1:1 crop are set. */
fun cropViewFactory(cropImageViewRef: Function1<Any?, Unit>, uri: Uri?): (Context) -> FrameLayout = { context ->
    val view: FrameLayout = LayoutInflater.from(context).inflate(
        R.layout.image_crop_fragment, null
    ) as FrameLayout
    val imageView: com.canhub.cropper.CropImageView = view.findViewById(R.id.cropImageView)!!
    cropImageViewRef(imageView)
    imageView.setImageUriAsync(uri)
    imageView.cropShape = com.canhub.cropper.CropImageView.CropShape.OVAL
    imageView.scaleType = com.canhub.cropper.CropImageView.ScaleType.CENTER
    imageView.guidelines = com.canhub.cropper.CropImageView.Guidelines.ON
    imageView.setAspectRatio(1, 1)
    imageView.setFixedAspectRatio(true)
    imageView.maxZoom = 2
    imageView.isFlippedVertically = false
    imageView.isFlippedHorizontally = false
    view
}

/** The cropper dialog: a bar with close (onDismiss) and crop (onDoneClick), over the crop view. */
fun cropDialogContent(
    onDismiss: Function0<Unit>,
    onDoneClick: Function0<Unit>,
    cropImageViewRef: Function1<Any?, Unit>,
    uri: Uri?
): @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize()) {
        // The title slot is empty, which leaves only the close icon at the start and the crop
        // button at the end.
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
        // With changed 0, no input state is carried in, so CropImageView compares the ref and the
        // uri against the composer itself.
        CropImageView(null, cropImageViewRef, uri, currentComposer, 0)
    }
}
