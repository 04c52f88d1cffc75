/*
 * Renders a vertical, scrollable card of tappable tag rows. ItemGroup wraps ContentBox, which
 * draws the shadowed, backgrounded column, and inside it lets the caller's builder fill a
 * remembered TagSelection that is then rendered with the same TagStyle. LabeledItem lays out one
 * row: an optional fixed-width icon tinted with the style's accent colour, then a single-line
 * label, all clickable.
 */
@file:JvmName("TagComposables")

package app.ui.tags

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Composable functions for rendering tags.
 */
val DefaultStyle = TagStyle(
    Color.White,
    Color.Black,
    Color.Black,
    Color.Black.copy(alpha = 0.38f),
    Color.Black.copy(alpha = 0.38f)
)

@Composable
fun ItemGroup(
    modifier: Modifier = Modifier,
    style: TagStyle = DefaultStyle,
    content: TagSelection.() -> Unit
) {
    ContentBox(
        style = style,
        modifier = modifier
    ) {
        // The items are collected anew on every composition and then rendered.
        val selection = remember { TagSelection() }
        // Clearing first keeps items from piling up across recompositions, since the remembered
        // selection survives them; content must run after the clear and before render.
        selection.items.clear()
        selection.content()
        selection.render(style)
    }
}

@Composable
fun ContentBox(
    style: TagStyle,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Shadow and background come before padding, so the padding area is painted; padding precedes
    // verticalScroll, so it stays fixed while the inner content scrolls. IntrinsicSize.Max sizes
    // the column to its widest child's preferred width.
    Column(
        modifier = modifier
            .shadow(TagDimens.cornerRadius, RoundedCornerShape(TagDimens.borderColor))
            .background(style.backgroundColor)
            .width(IntrinsicSize.Max)
            .padding(vertical = TagDimens.spacing)
            .verticalScroll(rememberScrollState(), enabled = true)
    ) {
        content()
    }
}

@SuppressLint("ComposableLambdaParameterPosition")
@Composable
fun LabeledItem(
    label: String,
    style: TagStyle,
    modifier: Modifier,
    icon: (@Composable (Color) -> Unit)?,
    onClick: () -> Unit
) {
    // The remembered wrapper keeps one click lambda instance until onClick changes, and
    // onClickLabel exposes the label to accessibility services. sizeIn pins the height with equal
    // min and max values while the width fills the parent within the given bounds.
    Row(
        verticalAlignment = TagDimens.alignment,
        horizontalArrangement = Arrangement.spacedBy(
            space = TagDimens.startPadding
        ),
        modifier = modifier
            .clickable(
                enabled = true,
                onClickLabel = label,
                onClick = remember(onClick) { { onClick() } }
            )
            .fillMaxWidth(1f)
            .sizeIn(
                minWidth = TagDimens.leftPadding,
                minHeight = TagDimens.verticalPadding,
                maxWidth = TagDimens.rightPadding,
                maxHeight = TagDimens.verticalPadding
            )
            .padding(horizontal = TagDimens.startPadding)
    ) {
        // With no icon the Row holds only the text, so no spacedBy gap is inserted.
        if (icon != null) {
            Box(
                modifier = Modifier
                    .requiredSizeIn(
                        minWidth = TagDimens.innerPadding,
                        maxWidth = TagDimens.innerPadding,
                        maxHeight = TagDimens.innerPadding
                    )
            ) {
                // The icon is tinted with accentColor rather than textColor.
                icon(style.accentColor)
            }
        }
        // weight(1f) gives the text whatever width the icon and gap leave, and maxLines = 1 keeps
        // it within the row's pinned height.
        BasicText(
            text = label,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = style.textColor,
                fontSize = TagDimens.fontSize,
                fontWeight = TagDimens.fontWeight,
                letterSpacing = TagDimens.letterSpacing,
                textAlign = TagDimens.textAlign,
                lineHeight = TagDimens.lineHeight
            ),
            maxLines = 1
        )
    }
}
