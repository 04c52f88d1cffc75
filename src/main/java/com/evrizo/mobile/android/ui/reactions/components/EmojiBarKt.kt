/*
 * Draws the compact reaction bar under a message: BottomEmojiBar lays out one EmojiButton per
 * reaction in a fixed-height, non-scrolling row, and the whole row fires a single click callback.
 * EmojiButton and AnimatedEmojiIcon follow the same theme rule, picking selected or plain
 * backgrounds from MaterialTheme.colors.isLight. Both animate count changes with the same
 * slide-and-fade transition. Labels go through EmojiTextView with the system font scale removed,
 * so text size follows only screen density.
 */
@file:JvmName("EmojiBarKt")

package com.evrizo.mobile.android.ui.reactions.components

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import extensions.conditional
import reactions.ReactionSummary
import theme.EmojiButtonBackgroundDark
import theme.EmojiButtonSelectedBackground
import theme.EmojiButtonSelectedBackgroundDark

/**
 * Taps are not per reaction: the clickable modifier is on the whole LazyRow and calls onEmojiClick
 * with no argument. Because userScrollEnabled is false, reactions that overflow the width cannot
 * be reached by swiping.
 */
@Composable
fun BottomEmojiBar(
    bottomEmojisModel: ReactionSummary,
    modifier: Modifier,
    showDeliveryStatus: Boolean,
    onEmojiClick: () -> Unit
) {
    // Modifier order matters here. Clip comes before background and clickable, so the dark
    // background and the touch ripple both follow the 8.dp rounded corners. The border is applied
    // before the clip, using the same shape.
    LazyRow(
        modifier = modifier
            .height(26.dp)
            .conditional(MaterialTheme.colors.isLight) {
                // The two conditional calls use opposite isLight tests, giving the light theme a
                // dark-gray border and the dark theme a light-gray border.
                border(1.dp, Color.DarkGray, RoundedCornerShape(8.dp))
            }
            .conditional(!MaterialTheme.colors.isLight) {
                border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
            }
            .clip(RoundedCornerShape(8.dp))
            .background(if (MaterialTheme.colors.isLight) Color.Transparent else EmojiButtonBackgroundDark)
            .clickable { onEmojiClick() },
        contentPadding = PaddingValues(vertical = 2.dp, horizontal = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = false
    ) {
        // showDeliveryStatus is passed in EmojiButton's showPlus slot. When it is true, each chip
        // shows "+count" without its emoji and never gets the selected background.
        items(bottomEmojisModel.reactions) { reaction ->
            EmojiButton(reaction.emoji, reaction.addedByMe, reaction.count, showDeliveryStatus, Modifier)
        }
    }
}

/**
 * Shows only a "+count" label, never an emoji. showPlus works the other way round from usual:
 * false gives the selected background and true gives the plain one. It also picks 12f text instead
 * of 11f.
 */
@Composable
fun AnimatedEmojiIcon(count: Int, modifier: Modifier, showPlus: Boolean) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .padding(vertical = 2.dp)
            .background(
                color = if (!showPlus) {
                    if (MaterialTheme.colors.isLight) {
                        EmojiButtonSelectedBackground
                    } else {
                        EmojiButtonSelectedBackgroundDark
                    }
                } else {
                    if (MaterialTheme.colors.isLight) {
                        Color.Transparent
                    } else {
                        EmojiButtonBackgroundDark
                    }
                },
                shape = RoundedCornerShape(6.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Keeps the density but ignores the system font scale
        CompositionLocalProvider(
            LocalDensity.provides(
                Density(
                    density = LocalDensity.current.density,
                    fontScale = 1f
                )
            )
        ) {
            // On a rise in count, for example 3 to 4, the incoming and outgoing labels both shift
            // by one full width to the right over 300 ms while fading. On a fall or an equal value
            // the offset is -width, to the left. SizeTransform with clip = true clips the labels
            // to the animated bounds.
            androidx.compose.animation.AnimatedContent(
                targetState = count,
                transitionSpec = {
                    (if (targetState > initialState) {
                        (slideInHorizontally(animationSpec = tween(durationMillis = 300)) { width -> width } + fadeIn())
                            .togetherWith(
                                slideOutHorizontally(animationSpec = tween(durationMillis = 300)) { width -> width } + fadeOut()
                            )
                    } else {
                        (slideInHorizontally(animationSpec = tween(durationMillis = 300)) { width -> -width } + fadeIn())
                            .togetherWith(
                                slideOutHorizontally(animationSpec = tween(durationMillis = 300)) { width -> -width } + fadeOut()
                            )
                    }).using(
                        SizeTransform(
                            clip = true
                        )
                    )
                }
            ) { targetCount ->
                EmojiTextView(
                    "+$targetCount",
                    if (showPlus) 12f else 11f,
                    Modifier
                )
            }
        }
    }
}

@Composable
fun EmojiButton(
    emoji: String,
    isSelected: Boolean,
    count: Int,
    showPlus: Boolean,
    modifier: Modifier
) {
    // The rounded 6.dp clip and the selected colour apply only when isSelected is true and
    // showPlus is false. The 6.dp horizontal padding depends on isSelected alone, so a selected
    // "+count" chip is padded but not highlighted.
    Row(
        modifier = modifier
            .height(26.dp)
            .padding(vertical = 2.dp)
            .clip(if (isSelected && !showPlus) RoundedCornerShape(6.dp) else RoundedCornerShape(0.dp))
            .background(
                color = if (isSelected && !showPlus) {
                    if (MaterialTheme.colors.isLight) {
                        EmojiButtonSelectedBackground
                    } else {
                        EmojiButtonSelectedBackgroundDark
                    }
                } else {
                    if (MaterialTheme.colors.isLight) {
                        Color.Transparent
                    } else {
                        EmojiButtonBackgroundDark
                    }
                }
            )
            .padding(horizontal = if (isSelected) 6.dp else 0.dp)
    ) {
        // Keeps the density but ignores the system font scale
        CompositionLocalProvider(
            LocalDensity.provides(
                Density(
                    density = LocalDensity.current.density,
                    fontScale = 1f
                )
            )
        ) {
            // The animation is keyed on count only, so changing the emoji while the count stays
            // the same is not animated. The label is "$emoji $targetCount", or "+$targetCount"
            // when showPlus is true.
            androidx.compose.animation.AnimatedContent(
                targetState = count,
                transitionSpec = {
                    (if (targetState > initialState) {
                        (slideInHorizontally(animationSpec = tween(durationMillis = 300)) { width -> width } + fadeIn())
                            .togetherWith(
                                slideOutHorizontally(animationSpec = tween(durationMillis = 300)) { width -> width } + fadeOut()
                            )
                    } else {
                        (slideInHorizontally(animationSpec = tween(durationMillis = 300)) { width -> -width } + fadeIn())
                            .togetherWith(
                                slideOutHorizontally(animationSpec = tween(durationMillis = 300)) { width -> -width } + fadeOut()
                            )
                    }).using(
                        SizeTransform(
                            clip = true
                        )
                    )
                }
            ) { targetCount ->
                EmojiTextView(
                    if (showPlus) "+$targetCount" else "$emoji $targetCount",
                    if (showPlus) 12f else 11f,
                    Modifier
                )
            }
        }
    }
}
