/*
 * Emits one small piece of chat menu content, picked by kind: a single text label (remove, leave
 * collaboration, call, resend, delete, cancel, OK or leave group), a divider, or a box holding the
 * scroll-to-bottom arrow icon. Instances are wrapped in ComposableLambdaImpl, which calls invoke
 * with the composer as the second argument and the changed-flags Int as the third. The first
 * argument is never read. Every branch first asks composer.shouldExecute with bits taken from
 * those flags. It then either emits its content or calls skipToGroupEnd, so a skipped group keeps
 * what it emitted before.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ComposeCalls
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.compose.ProfileComposables
import theme.AppColors

/**
 * Composable-content renderers that build one piece of a Compose block per invocation.
 * [kind] selects which content is emitted.
 */
class ChatActionRenderer(
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * The second argument must be a Composer and the third an Int, or the casts in the branches
     * throw. A null third argument fails the Int cast as well.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // Kinds 0 and 6 emit the same remove label, and kinds 10 and 11 emit the same divider.
        // Kinds 7 and 12 share the cancel string but use different colors. Any kind outside 0 to
        // 12 falls to the last branch and emits nothing.
        when (kind) {
            0 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                // Worked example for the check below: changed = 16 gives 16 and 0x11 = 16, so
                // false is passed; changed = 17 or 0 gives 17 or 0, so true is passed. The second
                // argument is only the lowest bit of changed.
                val changed = p3 as Int
                // Content is only emitted when the composer does not skip this group.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The string is resolved through the composer each time the branch runs. Every
                    // other Text parameter is passed as null, 0, 0L or false.
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.context_menu_remove, composer, 0), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                } else {
                    // Leaves the group's slots untouched instead of emitting the label again.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same plain label call as kind 0, with the collaboration_leave string.
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.collaboration_leave, composer, 0), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same plain label call as kind 0, with the call string.
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.call, composer, 0), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Box layout node holding the scroll-to-bottom arrow.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                    // Taken from this group's composer state and compared with composer.rememberedValue() below,
                    // so the setter runs only when inserting or when the hash has changed.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    // Read before the node group is opened, then written onto the node through
                    // SetResolvedCompositionLocals.
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = androidx.compose.ui.Modifier
                    // Materializes the empty Modifier companion against this composer before the
                    // node exists.
                    val materialized = ComposeCalls.materializeModifier(composer, modifier)
                    // Only used when the composer is inserting; an existing node is reused
                    // otherwise.
                    val factory = ComposeUiNode.Constructor
                    // androidx.compose.runtime.invalidApplier() runs only when composer.applier returns null, before the node group is
                    // opened.
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                    }
                    // Opens a node group that must be closed by the endNode call after the icon.
                    // Each set call in between targets this node.
                    composer.startReusableNode()
                    // On first composition a new node is built from the factory; on recomposition
                    // the node already at this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and locals are set on every execution, not only on
                    // insert.
                    ComposeCalls.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeCalls.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is applied after the key hash, once the node's other properties
                    // are in place.
                    ComposeCalls.set(composer, materialized, ComposeUiNode.SetModifier)
                    // The drawable is sized to 18 and aligned with Alignment.BottomCenter inside the box.
                    // scrollToBottomIcon is passed as the description string.
                    val painter: Painter = ComposeCalls.painterResource(R.drawable.scroll_bottom_arrow, composer, 6)
                    // The icon's modifier starts from the same empty Modifier as the box, so only
                    // the size and alignment apply.
                    val iconModifier = modifier.size(18.dp)
                    val alignment = androidx.compose.ui.Alignment.BottomCenter
                    // The Icon is emitted while the box node is still open, so it becomes the
                    // box's child.
                    ComposeCalls.Icon(
                        painter,
                        "scrollToBottomIcon",
                        with(BoxScopeInstance) { iconModifier.align(alignment) },
                        androidx.compose.ui.graphics.Color.White.value.toLong(),
                        composer,
                        3120,
                        0,
                    )
                    // Closes the box node opened by startReusableNode. Without it the node group
                    // would stay open for whatever the caller emits next.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same plain label call as kind 0, with the resend string.
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.resend, composer, 0), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Passes AppColors.destructiveText as the color, so the mask drops bit 2 (131066). The 384 in
                    // the earlier flag argument differs from the plain text-only call, which
                    // passes 0.
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.delete, composer, 0), null, AppColors.destructiveText, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.context_menu_remove, composer, 0), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The cancel label's color comes from the accent_color resource, resolved
                    // through the composer.
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.button_cancel, composer, 0), null,
                        ComposeCalls.colorResource(R.color.accent_color, composer, 0), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The OK label uses the same accent_color resource as kind 7.
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.button_ok, composer, 0), null,
                        ComposeCalls.colorResource(R.color.accent_color, composer, 0), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = ComposeCalls.stringResource(R.string.leave_group, composer, 0)
                    // Only the font weight is set here; the other style fields are passed as 0 or
                    // 0L.
                    val style = ComposeCalls.TextStyle(0L, 0L, androidx.compose.ui.text.font.FontWeight.Normal, 0L, 0, 0L, 16777211)
                    val color = AppColors.destructiveText
                    // Passes the 16.sp TextUnit as its raw packed Long, the form this Text call
                    // takes for font size.
                    val fontSize = 16.sp.packedValue
                    // Unlike the other labels, this call passes an explicit Modifier, a font size
                    // and a style, and it takes its color from AppColors.destructiveText.
                    ComposeCalls.Text(
                        text, androidx.compose.ui.Modifier, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 3504, 1572864, 65520,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The divider's content is entirely inside ProfileComposables.Divider; only
                    // the composer is forwarded.
                    ProfileComposables.Divider(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ProfileComposables.Divider(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same cancel string as kind 7, but colored with text_color_secondary.
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.button_cancel, composer, 0), null,
                        ComposeCalls.colorResource(R.color.text_color_secondary, composer, 0), 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                // When shouldExecute is true this branch emits nothing. It only skips the group
                // otherwise.
                if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
