/*
 * Turns two arguments into one result picked by kind, with every argument cast unchecked, so a
 * kind given the wrong types throws ClassCastException. Most branches take a SaverScope and a
 * value and reduce the value to a primitive or a list, often passing each field to SaversKt.a with
 * a saver from SaversKt or Savers. Kinds 21 to 23 and the else branch are fold steps over
 * CoroutineContext elements, with the accumulator first. Kind 26 computes an offset from a size
 * and a layout direction, and kinds 27 and 28 hand a Density to a d1_2.
 */
package app.text.saver

import androidx.compose.ui.graphics.p0_2
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.t_2
import t.d1_2

class SaverFunction(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val spanStyle = p2 as s1.l_2
            // Both fields go through the same SaversKt.q saver, giving a two-element list.
            listOf(
                SaversKt.a(spanStyle.a.let { androidx.compose.ui.unit.TextUnit(it) }, SaversKt.q, saverScope),
                SaversKt.a(spanStyle.b.let { androidx.compose.ui.unit.TextUnit(it) }, SaversKt.q, saverScope)
            )
        }
        1 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val w = p2 as androidx.compose.ui.text.font.FontWeight
            // Kind 1 saves a FontWeight as its c field alone.
            w.c
        }
        2 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val s = p2 as androidx.compose.ui.text.LinkAnnotation.b_2
            // The first field is stored as is, and only the second goes through the SaversKt.i
            // saver.
            listOf(s.a, SaversKt.a(s.b, SaversKt.i, saverScope))
        }
        3 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val a = p2 as s1.a_2
            // Kind 3 saves only the a field, unchanged.
            a.a
        }
        4 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val list = p2 as List<*>
            // Each element is saved separately with SaversKt.b_5, so the result has the same length and
            // order as the input.
            list.map { SaversKt.a(it as androidx.compose.ui.text.AnnotatedString.Range, SaversKt.b_5, saverScope) }
        }
        5 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val w = p2 as PackedRange
            // The packed long holds the first value in the high 32 bits and the second in the low 32 bits.
            listOf(
                (w.a shr 32).toInt(),
                (w.a and 0xffffffffL).toInt()
            )
        }
        6 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val p0 = p2 as p0_2
            // Gives a three-element list: the color through SaversKt.p, the offset through
            // SaversKt.r, then c unchanged.
            listOf(
                SaversKt.a(androidx.compose.ui.graphics.Color(p0.a), SaversKt.p, saverScope),
                SaversKt.a(androidx.compose.ui.geometry.Offset(p0.b), SaversKt.r, saverScope),
                p0.c
            )
        }
        7 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val m = p2 as androidx.compose.ui.unit.TextUnit?
            val unspecified = androidx.compose.ui.unit.TextUnit.c
            // A value equal to androidx.compose.ui.unit.TextUnit.c is saved as false instead of a list.
            if (m != null && androidx.compose.ui.unit.TextUnit.a(m.a, unspecified)) false else
                listOf(
                    androidx.compose.ui.unit.TextUnit.c(m!!.a),
                    androidx.compose.ui.unit.TextUnitType(androidx.compose.ui.unit.TextUnit.b(m.a))
                )
        }
        8 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val c = p2 as androidx.compose.ui.geometry.Offset?
            if (c != null && androidx.compose.ui.geometry.Offset.b(c.a, 9205357640488583168L)) false else
                listOf(
                    Float.fromBits((c!!.a shr 32).toInt()),
                    Float.fromBits((c.a and 0xffffffffL).toInt())
                )
        }
        9 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val localeList = p2 as androidx.compose.ui.text.intl.LocaleList
            // Each locale in c is saved with SaversKt.t, so the list keeps the input's length and
            // order.
            localeList.c.map { SaversKt.a(it, SaversKt.t, saverScope) }
        }
        10 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val locale = p2 as androidx.compose.ui.text.intl.Locale
            // Kind 10 saves the Locale as the language tag string of its a field.
            locale.a.toLanguageTag()
        }
        11 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val initialState = p2 as s1.f
            // Only the first two elements come from initialState; the third is always s1.f.b_2(0).
            listOf(
                s1.f.a_2(initialState.a),
                s1.f.c_2(initialState.b),
                s1.f.b_2(0)
            )
        }
        12 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val entry = p2 as androidx.compose.ui.text.LinkAnnotation.a_2
            // Uses the same shape as kind 2: the a field as is, then b through SaversKt.i.
            listOf(
                entry.a,
                SaversKt.a(entry.b, SaversKt.i, saverScope)
            )
        }
        13 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val z = p2 as ValueWrapper
            // Kinds 13 and 14 each save a single field, the a field of the cast value.
            z.a
        }
        14 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val outlineFlow = p2 as androidx.compose.ui.text.r_2
            outlineFlow.a
        }
        15 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val symbolSpanStyle = p2 as androidx.compose.ui.text.i_2
            // Gives a nine-element list. TextAlign, s1.i_2 and s1.d_2 wrap their fields directly,
            // and the other six fields go through savers, three of them from Savers. BaselineShift
            // is boxed before wrappedIntSaver sees it.
            listOf(
                androidx.compose.ui.text.style.TextAlign(symbolSpanStyle.a),
                s1.i_2(symbolSpanStyle.b),
                SaversKt.a(
                    androidx.compose.ui.unit.TextUnit(symbolSpanStyle.c), SaversKt.q, saverScope
                ),
                SaversKt.a(
                    symbolSpanStyle.d, SaversKt.l, saverScope
                ),
                SaversKt.a(
                    symbolSpanStyle.e, Savers.notificationContentSaver, saverScope
                ),
                SaversKt.a(
                    symbolSpanStyle.f, SaversKt.u, saverScope
                ),
                SaversKt.a(
                    androidx.compose.ui.text.style.BaselineShift(symbolSpanStyle.g), Savers.wrappedIntSaver, saverScope
                ),
                s1.d_2(symbolSpanStyle.h),
                SaversKt.a(
                    symbolSpanStyle.i, Savers.intFlagSaver, saverScope
                )
            )
        }
        16 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val style = p2 as androidx.compose.ui.text.SpanStyle
            // Gives a fourteen-element list whose order is fixed. d, e and g are stored unchanged,
            // and the sixth element is always the constant -1, whatever style holds. The other
            // fields go through their own SaversKt savers, and both colors use SaversKt.p.
            listOf(
                SaversKt.a(
                    androidx.compose.ui.graphics.Color(style.a.b()), SaversKt.p, saverScope
                ),
                SaversKt.a(
                    androidx.compose.ui.unit.TextUnit(style.b), SaversKt.q, saverScope
                ),
                SaversKt.a(
                    style.c, SaversKt.m, saverScope
                ),
                style.d,
                style.e,
                -1,
                style.g,
                SaversKt.a(
                    androidx.compose.ui.unit.TextUnit(style.h), SaversKt.q, saverScope
                ),
                SaversKt.a(
                    style.i, SaversKt.n, saverScope
                ),
                SaversKt.a(
                    style.j, SaversKt.k, saverScope
                ),
                SaversKt.a(
                    style.k, SaversKt.s, saverScope
                ),
                SaversKt.a(
                    androidx.compose.ui.graphics.Color(style.l), SaversKt.p, saverScope
                ),
                SaversKt.a(
                    style.m, SaversKt.j, saverScope
                ),
                SaversKt.a(
                    style.n, SaversKt.o, saverScope
                )
            )
        }
        17 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val contact = p2 as ContactsService
            // All four fields share the SaversKt.h saver.
            listOf(
                SaversKt.a(contact.a, SaversKt.h, saverScope),
                SaversKt.a(contact.b, SaversKt.h, saverScope),
                SaversKt.a(contact.c, SaversKt.h, saverScope),
                SaversKt.a(contact.d, SaversKt.h, saverScope)
            )
        }
        18 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val saver = p2 as NotificationContent
            // The second element is always ModeValue(0), independent of the saved value.
            listOf(
                saver.a, ModeValue(0)
            )
        }
        19 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val notificationAction = p2 as androidx.compose.ui.text.style.BaselineShift
            // Kind 19 pairs with RestoreFunction kind 0 in Savers.wrappedIntSaver.
            notificationAction.a
        }
        20 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val style = p2 as androidx.compose.ui.text.style.TextIndent
            // Kind 20 pairs with RestoreFunction kind 1 in Savers.intFlagSaver, which reads these
            // two elements back by position.
            listOf(
                androidx.compose.ui.text.style.TextIndent.a_2(style.a), style.b
            )
        }
        21 -> {
            val acc = p1 as Boolean
            val element = p2 as CoroutineContext.Element

            // When folding from false, the result becomes true once any element is a t_2 and stays
            // true.
            acc || element is t_2

        }
        22 -> {
            val acc = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element

            // Each non-t_2 element is added as it is. A t_2 element is replaced by the value of
            // its b0() before it is added to the accumulated context.
            val result =
                if (element !is t_2) acc.plus(element) else {
                    val copy = element.b0()
                    acc.plus(copy)
                }

            result
        }
        23 -> {
            val acc = p1 as Int
            val element = p2 as CoroutineContext.Element
            // Ignores the element, so a fold from 0 counts the elements; three elements give 3.
            acc + 1
        }
        24 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val holder = p2 as s0.f
            val map = holder.c

            val keys = holder.e.b
            val values = holder.e.c
            val metadata = holder.e.a
            // The last group index to scan is the metadata size minus 2.
            val size = metadata.size - 2
            // Walks the scatter map's control bytes group by group and syncs every occupied slot into the map.
            if (size >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // A group is skipped only when none of its eight control bytes marks a full
                    // slot.
                    if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                        // Gives 8 while i is below size and 7 on the final group. For example,
                        // with i equal to size, the difference 0 inverts to -1, and ushr 31 gives
                        // 1.
                        val count = 8 - ((i - size).inv() ushr 31)
                        for (slotOffset in 0 until count) {
                            // A control byte below 128, with its high bit clear, marks a full
                            // slot.
                            if ((slot and 255L) < 128L) {
                                // Each group covers eight slots, so group 2 at offset 3 gives
                                // index 19.
                                val index = (i shl 3) + slotOffset
                                val key = keys[index]
                                val entries = (values[index] as s0.g_2).b()

                                // Removing keys with no entries keeps only keys that have
                                // something to save.
                                if (entries.isEmpty()) {
                                    map.remove(key)
                                } else {
                                    map.put(key, entries)
                                }
                            }
                            slot = slot shr 8
                        }
                        // Only the final group scans fewer than 8 slots, so a short count ends the
                        // walk early.
                        if (count != 8) break
                    }
                    if (i == size) break
                    else i += 1
                }
            }
            // Returns holder.c itself after the in-place updates, or null when it ends empty.
            val value: Any? = if (map.isNotEmpty()) map else null
            value
        }
        25 -> {
            val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
            val s = p2
            // Kind 25 returns the value unchanged.
            s
        }
        26 -> {
            val start = p1 as Int
            val end = p2 as LayoutDirection


            val choice =

                if (end == LayoutDirection.Ltr) {
                    -1.0f
                } else {
                    -1.0f * -1.toFloat()
                }

            // Ltr gives choice -1, so the result is 0. Any other direction gives choice 1 and
            // returns round(start). For example, start 101 gives 0 under Ltr and 101 otherwise.
            Math.round((1 + choice) * (start / 2.0f))
        }
        27 -> {
            val d = p1 as d1_2
            val scope = p2 as androidx.compose.ui.unit.Density
            // Kinds 27 and 28 pass the Density to d and to b of the d1_2, returning its result.
            d.d(scope)
        }
        28 -> {
            val d = p1 as d1_2
            val scope = p2 as androidx.compose.ui.unit.Density
            d.b(scope)
        }
        else -> {
            val acc = p1 as String
            val element = p2 as CoroutineContext.Element
            // Builds a comma-separated string when folding from an empty string; elements A and B
            // give "A, B".
            if (acc.length == 0) element.toString() else acc + ", " + element
        }
    }
}
