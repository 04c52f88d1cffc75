/*
 * Draws chat message parts in Compose: a file attachment with optional linked text, a gradient
 * badge showing time and delivery status, and a text label that leaves a measured width free
 * beside its text. FileMessage chooses between two layouts from the attachment. With neither a
 * file name nor a media preview, it lays MessageShimmer over the file item. Otherwise it adds a
 * second box below the file item. FileMessage and LabelButton both turn text into linked text and
 * reserve space measured by ChatUtil.measureLabelWidth. On a tap, both run the caller's onClick
 * before opening any link found at the tapped offset.
 */
@file:JvmName("MessageViewsKt")

package com.evrizo.mobile.android.chat.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.data.MessageStatus
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.ui.MessageStatusLabel
import com.evrizo.mobile.android.chat.util.LinkAnnotator.buildLinkedText
import media.isMediaPreviewable
import app.ui.widgets.showFileItem
import app.ui.widgets.showTextWithSpacer

@Composable
fun FileMessage(
    modifier: Modifier,
    messageWrapper: MessageWrapper,
    overlayContent: @Composable (Modifier) -> Unit,
    showFullName: Boolean = false,
    onClick: () -> Unit
) {
    // When the wrapper has no fileInfo, nothing is composed at all, so the caller gets an empty
    // slot rather than a placeholder.
    messageWrapper.fileInfo?.let { fileInfo ->
        val previewHeight = 250.dp

        // The linked text is built from the file's url, not from a file name. A null url falls
        // back to building from an empty string, so filename is never null.
        val filename = fileInfo.url?.let { buildLinkedText(it) }
            ?: buildLinkedText("")

        val uriHandler = LocalUriHandler.current
        Column(
            modifier = modifier, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(modifier = Modifier.align(Alignment.Start)) {
                showFileItem(
                    modifier = Modifier.wrapContentSize(),
                    width = previewHeight,
                    fileInfo = fileInfo,
                    toSending = showFullName,
                    onClick = onClick,
                )

                // Files without a caption or media preview show the time and status over the preview
                if (!fileInfo.hasFileName() && !isMediaPreviewable(fileInfo)) {
                    MessageShimmer(
                        Modifier.align(Alignment.BottomEnd),
                        messageWrapper = messageWrapper
                    )
                }

            }

            // This condition is the exact complement of the shimmer condition above, so each file
            // gets either the shimmer overlay or this lower box, never both. When only a media
            // preview exists, the box holds no text and only takes up space: 250dp + 12dp = 262dp,
            // including its 6dp top padding.
            if (isMediaPreviewable(fileInfo) || fileInfo.hasFileName()) {
                Box(
                    modifier = (if (isMediaPreviewable(fileInfo)) Modifier.height(previewHeight + 12.dp) else Modifier.height(previewHeight))
                        .align(Alignment.Start)
                        .padding(top = 6.dp)
                ) {
                    if (fileInfo.hasFileName()) {
                        val dateText = messageWrapper.formatTime()
                        val showLabelIcon = messageWrapper.messageStatus != MessageStatus.NONE
                        // Keyed on the time text and on whether a status icon shows, so the width
                        // is measured again only when one of them changes. The application
                        // instance is passed as the context here, not LocalContext.
                        val width = remember(dateText, showLabelIcon) {
                            ChatUtil
                                .measureLabelWidth(EvrizoApplication.instance,
                                    label = dateText,
                                    textSize = 12.sp,
                                    sizeDp = 20f,
                                    withPadding = showLabelIcon
                                )
                        }
                        showTextWithSpacer(
                            modifier = Modifier.align(Alignment.TopStart),
                            text = filename,
                            onTextLayout = remember { { _: TextLayoutResult -> } },
                            color = LocalContentColor.current,
                            spacerWidth = width,
                            onClick = remember(onClick, filename, uriHandler) {
                                { offset: Int -> val url = filename.getStringAnnotations("LINK", offset, offset).firstOrNull()?.item.orEmpty()
                                    // The caller's onClick runs on every tap, even when the tapped
                                    // offset has no LINK annotation. In that case url is the empty
                                    // string and no link is opened.
                                    onClick.invoke()
                                    val plainText = filename.text
                                    // A blank link or the literal text "null" (any case) opens
                                    // nothing.
                                    val link = if (url.isBlank() || url.trim()
                                            .equals("null", true)
                                    ) "" else url
                                    // String.replace swaps every occurrence of the http scheme
                                    // prefix, not only a leading one, so a link written with http
                                    // is opened with https.
                                    if (link.isNotEmpty()) uriHandler.openUri(link.replace("http://", "https://"))
                                }
                            }
                        )
                        // The overlay slot is composed only when a file name is shown, and it is
                        // aligned to the bottom end of the 250dp or 262dp box.
                        overlayContent.invoke(Modifier.align(Alignment.BottomEnd))
                    }
                }
            }

        }
    }
}

@Composable
fun MessageShimmer(
    modifier: Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(bottomEnd = 6.dp),
    messageWrapper: MessageWrapper
) {

    // An Offset of positive infinity on both axes resolves to the bottom-right corner of the drawn
    // area, so the gradient runs from that corner toward (66dp, 33dp), converted to pixels with
    // the current density.
    val composed = Brush.linearGradient( listOf(
        Color(0xAA000000), Color(0x88000000), Color(0x66000000),
        Color(0x55000000), Color(0x44000000), Color(0x33000000),
        Color(0x22000000), Color(0x11000000), Color.Gray,
        Color.Gray, Color.Gray, Color.Gray, Color.Gray,
        Color.Gray
    ), Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY), Offset(LocalDensity.current.run { 66.dp.toPx() }, (LocalDensity.current.run {
        33.dp.toPx()
    })))
    // The badge is a fixed 100dp square. The default shape rounds only the bottom-end corner by
    // 6dp, so a caller that passes no shape gets square corners on the other three sides.
    val shimmerModifier = modifier
        .size(100.dp, 100.dp)
        .background(composed, shape)

    Box(modifier = shimmerModifier, contentAlignment = Alignment.BottomEnd) {
        // The time and status label is drawn in white at the bottom end, 4dp in from the end edge,
        // so it stays readable over the dark gradient corner.
        MessageStatusLabel(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 4.dp, bottom = 0.dp),
            text = messageWrapper.formatTime(),
            messageStatus = messageWrapper.messageStatus,
            Color.White
        )
    }
}

/**
 * The default fontSize depends on showFullIcon: 30sp when it is true, 16sp otherwise.
 * buttonModifier defaults to 4dp padding and is applied to both the text and the label slot.
 */
@Composable
@JvmName("LabelButton")
fun LabelButton(
    modifier: Modifier,
    buttonModifier: Modifier =  Modifier.padding(4.dp, 4.dp),
    text: String,
    iconName: String?,
    alignCenter: Boolean,
    textColor: Color = LocalContentColor.current,
    showFullIcon: Boolean,
    fontSize: TextUnit = if (showFullIcon) 30.sp else 16.sp,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflowText: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    labelModifier: @Composable (Modifier) -> Unit,
    onClick: () -> Unit
) {
    val uriHandler = LocalUriHandler.current
    // Neither the linked text nor the width below is remembered, so both are rebuilt on each
    // recomposition. The click lambda's remember compares filename by equality, so unchanged text
    // keeps the same lambda.
    val filename = buildLinkedText(text)
    val context = LocalContext.current
    // The reserved width is measured from iconName, not from text, and withPadding follows
    // alignCenter. iconName may be null here.
    val width =
        ChatUtil
            .measureLabelWidth(context,
                label = iconName,
                textSize = 12.sp,
                sizeDp = 20f,
                withPadding = alignCenter,
            )
    Box(
        modifier = modifier
    ) {
        showTextWithSpacer(
            modifier = buttonModifier.align(Alignment.TopStart),
            text = filename,
            onTextLayout = remember { { _: TextLayoutResult -> } },
            color = textColor,
            fontSize = fontSize,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            overflow = overflowText,
            softWrap = softWrap,
            maxLines = maxLines,
            spacerWidth = width,
            onClick = remember(filename, onClick, uriHandler) {
                { offset: Int -> val url = filename.getStringAnnotations("LINK", offset, offset).firstOrNull()?.item.orEmpty()
                    // Tap handling matches FileMessage: onClick runs before any link opens, and a
                    // tap with no LINK annotation leaves url empty.
                    onClick.invoke()
                    val plainText = filename.text
                    val link = if (url.isBlank() || url.trim()
                            .equals("null", true)
                    ) "" else url
                    if (link.isNotEmpty()) uriHandler.openUri(link.replace("http://", "https://"))
                }
            }
        )
        // buttonModifier carries its padding into the label slot too, so with the default the
        // label sits 4dp in from the bottom and end edges.
        labelModifier.invoke(buttonModifier.align(Alignment.BottomEnd))
    }
}
