/*
 * Draws the chat app bar and its debounced icon buttons. ChatAppBar places an optional bitmap icon
 * beside a one-line title and an optional subtitle taken from ChatAppBarModel. The three button
 * composables share one debounce pattern: each keeps its last tap time in remembered state, runs
 * the handler only when more than a second has passed, and stores every tap time, even for ignored
 * taps. Their icons come from ChatItemSingletons. ToggleActions decides which of the two fixed
 * buttons appear.
 */
@file:JvmName("ChatUiKt")

package com.evrizo.mobile.android.ui.chat.ui

import android.os.SystemClock
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appbar.ChatAppBarModel
import com.evrizo.mobile.android.tele2.R
import app.graphics.drawable.DrawableBitmaps

@Composable
fun ChatAppBar(chatAppBarModel: ChatAppBarModel, modifier: Modifier) {
    val bitmap = chatAppBarModel.icon
    Row(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (bitmap != null) {
            val imageBitmap = DrawableBitmaps.toBitmap(bitmap, 4).asImageBitmap()
            // Color.Unspecified draws the bitmap in its own colours instead of tinting it with the
            // content colour.
            Icon(
                painter = remember(imageBitmap) { BitmapPainter(imageBitmap) },
                contentDescription = "",
                modifier = Modifier.padding(horizontal = 8.dp),
                tint = Color.Unspecified
            )
        }
        Column(
            modifier = Modifier.width(IntrinsicSize.Max),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = chatAppBarModel.title,
                color = colorResource(R.color.actionbar_text_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h6
            )
            // An empty subtitle adds no second line, so the title sits alone and the Column
            // centres it vertically.
            if (chatAppBarModel.subtitle.isNotEmpty()) {
                Text(
                    text = chatAppBarModel.subtitle,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = colorResource(R.color.actionbar_text_color),
                        fontSize = 14.sp
                    )
                )
            }
        }
    }
}

// Clicks arriving within a second of the previous one are ignored.
@Composable
fun DebouncedClick(
    onClick: (() -> Unit)?
) {
    // A null handler renders no button at all, so the remembered timestamp exists only while a
    // handler is supplied.
    if (onClick != null) {
        val lastClick = remember { mutableLongStateOf(0L) }

        // Example: a tap at 5000 ms runs the handler; a tap at 5800 is dropped but moves the mark
        // to 5800, so a tap at 6500 is also dropped even though 1500 ms have passed since the last
        // run; a tap exactly 1000 ms later is dropped too.
        IconButton(
            onClick = {
                val now = SystemClock.uptimeMillis()
                if (now - lastClick.longValue > 1000L) {
                    onClick.invoke()
                }
                lastClick.longValue = now
            },
            content = ChatItemSingletons.firstLambda as @Composable () -> Unit
        )
    }
}

@Composable
fun ToggleActions(
    usePrimary: Boolean,
    useSecondary: Boolean,
    onClickPrimary: (() -> Unit)?,
    onClickSecondary: (() -> Unit)?,
) {
    // Each button needs a non-null handler and its gating flag checked here; both, one or neither
    // button may appear.
    if (useSecondary && onClickPrimary != null) {
        DebouncedClickPrimary(onClick = onClickPrimary)
    }
    if (usePrimary && onClickSecondary != null) {
        DebouncedClickSecondary(onClick = onClickSecondary)
    }
}

@Composable
fun DebouncedClickPrimary(onClick: () -> Unit) {
    // Each button keeps its own timestamp, so taps on the primary button never debounce the
    // secondary one.
    val lastClick = remember { mutableLongStateOf(0L) }

    IconButton(
        onClick = {
            val now = SystemClock.uptimeMillis()
            if (now - lastClick.longValue > 1000L) {
                onClick.invoke()
            }
            lastClick.longValue = now
        },
        content = ChatItemSingletons.secondLambda as @Composable () -> Unit
    )
}

@Composable
fun DebouncedClickSecondary(onClick: () -> Unit) {
    val lastClick = remember { mutableLongStateOf(0L) }

    IconButton(
        onClick = {
            val now = SystemClock.uptimeMillis()
            if (now - lastClick.longValue > 1000L) {
                onClick.invoke()
            }
            lastClick.longValue = now
        },
        content = ChatItemSingletons.thirdLambda as @Composable () -> Unit
    )
}
