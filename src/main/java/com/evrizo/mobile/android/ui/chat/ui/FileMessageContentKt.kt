/*
 * Renders chat file messages in Compose as an icon, a type label and a name, plus a thumbnail item
 * with its own tap and long-press handling. FileMessageContent picks an icon and localized label
 * from the runtime type of FileInfo, chooses a display name, and draws a single ellipsized Text
 * with the icon inlined. ThumbnailFileItem resolves a 250 by 250 scaled thumbnail address through
 * the current session, sets the background for the theme, and records where each press lands so
 * the long-click callback receives that point. LayoutWrapper lays its children out in a row, with
 * the leading slot first.
 */
@file:JvmName("FileMessageContentKt")

package com.evrizo.mobile.android.ui.chat.ui

import android.text.TextUtils

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.InsertDriveFile
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.chat.data.media.ImageFileInfo
import com.evrizo.mobile.android.chat.data.media.VideoFileInfo
import com.evrizo.mobile.android.tele2.R

import org.gallarel.android.sdk.api.session.content.ContentUrlResolver

/**
 * Composable for rendering file message with icon and name.
 */
@Composable
@JvmName("FileMessageContent")
fun FileMessageContent(
    modifier: Modifier = Modifier,
    fileInfo: FileInfo,
    label: String? = null,
    fallbackName: String?,
    maxLines: Int,
    fontSize: TextUnit = 12.sp
) {
    // Pairs an icon with a localized type label, and the label is reused below as the last name
    // fallback; ImageFileInfo is tested before VideoFileInfo, and every other subtype gets the
    // generic file icon.
    val icon = when (fileInfo) {
        is ImageFileInfo -> Icons.Outlined.Image to stringResource(R.string.photo)
        is VideoFileInfo -> Icons.Outlined.Videocam to stringResource(R.string.video)
        else -> Icons.AutoMirrored.Outlined.InsertDriveFile to stringResource(R.string.file_label)
    }
    // The name comes from the first source that has text: the file's own name when hasFileName is
    // true, then fallbackName, then the type label; for example, an unnamed video with a null
    // fallback shows the video label. The isNullOrEmpty check is what keeps the !! below from
    // throwing.
    val fileName = if (fileInfo.hasFileName() && !fileInfo.fileName.isNullOrEmpty()) {
        fileInfo.fileName!!
    } else if (fallbackName != null && fallbackName.isNotEmpty()) {
        fallbackName
    } else {
        icon.second
    }

    // The Row fills the width, and the Text inside handles truncation through maxLines and an
    // ellipsis.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = buildAnnotatedString {
                // TextUtils.isEmpty treats null and "" alike, so the "label: " prefix appears only
                // when the label has characters.
                if (!TextUtils.isEmpty(label)) {
                    append("$label: ")
                }
                // The "imageId" key must match the key in the inlineContent map, or no icon is
                // drawn. The second argument is the alternate text for the placeholder, which is
                // 18sp square and so scales with the user's font size.
                appendInlineContent("imageId", "\ufffd")
                // The leading space keeps the name from touching the icon.
                append(" $fileName")
            },
            inlineContent = mapOf("imageId" to InlineTextContent(
                placeholder = Placeholder(
                    width = 18.sp,
                    height = 18.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                ),
                children = {
                    androidx.compose.material.Icon(
                        imageVector = icon.first,
                        contentDescription = "Media Icon",
                        tint = colorResource(R.color.text_color_secondary)
                    )
                }
            )),
            fontSize = fontSize,
            color = colorResource(R.color.text_color_secondary),
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Emits leading before content, so the leading slot is always measured and placed first, at the
 * start edge.
 */
@Composable
fun LayoutWrapper(modifier: Modifier, content: @Composable () -> Unit, leading: @Composable () -> Unit) {
    // Places the children side by side, vertically centered
    val measurePolicy = remember {
        // remember has no keys because the policy reads nothing from the parameters, so one
        // instance serves every recomposition.
        MeasurePolicy { measurables, constraints ->
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            // Minimums are dropped so each child can be smaller than the parent's minimum size,
            // while each child still gets the full maximum.
            val placeables = measurables.map { it.measure(looseConstraints) }
            // Width is the sum of the child widths, clamped to the constraints. For example,
            // widths 8 and 120 under min 0 and max 300 give 128; under min 200 the width becomes
            // 200 and the spare space stays at the end.
            val width = placeables.sumOf { it.width }.coerceIn(constraints.minWidth, constraints.maxWidth)
            // Height is that of the tallest child, or 0 when there are no children, clamped to the
            // constraints.
            val height = (placeables.maxOfOrNull { it.height } ?: 0)
                .coerceIn(constraints.minHeight, constraints.maxHeight)
            layout(width, height) {
                var x = 0
                // Children are placed one after another from x = 0, each centered vertically: a
                // 24-pixel child in a 40-pixel row sits at y = 8. placeRelative mirrors x in
                // right-to-left layouts.
                placeables.forEach { placeable ->
                    placeable.placeRelative(x, (height - placeable.height) / 2)
                    x += placeable.width
                }
            }
        }
    }

    Layout(
        content = {
            leading()
            content()
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

@Composable
@JvmName("ThumbnailFileItem")
fun ThumbnailFileItem(
    modifier: Modifier,
    label: String?,
    fallbackName: String?,
    onClick: (() -> Unit)?,
    onLongClick: ((Offset) -> Unit)?,
    backgroundColor: Color,
    fileInfo: FileInfo?,
    isOwn: Boolean,
) {
    // This source drives only the indication modifier at the end of the chain.
    val interactionSource = remember { MutableInteractionSource() }
    // Last pointer-down position, handed to the long click callback
    val pressOffset = remember { mutableStateOf(Offset.Zero) }

    // For VideoFileInfo the thumbnail's url is resolved, and for any other value, null included,
    // fileInfo?.mimeType is resolved. The safe-call chain yields null when there is no current
    // session.
    val thumbnailUrl = if (fileInfo is VideoFileInfo) {
        val thumg = fileInfo.thumbnail.url
        MatrixConfigManager.currentSession?.contentUrlResolver()?.resolveThumbnail(
            contentUrl = thumg,
            height = 250,
            width = 250,
            method = ContentUrlResolver.ThumbnailMethod.SCALE
        )
    } else {
        val thumb = fileInfo?.mimeType // the content address, as MediaUtil.fileInfoFromEvent stores it
        MatrixConfigManager.currentSession?.contentUrlResolver()?.resolveThumbnail(
            contentUrl = thumb,
            height = 250,
            width = 250,
            method = ContentUrlResolver.ThumbnailMethod.SCALE
        )
    }
    // A light theme uses the color as given, and a dark theme uses the same color at 10% alpha.
    val containerColor = if (MaterialTheme.colors.isLight) {
        backgroundColor
    } else {
        backgroundColor.copy(alpha = 0.1f)
    }
    // The 8dp Spacer in the leading slot insets the content from the start edge of the rounded
    // background.
    LayoutWrapper(
        modifier = modifier
            .background(
                color = containerColor,
                shape = RoundedCornerShape(8)
            )
            .pointerInput(Unit) {
                // A new down is awaited for every gesture, and requireUnconsumed = false records
                // it even if another handler consumed it. The long click fires later in the same
                // gesture, so it reads this press's position in the item's local coordinates.
                awaitEachGesture {
                    val down = awaitFirstDown(requireUnconsumed = false)
                    pressOffset.value = down.position
                }
            }
            .combinedClickable(
                onLongClick = { onLongClick?.invoke(pressOffset.value) },
                onClick = { onClick?.invoke() }
            )
            .indication(
                interactionSource = interactionSource,
                indication = LocalIndication.current
            ),
        content = QuoteImageContent(label.orEmpty(), fallbackName.orEmpty(), thumbnailUrl, fileInfo, isOwn) as @Composable () -> Unit,
        leading = {
            Spacer(modifier = Modifier.width(8.dp))
        }
    )
}
