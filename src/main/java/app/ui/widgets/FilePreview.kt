/*
 * Draws chat file attachments in Compose. showFileItem builds a tile around a Coil thumbnail: a
 * square tile for media with a play overlay on videos, and a framed 160dp tile for generic files
 * with a footer filled by showFileName and showFileDetails. The thumbnail URL comes from the
 * content URL resolver of MatrixConfigManager.session. The placeholder and error painters are the
 * same drawable, so a missing or failed thumbnail looks the same as one still loading.
 * showTextWithSpacer is separate: it pads text with a trailing inline placeholder and reports the
 * character offset of each tap.
 */
package app.ui.widgets

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.chat.data.media.ImageFileInfo
import com.evrizo.mobile.android.chat.data.media.VideoFileInfo
import com.evrizo.mobile.android.chat.util.withColorFilter
import com.evrizo.mobile.android.tele2.R
import files.isGenericFile
import kotlin.math.max
import org.apache.commons.io.FilenameUtils
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver
import theme.BrandColorDark
import theme.BrandColorLight
import theme.DividerColor

@Composable
fun showFileName(fileName: String?) {
    // A null name draws nothing, not even the top spacer. An empty string still draws the spacer
    // and an empty two-line-capped Text.
    if (fileName != null) {
        Spacer(Modifier.height(10.dp))
        Text(
            fileName,
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.ExtraBold,
            maxLines = 2,
            style = MaterialTheme.typography.caption,
        )
    }
}

@Composable
fun showFileDetails(fileInfo: FileInfo) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a size, the row starts directly with the extension, and no dot separator is
        // drawn.
        if (fileInfo.size != null) {
            val doubleValue = fileInfo.size!!.toDouble()

            // Thresholds are binary multiples, and each branch keeps its own precision. For
            // example, 1536 bytes is 1.5 after dividing and shows as "2 KB". 5242880 shows as "5.0
            // MB". 500 falls to the else branch and shows the Double itself as "500.0 bytes".
            // String.format uses the default locale, so the decimal separator can be a comma.
            val size = when {
                doubleValue >= 1024 * 1024 * 1024 -> "%.1f GB".format(doubleValue / (1024 * 1024 * 1024))
                doubleValue >= 1024 * 1024 -> "%.1f MB".format(doubleValue / (1024 * 1024))
                doubleValue >= 1024 -> "%.0f KB".format(doubleValue / 1024)
                else -> "$doubleValue bytes"
            }

            Text(
                size,
                color = colorResource(R.color.text_color_secondary),
                style = MaterialTheme.typography.caption,
            )
            Spacer(Modifier.width(4.dp))
        }

        val fullName = fileInfo.fileName
        // A null name, a null result or an IllegalArgumentException from getExtension all collapse
        // to an empty string. An empty extension hides both the dot and the extension text below.
        val extension: String = if (fullName != null) {
            try {
                FilenameUtils.getExtension(fullName)
            } catch (e: IllegalArgumentException) {
                null
            } ?: ""
        } else ""

        // The dot only separates two visible parts, so it needs both a size and an extension. The
        // bottom padding lifts the glyph toward the text's middle.
        if (fileInfo.size != null && extension.isNotEmpty()) {
            Text(
                ".",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(bottom = 4.dp),
                color = colorResource(R.color.text_color_secondary),
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption,
            )
            Spacer(Modifier.width(4.dp))
        }

        if (extension.isNotEmpty()) {
            Text(
                extension,
                color = colorResource(R.color.text_color_secondary),
                fontSize = 13.sp,
                fontWeight = FontWeight.Light,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

@Composable
fun showFileItem(
    modifier: Modifier,
    width: Dp,
    fileInfo: FileInfo,
    toSending: Boolean,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val videoInput = fileInfo is VideoFileInfo
    // The default limit is 1024 for both thumbnail dimensions. Videos use their larger side
    // instead, so a 1920x1080 video requests a 1920x1920 bound with SCALE.
    var thumbLimit = 1024
    if (videoInput) {
        val video = fileInfo as VideoFileInfo
        thumbLimit = max(video.width, video.height)
    }
    // For videos the thumbnail's own URL is resolved. For every other type, including images, the
    // mimeType value is what goes to resolveThumbnail.
    val typedModel = if (videoInput) (fileInfo as VideoFileInfo).thumbnail.url else fileInfo.mimeType
    // With no session, or a null resolver result, thumbnailUrl stays null and the image shows the
    // placeholder drawable.
    val thumbnailUrl = MatrixConfigManager.session?.contentUrlResolver()
        ?.resolveThumbnail(typedModel, thumbLimit, thumbLimit, ContentUrlResolver.ThumbnailMethod.SCALE)

    // Generic files get a fixed 160dp height. Images and videos get a square of the given width.
    val height = if (isGenericFile(fileInfo)) 160.dp else width

    // Light theme always uses white. Dark theme uses the brand colour when sending and the primary
    // colour otherwise, both at 30% alpha.
    val backgroundColor = if (MaterialTheme.colors.isLight) {
        Color.White
    } else if (toSending) {
        BrandColorDark.copy(alpha = 0.3f)
    } else {
        MaterialTheme.colors.primary.copy(alpha = 0.3f)
    }

    var borderColor = (if (!MaterialTheme.colors.isLight) BrandColorDark else BrandColorLight).copy(alpha = 0.1f)

    // Only generic files get the rounded 6dp frame with 6dp inner padding. When not sending, the
    // brand-based frame colour is replaced by primary at 10% alpha, so the frame matches the dark
    // background choice above.
    val modifier4: Modifier = if (isGenericFile(fileInfo)) {
        if (!toSending) {
            borderColor = MaterialTheme.colors.primary.copy(alpha = 0.1f)
        }
        modifier
            .background(borderColor, RoundedCornerShape(6.dp))
            .padding(6.dp)
    } else {
        modifier
    }

    Box(modifier = modifier4) {
        Column(
            modifier = Modifier.background(backgroundColor, RoundedCornerShape(6.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // In dark theme the placeholder drawable is tinted with the tile background at 80%
            // alpha. In light theme it keeps its own colours.
            val colorFilter = if (!MaterialTheme.colors.isLight) {
                ColorFilter.tint(backgroundColor.copy(alpha = 0.8f))
            } else null

            // The image check comes first, so the video drawable is used only for VideoFileInfo
            // that is not an ImageFileInfo.
            val placeholderRes = when {
                fileInfo is ImageFileInfo -> R.drawable.preview_image
                videoInput -> R.drawable.preview_video
                else -> R.drawable.preview_file
            }

            val requestBuilder = ImageRequest.Builder(LocalContext.current)
            requestBuilder.data(thumbnailUrl)
            requestBuilder.crossfade(true)
            val request = requestBuilder.build()

            // Square media keeps the default scale, everything else is cropped
            var contentScale = ContentScale.Fit
            // A width of 0 is treated as unknown and cropped, so 800x600 and 0x0 both crop while
            // 500x500 fits. Videos use the thumbnail's dimensions, not the video's. Generic files
            // always stay Fit.
            if (fileInfo is ImageFileInfo) {
                if (fileInfo.width == 0 || fileInfo.width != fileInfo.height) {
                    contentScale = ContentScale.Crop
                }
            } else if (videoInput) {
                val thumbnail = (fileInfo as VideoFileInfo).thumbnail
                if (thumbnail.width == 0 || thumbnail.width != thumbnail.height) {
                    contentScale = ContentScale.Crop
                }
            }

            Box(contentAlignment = Alignment.Center) {
                // Taps go through pointerInput rather than clickable. The clip comes after
                // indication, so the image is rounded at 6dp.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = Modifier
                        .size(width, height)
                        .align(Alignment.Center)
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = { onClick() })
                        }
                        .indication(interactionSource, LocalIndication.current)
                        .clip(RoundedCornerShape(6.dp)),
                    placeholder = withColorFilter(painterResource(placeholderRes), colorFilter),
                    error = withColorFilter(painterResource(placeholderRes), colorFilter),
                    contentScale = contentScale,
                )

                // The overlay sits centred on top of the thumbnail and calls the same onClick, so
                // tapping the button or the image behaves alike.
                if (videoInput) {
                    showPlayButton(onClick = onClick)
                }
            }

            if (isGenericFile(fileInfo)) {
                val trim = fileInfo.fileName?.trim()
                var hasDetails = true
                // The footer is dropped only when three things all hold: the name is null or blank
                // after trim, the size is null, and no extension can be read. For example, a null
                // name with a null size hides the footer, while a blank name with a size keeps it.
                if ((trim == null || trim.length == 0) && fileInfo.size == null) {
                    val fullName = fileInfo.fileName

                    val extension: String = if (fullName != null) {
                        try {
                            FilenameUtils.getExtension(fullName)
                        } catch (e: IllegalArgumentException) {
                            null
                        } ?: ""
                    } else ""

                    if (extension.isEmpty()) {
                        hasDetails = false
                    }
                }

                if (hasDetails) {
                    // The divider is DividerColor in light theme and white in dark theme.
                    val lineColor = if (MaterialTheme.colors.isLight) DividerColor else Color.White
                    Column(
                        modifier = Modifier
                            .width(width)
                            .padding(start = 10.dp, end = 10.dp)
                            // Top border line
                            .drawBehind {
                                // drawBehind follows the padding, so the 1dp line sits on the
                                // footer's top edge, inset 10dp at each end.
                                drawLine(
                                    color = lineColor,
                                    start = Offset(0f, 0f),
                                    end = Offset(size.width, 0f),
                                    strokeWidth = 1.dp.toPx(),
                                )
                            }
                    ) {
                        showFileName(fileInfo.fileName)
                        Spacer(Modifier.height(4.dp))
                        showFileDetails(fileInfo)
                        Spacer(Modifier.height(10.dp))
                    }
                }
            }
        }
    }
}

@Composable
fun showTextWithSpacer(
    modifier: Modifier,
    text: AnnotatedString,
    onTextLayout: (TextLayoutResult) -> Unit,
    color: Color,
    fontSize: TextUnit = 16.sp,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    spacerWidth: TextUnit,
    onClick: (Int) -> Unit,
) {
    // Holds the latest layout so the tap handler can turn a position into a character offset. Taps
    // that arrive before the first layout are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val interactionSource = remember { MutableInteractionSource() }

    // Trailing inline placeholder that reserves extra space after the text
    val textWithSpacer = buildAnnotatedString {
        append(text)
        appendInlineContent("spacer", "-")
    }
    // The key "spacer" must match the id passed to appendInlineContent. The empty content lambda
    // reserves spacerWidth by 12sp without drawing anything.
    val inlineContent = mapOf(
        "spacer" to InlineTextContent(Placeholder(spacerWidth, 12.sp, PlaceholderVerticalAlign.Center)) {}
    )

    // onTextLayout stores the result locally before forwarding it, so the caller's callback and
    // the tap mapping see the same layout.
    Text(
        textWithSpacer,
        modifier = modifier
            .pointerInput(Unit) {
                detectTapGestures { offset ->
                    layoutResult.value?.let { onClick(it.getOffsetForPosition(offset)) }
                }
            }
            .indication(interactionSource, LocalIndication.current),
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
    )
}

@Composable
fun showPlayButton(onClick: () -> Unit) {
    // A 64dp half-transparent black circle. Its clickable adds the default ripple and forwards
    // directly to onClick.
    Box(
        modifier = Modifier
            .size(64.dp)
            .background(Color.Black.copy(alpha = 0.5f), CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The 44dp white icon carries "Play" as its content description for accessibility
        // services.
        Icon(
            Icons.Rounded.PlayArrow,
            "Play",
            Modifier.size(44.dp),
            tint = Color.White,
        )
    }
}
