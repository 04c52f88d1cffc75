package androidx.compose.foundation.text

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.a5_2
import androidx.compose.material.b5_2
import androidx.compose.material.f6_2
import androidx.compose.material.x4
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.v2_2
import androidx.compose.runtime.w2_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectableValueKt

import app.ui.widgets.ChatViewState
import com.evrizo.mobile.android.chat.util.ChatUtil
import com.evrizo.mobile.android.ui.chat.ui.ChatAppBar
import com.evrizo.mobile.android.ui.fragments.CallbackFunction
import com.evrizo.mobile.android.ui.fragments.DispatchFunction4
import com.evrizo.mobile.android.ui.fragments.ProfileViewAction
import com.evrizo.mobile.android.ui.fragments.ProfileViewFragment
import com.evrizo.mobile.android.ui.fragments.compose.ProfileSheet
import com.evrizo.mobile.android.ui.reactions.components.AnimatedEmojiIcon
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel
import reactions.ReactionSummary

import java.util.Date

import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

// Several three-argument lambda bodies sharing one class; [c] selects the body, [e] is the captured value.
class x1_2(captured: Any?, kind: Int) : (Any?, Any?, Any?) -> Any? {
    @JvmField
    val c: Int = kind

    @JvmField
    val e: Any? = captured

    /**
     * The owner argument is not stored. The instance is kind 9, which clears the mutex's owner
     * field and then calls d(null) on it.
     */
    constructor(mutex: kotlinx.coroutines.sync.a_2, owner: kotlinx.coroutines.sync.a_2.a_3) : this(mutex, 9)

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val modifier = androidx.compose.ui.g_2.a_2.b
        val captured = e
        when (c) {
            0 -> {
                val state = captured as w1
                val scope = o as androidx.compose.ui.layout.f0_2
                val measurable = o1 as androidx.compose.ui.layout.c0_2
                val constraints = o2 as t1.b_2
                val size = state.f
                val constraintsValue = constraints.a
                val width = t1.b_2.j(constraintsValue)
                val constraintsValue2 = constraints.a
                // The stored size packs the width into the high 32 bits and the height into the
                // low 32 bits. For example, 0x00000064_00000032 gives width 100 and height 50.
                // Each value is combined with the incoming bounds before measuring, with the
                // maximum width taken from the constraints.
                val placeable = measurable.Q(t1.b_2.a(constraintsValue, nh.g_2.B((size shr 32).toInt(), width, t1.b_2.h(constraintsValue2)),
                        0, nh.g_2.B((size and 0xffffffffL).toInt(), t1.b_2.i(constraintsValue2), t1.b_2.g(constraintsValue2)), 0, 10))
                // The layout takes the placeable's own width and height.
                return androidx.compose.ui.layout.f0_2.Z0(scope, placeable.c, placeable.e, a0.l_2(placeable, 3))
            }
            1 -> {
                val node = captured as androidx.compose.foundation.text.input.internal.e_2
                var start = o as Int
                var end = o1 as Int
                val transformed = o2 as Boolean
                var result = true
                // Untransformed offsets are first mapped through node.G, so the comparison and the
                // bounds check below both see mapped offsets.
                if (!transformed) {
                    start = node.G.a(start)
                }
                if (!transformed) {
                    end = node.G.a(end)
                }
                // When node.F is false, nothing is changed and the result is false.
                if (node.F) {
                    val selection = node.D.b
                    i1.w_2.c
                    // Asking for the range that is already selected is a no-op and returns false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both offsets must lie within 0 to the text length. With length 5, the
                        // range (2, 5) passes. The range (3, 6) fails, hides the handles and
                        // returns false.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= node.D.a.e.length) {
                            // Only a non-empty, untransformed range enters selection mode. A
                            // collapsed or transformed range hides the toolbar and handles
                            // instead.
                            if (!transformed && start != end) {
                                node.H.j(true)
                            } else {
                                val manager: TextFieldSelectionManager = node.H
                                manager.v(false)
                                manager.s(HandleState.None)
                            }
                            node.E.v.invoke(androidx.compose.ui.text.input.c0_2(node.D.a,
                                    i1.e_2.a(start, end), null))
                        } else {
                            val manager: TextFieldSelectionManager = node.H
                            manager.v(false)
                            manager.s(HandleState.None)
                            result = false
                        }
                    } else {
                        result = false
                    }
                } else {
                    result = false
                }
                return result
            }
            2 -> {
                val chatState = captured as v2_2
                val scope = o as t.v0_2
                val composer = o1 as androidx.compose.runtime.i_2
                var changed = o2 as Int
                // When the low two bits are 0, the scope's state is still unknown. It is recorded
                // here as 4 if the scope changed and 2 if it did not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.K(scope)) 2 else 4)
                }
                // The body is skipped through D() only when skipping is allowed and no input
                // changed.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val weighted = scope.a(scope.b(modifier, 1.0f, true))
                    ChatAppBar.AppBarTitle(chatState.value as ChatViewState, weighted, composer, 0)
                } else {
                    composer.D()
                }
                return Unit
            }
            3 -> {
                val date = captured as Date
                val composer = o1 as androidx.compose.runtime.i_2
                val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
                val measurePolicy = t.g_2.d(androidx.compose.ui.c_2.a_2.b, false)
                val compositeKeyHash = composer.l().hashCode()
                val localMap = composer.n()
                val materialized = ComposedModifierKt.c(composer, fillElement)
                val constructor = ComposeUiNode.Companion.b
                // Emitting the node requires composer.k() to be non-null. Otherwise s_2.h() is
                // called and a NullPointerException is thrown.
                if (composer.k() == null) {
                    androidx.compose.runtime.s_2.h()
                    throw NullPointerException()
                }
                composer.C()
                // While inserting, a new node is built with the constructor. Otherwise the
                // existing node is reused.
                if (composer.f()) {
                    composer.B(constructor)
                } else {
                    composer.o()
                }
                androidx.compose.runtime.s_2.p(composer, ComposeUiNode.Companion.e, measurePolicy)
                androidx.compose.runtime.s_2.p(composer, ComposeUiNode.Companion.d, localMap)
                val setCompositeKeyHash = ComposeUiNode.Companion.f
                // The composite key hash is written only on insertion or when it differs from the
                // remembered value.
                if (composer.f() || composer.w() != compositeKeyHash) {
                    a0.q_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.s_2.p(composer, ComposeUiNode.Companion.c, materialized)
                val text = ChatUtil.formatDate(date, false)
                val colorsLocal: w2_2 = androidx.compose.material.n0_2.a
                f6_2.b(text,
                        androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.e_2.c(modifier,
                        (composer.M(colorsLocal) as androidx.compose.material.m0_2).a(), w.g_2.a(3)), 6, 4),
                        (composer.M(colorsLocal) as androidx.compose.material.m0_2).f(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        i1.x_2(0L, 0L, m1.m_2.q, 0L, 0, 0L, 16777211), composer, 0, 1572864, 65528)
                // This closes the node opened by C(), so each C() must stay paired with this call.
                composer.r()
                return Unit
            }
            4 -> {
                val imageVector = captured as androidx.compose.ui.graphics.vector.c_2
                val composer = o1 as androidx.compose.runtime.i_2
                val changed = o2 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val sized = androidx.compose.foundation.layout.d_2.i(modifier, 18)
                    val tint = h1.a_2.a(composer, com.evrizo.mobile.android.tele2.R.color.text_color_secondary)
                    val colorFilter = androidx.compose.ui.graphics.p_2(tint, 5)
                    androidx.compose.foundation.g0_2.a(androidx.compose.ui.graphics.vector.b_2.b(imageVector, composer),
                            "Media Icon", sized, androidx.compose.ui.c_2.a_2.e, androidx.compose.ui.layout.e_2.a_2.b,
                            1.0f, colorFilter, composer, 440, 0)
                } else {
                    composer.D()
                }
                return Unit
            }
            5 -> {
                val fragment = captured as ProfileViewFragment
                val composer = o1 as androidx.compose.runtime.i_2
                val changed = o2 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val viewModel = fragment.viewModelLazy.value as ProfileViewViewModel
                    // Each callback is remembered in its own slot and rebuilt only when the
                    // fragment changes. The reads are positional, so their order must not change
                    // between compositions.
                    val changed0 = composer.y(fragment)
                    var firstAction = composer.w()
                    val empty = androidx.compose.runtime.i_2.a_2.a
                    if (changed0 || firstAction === empty) {
                        firstAction = ProfileViewAction(fragment, 0)
                        composer.q(firstAction)
                    }
                    val onFirst = firstAction as () -> Any?
                    val changed1 = composer.y(fragment)
                    var secondAction = composer.w()
                    if (changed1 || secondAction === empty) {
                        secondAction = ProfileViewAction(fragment, 1)
                        composer.q(secondAction)
                    }
                    val onSecond = secondAction as () -> Any?
                    val changed2 = composer.y(fragment)
                    var thirdAction = composer.w()
                    if (changed2 || thirdAction === empty) {
                        thirdAction = ProfileViewAction(fragment, 2)
                        composer.q(thirdAction)
                    }
                    val onThird = thirdAction as () -> Any?
                    val changed3 = composer.y(fragment)
                    var callback = composer.w()
                    if (changed3 || callback === empty) {
                        callback = CallbackFunction(fragment, 3)
                        composer.q(callback)
                    }
                    val onCallback = callback as (Any?) -> Any?
                    val changed4 = composer.y(fragment)
                    var dispatch = composer.w()
                    if (changed4 || dispatch === empty) {
                        dispatch = DispatchFunction4(fragment, 0)
                        composer.q(dispatch)
                    }
                    ProfileSheet.ProfileViewScreen(viewModel, onFirst, onSecond, onThird, onCallback,
                            dispatch as (Any?, Any?, Any?, Any?) -> Any?, null, composer, 0)
                } else {
                    composer.D()
                }
                return Unit
            }
            6 -> {
                val content = captured as ComposableLambdaImpl
                val composer = o1 as androidx.compose.runtime.i_2
                // This kind ignores o and o2 and always passes 0 as the changed flags.
                content.invoke(composer, 0)
                return Unit
            }
            7 -> {
                val summary = captured as ReactionSummary
                val itemScope = o as androidx.compose.foundation.lazy.e_2
                val composer = o1 as androidx.compose.runtime.i_2
                var changed = o2 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.K(itemScope)) 2 else 4)
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val itemModifier = androidx.compose.foundation.lazy.e_2.a(itemScope)
                    val selected = summary.selected
                    // A selected reaction gets 2 start and 6 end padding. An unselected one gets
                    // none.
                    val padded = androidx.compose.foundation.layout.c_2.n(itemModifier, if (selected) 2f else 0f,
                            0.0f, if (selected) 6f else 0f, 0.0f, 10)
                    AnimatedEmojiIcon.ReactionItem(summary.reaction, padded, summary.selected, composer, 0)
                } else {
                    composer.D()
                }
                return Unit
            }
            8 -> {
                val pagerState: androidx.compose.foundation.pager.g0_2 = captured as androidx.compose.foundation.pager.b_2
                val tabPositions = o as List<*>
                val composer = o1 as androidx.compose.runtime.i_2
                val defaults = b5_2.a
                // The pager's k() indexes tabPositions directly, so an index past the list end
                // throws.
                val position = tabPositions[pagerState.k()] as x4
                defaults.b(ComposedModifierKt.a(modifier, InspectableValueKt.a, a5_2(position)), 0.0f,
                        androidx.compose.ui.graphics.v_2.c, composer, 384, 2)
                return Unit
            }
            9 -> {
                val mutex = captured as kotlinx.coroutines.sync.a_2
                // The owner field is cleared before d(null) is called.
                kotlinx.coroutines.sync.a_2.t.set(mutex, null)
                mutex.d(null)
                return Unit
            }
            10 -> {
                val semaphore = captured as SemaphoreAndMutexImpl
                semaphore.release()
                return Unit
            }
            else -> {
                // Any kind above 10 forwards o, as a nullable Throwable, to the callback.
                val callback = captured as CallbackFunction
                val error = o as Throwable?
                callback.invoke(error)
                return Unit
            }
        }
    }
}
