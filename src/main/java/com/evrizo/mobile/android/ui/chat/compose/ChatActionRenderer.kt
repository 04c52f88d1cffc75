package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.a2_2
import androidx.compose.material.f6_2
import androidx.compose.runtime.q1_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.compose.ProfileComposables

/**
 * Composable-content renderers that build one piece of a Compose block per invocation.
 * [kind] selects which content is emitted.
 */
class ChatActionRenderer(
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * Dispatches on kind. Kinds 0 and 6 both show context_menu_remove, 10 and 11 both draw a
     * divider, and any other kind emits nothing.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // Every branch decides with the same test on changed: (changed and 0x11) != 16 is false
        // only when bit 4 is set and bit 0 is clear. For example, 16 gives false, while 17 and 0
        // give true.
        when (kind) {
            0 -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                // Content is only emitted when the composer does not skip this group.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The last argument, 131070, is the mask used when only text and composer are
                    // passed. Branches that also pass a color use 131066, which is 4 lower (bit 2
                    // cleared).
                    f6_2.b(
                        h1.e_2.a(composer, R.string.context_menu_remove), null, 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.D()
                }
            }

            1 -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    f6_2.b(
                        h1.e_2.a(composer, R.string.collaboration_leave), null, 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.D()
                }
            }

            2 -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    f6_2.b(
                        h1.e_2.a(composer, R.string.call), null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.D()
                }
            }

            3 -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // Box layout node holding the scroll-to-bottom arrow.
                    val measurePolicy = t.g_2.d(androidx.compose.ui.c_2.a_2.e, false)
                    // Taken from this group's composer state and compared with composer.w() below,
                    // so the setter runs only on f() or when the hash has changed.
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap: q1_2 = composer.n()
                    val modifier = androidx.compose.ui.g_2.a_2.b
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // s_2.h() runs only when composer.k() returns null, before the node group is
                    // opened.
                    if (composer.k() == null) {
                        androidx.compose.runtime.s_2.h()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.B(factory)
                    } else {
                        composer.o()
                    }
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.Companion.e, measurePolicy)
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.Companion.d, localMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.f
                    // Skipping this when nothing changed avoids writing the same hash on every
                    // recomposition.
                    if (composer.f() || composer.w() != compositeKeyHash) {
                        a0.q_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.s_2.p(composer, ComposeUiNode.Companion.c, materialized)
                    // The drawable is sized to 18 and aligned with alignment h inside the box.
                    // scrollToBottomIcon is passed as the description string.
                    val painter: Painter = h1.c_2.a(R.drawable.scroll_bottom_arrow, composer, 6)
                    val iconModifier = androidx.compose.foundation.layout.d_2.i(modifier, 18)
                    val alignment = androidx.compose.ui.c_2.a_2.h
                    a2_2.a(
                        painter,
                        "scrollToBottomIcon",
                        androidx.compose.foundation.layout.b_2.a.a(iconModifier, alignment),
                        androidx.compose.ui.graphics.v_2.d,
                        composer,
                        3120,
                        0,
                    )
                    composer.r()
                } else {
                    composer.D()
                }
            }

            4 -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    f6_2.b(
                        h1.e_2.a(composer, R.string.resend), null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.D()
                }
            }

            5 -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // Passes ef.a_2.g as the color, so the mask drops bit 2 (131066). The 384 in
                    // the earlier flag argument differs from the plain text-only call, which
                    // passes 0.
                    f6_2.b(
                        h1.e_2.a(composer, R.string.delete), null, ef.a_2.g, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066,
                    )
                } else {
                    composer.D()
                }
            }

            6 -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    f6_2.b(
                        h1.e_2.a(composer, R.string.context_menu_remove), null, 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.D()
                }
            }

            7 -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    f6_2.b(
                        h1.e_2.a(composer, R.string.button_cancel), null,
                        h1.a_2.a(composer, R.color.accent_color), 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131066,
                    )
                } else {
                    composer.D()
                }
            }

            8 -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    f6_2.b(
                        h1.e_2.a(composer, R.string.button_ok), null,
                        h1.a_2.a(composer, R.color.accent_color), 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131066,
                    )
                } else {
                    composer.D()
                }
            }

            9 -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // Unlike the other text branches, this one sets modifier, color, font size 16
                    // and a style. That is why its masks (3504, 1572864, 65520) differ from
                    // 131070.
                    val text = h1.e_2.a(composer, R.string.leave_group)
                    val style = i1.x_2(0L, 0L, m1.m_2.n, 0L, 0, 0L, 16777211)
                    val color = ef.a_2.g
                    val fontSize = t1.a_2.f(16)
                    f6_2.b(
                        text, androidx.compose.ui.g_2.a_2.b, color, fontSize, null, 0L, null, 0L, 0, false, 0, 0,
                        style, composer, 3504, 1572864, 65520,
                    )
                } else {
                    composer.D()
                }
            }

            10 -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    ProfileComposables.Divider(composer, 0)
                } else {
                    composer.D()
                }
            }

            11 -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    ProfileComposables.Divider(composer, 0)
                } else {
                    composer.D()
                }
            }

            12 -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // Same as kind 7, but uses text_color_secondary instead of accent_color.
                    f6_2.b(
                        h1.e_2.a(composer, R.string.button_cancel), null,
                        h1.a_2.a(composer, R.color.text_color_secondary), 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066,
                    )
                } else {
                    composer.D()
                }
            }

            else -> {
                val composer = p2 as androidx.compose.runtime.i_2
                val changed = p3 as Int
                if (!composer.p(changed and 1, (changed and 0x11) != 16)) {
                    composer.D()
                }
            }
        }
    }
}
