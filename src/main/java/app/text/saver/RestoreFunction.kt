/*
 * Turns one argument into a result picked by kind, which is fixed at construction. Each branch
 * casts the argument to the type it expects, so a mismatch throws ClassCastException. Several
 * branches only check the type and return Unit, and any kind without its own branch, such as 6,
 * returns whether the argument is null.
 */
package app.text.saver

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.semantics.SemanticsProperties
import kotlin.coroutines.CoroutineContext

class RestoreFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Reverses SaverFunction kind 19, which stores a BaselineShift as its Int field;
        // Savers.wrappedIntSaver pairs the two.
        0 -> {
            val value = p1 as Int
            androidx.compose.ui.text.style.BaselineShift(value)
        }
        // Reads the two-element list written by SaverFunction kind 20 by position, and a null
        // element fails at !!.
        1 -> {
            val list = p1 as List<Any>
            androidx.compose.ui.text.style.TextIndent(
                (list[0] as androidx.compose.ui.text.style.TextIndent.a_2?)!!.a, (list[1] as Boolean?)!!
            )
        }
        // Kinds 2, 9, 10, 11 and 13 only cast to PlacementScope and return Unit.
        2 -> {
            val placementScope = p1 as Placeable.PlacementScope
            Unit
        }
        // The safe cast gives null for an element of another type instead of throwing.
        3 -> {
            (p1 as CoroutineContext.Element) as? kotlinx.coroutines.v_2
        }
        4 -> {
            val entry = p1 as qk.h_2
            qk.f.a_2.a(
                entry.a
            )
        }
        5 -> {
            val entry = p1 as qk.h_2
            true
        }
        7 -> {
            val map = p1 as Map<Any, Map<String, List<Any?>>>
            s0.f(map)
        }
        8 -> {
            p1
        }
        9 -> {
            val placementScope = p1 as Placeable.PlacementScope
            Unit
        }
        10 -> {
            val placementScope = p1 as Placeable.PlacementScope
            Unit
        }
        11 -> {
            val placementScope = p1 as Placeable.PlacementScope
            Unit
        }
        12 -> {
            val owners = p1 as f1_2
            Unit
        }
        13 -> {
            val placementScope = p1 as Placeable.PlacementScope
            Unit
        }
        14 -> {
            val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            val key = SemanticsProperties.e
            val pressed = Unit
            // Stores Unit under the SemanticsProperties.e key, and the branch returns that same
            // Unit.
            receiver.b(key, pressed)

            pressed
        }
        15 -> {
            val value = p1 as Context
            val resolveInfos = value.packageManager.queryIntentActivities(
                Intent(Intent.ACTION_PROCESS_TEXT)
                    .setType("text/plain"), 0
            )
            // Keeps activities from the caller's own package, or exported ones that need no
            // permission or one the caller already holds.
            resolveInfos.filter { activity ->
                (value.packageName == activity.activityInfo.packageName) ||
                        (activity.activityInfo.exported &&
                                (activity.activityInfo.permission == null
                                        || value.checkSelfPermission(activity.activityInfo.permission) == PackageManager.PERMISSION_GRANTED))
            }
        }
        16 -> {
            val yjIntRange = p1 as yj.i_2
            yjIntRange.iterator()
        }
        17 -> {
            val iterable = p1 as Iterable<*>
            iterable.iterator()
        }
        else -> {
            val decode = p1
            decode == null
        }
    }
}
