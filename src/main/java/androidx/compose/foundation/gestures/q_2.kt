package androidx.compose.foundation.gestures

import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.y0_2
import androidx.compose.material.g6_2
import androidx.compose.material.w4_2
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.s_2
import androidx.compose.runtime.w2_2
import androidx.compose.ui.Modifier
import com.evrizo.mobile.android.Role
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.ui.ChatLayoutKt
import com.evrizo.mobile.android.ui.chat.ui.ChatViewKt
import com.evrizo.mobile.android.ui.chat.ui.TextFieldStateLambda
import com.evrizo.mobile.android.ui.chat.ui.appBar.ChatAppBarKt
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import com.evrizo.mobile.android.ui.fragments.compose.ButtonContentLambda
import com.evrizo.mobile.android.ui.fragments.compose.RoleComposablesKt
import com.evrizo.mobile.android.ui.fragments.compose.UriImageKt
import com.evrizo.mobile.android.ui.reactions.components.IndexedPagerTabClickLambda
import com.evrizo.mobile.android.ui.reactions.components.ModalEmojiSheetLayoutKt
import com.evrizo.mobile.android.ui.reactions.components.PagerTabClickLambda
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.LongRef
import lambdas.ModelStateLambda

// Two-argument function that runs one of several actions, picked by [c], on the three captured values.
class q_2(first: Any?, selector: Int, second: Any?, third: Any?) : (Any?, Any?) -> Any? {
    /**
     * Picks the branch in invoke. Values 0 to 12 each have their own branch, and any other value
     * runs the emoji sheet branch.
     */
    @JvmField
    val c: Int = selector
    @JvmField
    val e: Any? = first
    @JvmField
    val k: Any? = second
    @JvmField
    val n: Any? = third

    // The int before the selector is ignored.
    constructor(first: Any?, second: Any?, third: Any?, unusedFlags: Int, selector: Int) :
        this(first, selector, second, third)

    /**
     * Every branch casts the captured values and both arguments to fixed types, so a selector
     * paired with the wrong values throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = Modifier
        val empty = Composer.Empty
        val thirdArg = n
        val secondArg = k
        val firstArg = e
        when (c) {
            0 -> {
                val node = firstArg as r_2
                val cvRef = secondArg as LongRef
                val votDetector = thirdArg as androidx.compose.ui.input.pointer.util.a_2
                val pointerEvent = p1 as androidx.compose.ui.input.pointer.p_2
                val intSize = p2 as u0.c_2

                // The value is compared with the one cvRef kept from the previous call. node.J is
                // shifted only by the change between them.
                val cv = androidx.compose.ui.node.f.e(node).r(0L)
                // When nothing changed since the last call, node.J is left as it is.
                if (!u0.c_2.b(cv, cvRef.element)) {
                    val oldToNewCvOffset = u0.c_2.e(cv, cvRef.element)
                    node.J = u0.c_2.f(node.J, oldToNewCvOffset)
                }
                // Storing cv here means the next call measures its change from this one, so each
                // move shifts node.J exactly once.
                cvRef.element = cv
                // This runs after the shift, so the detector always receives the updated node.J.
                c1.c_2.a(votDetector, pointerEvent, node.J)
                // When node.G is null, the size is not reported.
                node.G?.h(k_2.b_2(intSize.a))
            }

            1 -> {
                val elementWrapper = firstArg as FloatRef
                val nestedDelegate = secondArg as n0_2
                val nest = thirdArg as c0_2
                val offset = p1 as Float
                p2 as Float

                // The total already applied, held in elementWrapper, is subtracted first, so only
                // the part not yet applied goes through the chain.
                val newVolol = nestedDelegate.d(
                    nestedDelegate.g(nest.a(nestedDelegate.h(nestedDelegate.d(offset - elementWrapper.element))))
                )
                // The accumulated total grows by whatever the chain returned, which the next call
                // will subtract.
                elementWrapper.element += newVolol
            }

            2 -> {
                val modList = firstArg as Modifier
                val ennet = secondArg as TextFieldSelectionManager
                val lambdasHolder = thirdArg as ComposableLambdaImpl
                val rembo = p1 as Composer
                // The flags argument is only type-checked here. The call below passes its own
                // constant flags instead.
                p2 as Int
                CoreTextFieldKt.b(modList, ennet, lambdasHolder, rembo, s_2.s(385))
            }

            3 -> {
                val magic = firstArg as Map<Float, Any?>
                val pickTwoNearest = secondArg as Function2<Any?, Any?, Any?>
                val measureScope = thirdArg as t1.d_2
                val min = p1 as Float
                val max = p2 as Float
                // This is the only branch that returns a value rather than Unit. The entries found
                // for min and max are passed to pickTwoNearest, whose result must be a g6_2.
                return (pickTwoNearest.invoke(
                    kotlin.collections.b0_2.L(min, magic),
                    kotlin.collections.b0_2.L(max, magic)
                ) as g6_2).a(measureScope, min, max)
            }

            4 -> {
                val colorSchemeKey = firstArg as androidx.compose.ui.focus.q_2
                val chatViewViewModel = secondArg as ChatViewViewModel
                val t_model = thirdArg as f1_2<*>
                val n_model = p1 as Composer
                val isInEditMode = p2 as Int
                // When this check fails, the whole text field group is skipped and the earlier
                // output is kept.
                if (n_model.p(isInEditMode and 1, (isInEditMode and 3) != 2)) {
                    val boxModifier = androidx.compose.ui.focus.c_2.b(
                        androidx.compose.foundation.layout.c_2.n(
                            androidx.compose.foundation.layout.c_2.l(
                                androidx.compose.foundation.layout.c_2.n(
                                    androidx.compose.foundation.layout.d_2.d(
                                        modifier,
                                        1f
                                    ),
                                    10f, 0f, 0f,
                                    0f,
                                    14
                                ),
                                0f, 4f, 1
                            ),
                            0f, 0f, 40f, 0f, 11
                        ),
                        colorSchemeKey
                    )
                    val colorsLocal: w2_2 = androidx.compose.material.n0_2.a
                    val timeTextStyle = i1.x_2(
                        (n_model.consume(colorsLocal) as androidx.compose.material.m0_2).d(),
                        t1.a_2.f(18),
                        null,
                        0L,
                        0,
                        0L,
                        16777212
                    )
                    val keyboardOptions = y0_2(126)
                    val value = t_model.value as androidx.compose.ui.text.input.c0_2
                    val cursorBrush = androidx.compose.ui.graphics.r0_2(
                        (n_model.consume(colorsLocal) as androidx.compose.material.m0_2).f()
                    )
                    // The onValueChange lambda is rebuilt only when the view model changed or
                    // nothing is remembered yet. Otherwise the same instance is reused across
                    // recompositions.
                    val modelChanged = n_model.y(chatViewViewModel)
                    var onValueChange = n_model.rememberedValue()
                    if (modelChanged || onValueChange === empty) {
                        onValueChange = ModelStateLambda(19, chatViewViewModel, t_model)
                        n_model.updateRememberedValue(onValueChange)
                    }
                    androidx.compose.foundation.text.k_2.a(
                        value,
                        onValueChange as Function1<*, *>,
                        boxModifier,
                        false,
                        timeTextStyle,
                        keyboardOptions,
                        null,
                        false,
                        4,
                        0,
                        null,
                        null,
                        null,
                        cursorBrush,
                        q0.a_2.c(
                            -1552526556,
                            TextFieldStateLambda(t_model, 0),
                            n_model
                        ),
                        n_model,
                        806879232,
                        196608,
                        15768
                    )
                } else n_model.skipToGroupEnd()
            }

            5 -> {
                val alertDialogVisible = firstArg as Modifier
                val callStateViewModel = secondArg as ChatViewViewModel
                val settings = thirdArg as Function4<*, *, *, *, *>
                val lambdaHolder = p1 as Composer
                // The flags argument is not forwarded. ChatView always receives the fixed value
                // below.
                p2 as Int
                ChatViewKt.ChatView(alertDialogVisible, callStateViewModel, settings, lambdaHolder, s_2.s(1))
            }

            6 -> {
                val onValueChangeCallback = firstArg as Modifier
                val someElement = secondArg as ComposableLambdaImpl
                val onValueChangeLambda = thirdArg as Function2<*, *, *>
                val composerHandle = p1 as Composer
                // The flags argument is not forwarded. ChatLayout always receives the fixed value
                // below.
                p2 as Int
                ChatLayoutKt.ChatLayout(
                    onValueChangeCallback,
                    someElement,
                    onValueChangeLambda,
                    composerHandle,
                    s_2.s(433)
                )
            }

            7 -> {
                val textModel = firstArg as List<*>
                val onViewChanged = secondArg as t.l0_2
                val onQueryChanged = thirdArg as Function0<*>
                val vmComposer = p1 as Composer
                // The flags argument is not forwarded. ChatAppBar always receives the fixed value
                // below.
                p2 as Int
                ChatAppBarKt.ChatAppBar(
                    textModel,
                    onViewChanged,
                    onQueryChanged,
                    vmComposer,
                    s_2.s(1)
                )
            }

            8 -> {
                val cl_vol_slider = firstArg as Modifier
                val con_cl_img = secondArg as Function1<*, *>
                val fractionSetter = thirdArg as Uri
                val fraction = p1 as Composer
                // The flags argument is not forwarded. UriImage always receives the fixed value
                // below.
                p2 as Int
                UriImageKt.UriImage(
                    cl_vol_slider,
                    con_cl_img,
                    fractionSetter,
                    fraction,
                    s_2.s(1)
                )
            }

            9 -> {
                val audio = firstArg as Role
                val role = secondArg as Function1<*, *>
                val modifier = thirdArg as Function0<*>
                val emptyymomomo = p1 as Composer
                // The flags argument is not forwarded. RoleSelectionScreen always receives the
                // fixed value below.
                p2 as Int
                RoleComposablesKt.RoleSelectionScreen(
                    audio,
                    role,
                    modifier,
                    emptyymomomo,
                    s_2.s(1)
                )
            }

            10 -> {
                val audio = firstArg as Role
                val role = secondArg as Function1<*, *>
                val modifier = thirdArg as Modifier
                val emptyymomomo = p1 as Composer
                // The flags argument is not forwarded. RoleSelectionContent always receives the
                // fixed value below.
                p2 as Int
                RoleComposablesKt.RoleSelectionContent(
                    audio,
                    role,
                    modifier,
                    emptyymomomo,
                    s_2.s(1)
                )
            }

            11 -> {
                val contact = firstArg as f1_2<*>
                val contact1 = secondArg as Function0<*>
                val action = thirdArg as Function0<*>
                val cContact = p1 as Composer
                val wasted = p2 as Int
                // When this check fails, the button is not composed again and the earlier output
                // is kept.
                if (cContact.p(wasted and 1, (wasted and 3) != 2)) {
                    val modifierParam2 = androidx.compose.foundation.layout.d_2.p(
                        androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.layout.c_2.j(modifier, 12f),
                            1f
                        )
                    )
                    val roundedCornerShape = w.g_2.a(20)
                    // 0x3e has its low bit clear, so the first elevation value is always 10f.
                    val elevation = h0.c_2(
                        if ((0x3e and 1) != 0) j0.c_2.b else 10f,
                        j0.c_2.i,
                        j0.c_2.g,
                        j0.c_2.h,
                        j0.c_2.f,
                        j0.c_2.d
                    )
                    val backgroundColor = h1.a_2.a(
                        cContact,
                        com.evrizo.mobile.android.tele2.R.color.profile_item_background
                    )
                    cContact.L(89374938)
                    val colorSchemeLocal: w2_2 = h0.g_2.a
                    var contentColor = h0.g_2.a(cContact.consume(colorSchemeLocal) as h0.f, backgroundColor)
                    // 16L is the packed value of an unspecified color.
                    if (contentColor == 16L) {
                        contentColor = (cContact.consume(h0.h_2.a_5) as androidx.compose.ui.graphics.v_2).a
                    }
                    cContact.F()
                    val disabledBackground = androidx.compose.ui.graphics.v_2.h
                    val disabledContentColor = androidx.compose.ui.graphics.v_2.b(contentColor, 0.38f)
                    val colorScheme = cContact.consume(colorSchemeLocal) as h0.f
                    var defaultColors = colorScheme.W
                    // The default button colors are built once and then cached on the color scheme
                    // in W. Later calls reuse the cached value.
                    if (defaultColors == null) {
                        val containerToken: ColorSchemeKeyTokens = j0.c_2.a
                        defaultColors = h0.a_2(
                            h0.g_2.b(colorScheme, containerToken),
                            h0.g_2.a(colorScheme, h0.g_2.b(colorScheme, containerToken)),
                            androidx.compose.ui.graphics.j_2.i(
                                androidx.compose.ui.graphics.v_2.b(h0.g_2.b(colorScheme, j0.c_2.c), j0.c_2.e),
                                h0.g_2.b(colorScheme, containerToken)
                            ),
                            androidx.compose.ui.graphics.v_2.b(
                                h0.g_2.a(colorScheme, h0.g_2.b(colorScheme, containerToken)),
                                0.38f
                            )
                        )
                        colorScheme.W = defaultColors
                    }
                    // Each slot keeps its own color unless that color is 16L, the unspecified
                    // value. In that case it takes the matching default.
                    val buttonColors = h0.a_2(
                        if (backgroundColor != 16L) backgroundColor else defaultColors.a,
                        if (contentColor == 16L) defaultColors.b else contentColor,
                        if (disabledBackground != 16L) disabledBackground else defaultColors.c,
                        if (disabledContentColor != 16L) disabledContentColor else defaultColors.d
                    )
                    h0.e_2.a(
                        modifierParam2,
                        roundedCornerShape,
                        buttonColors,
                        elevation,
                        q0.a_2.c(
                            452918838,
                            ButtonContentLambda(contact, contact1, action),
                            cContact
                        ),
                        cContact,
                        196614
                    )
                } else cContact.skipToGroupEnd()
            }

            12 -> {
                val insetter = firstArg as androidx.compose.foundation.pager.b_2
                val confirmationPagerState = secondArg as kotlinx.coroutines.CoroutineScope
                val swapMessage = thirdArg as MessageWrapper
                val iron = p1 as Composer
                val man = p2 as Int
                // When this check fails, the tab row is skipped and the earlier output is kept.
                if (iron.p(man and 1, (man and 3) != 2)) {
                    val weight = 1.0
                    // weight is fixed at 1.0, so this check never reports.
                    if (!(weight > 0.0)) {
                        u.a_2.a("invalid weight; must be greater than zero")
                    }
                    val modifierParam2v = androidx.compose.foundation.layout.d_2.d(
                        LayoutWeightElement(1.0f, true),
                        1f
                    )
                    // Index 0 is the leading tab, so it is selected when insetter.k() is 0.
                    val firstSelected = insetter.k() == 0
                    // Using or instead of || makes both calls run on every pass; || would skip the
                    // second whenever the first is true.
                    val firstChanged = iron.y(confirmationPagerState) or iron.K(insetter)
                    var onFirstClick = iron.rememberedValue()
                    // The click lambda is rebuilt only when the pager state or insetter changed,
                    // or when nothing is remembered yet.
                    if (firstChanged || onFirstClick === empty) {
                        onFirstClick = PagerTabClickLambda(0, confirmationPagerState, insetter)
                        iron.updateRememberedValue(onFirstClick)
                    }
                    w4_2.a(
                        firstSelected,
                        onFirstClick as Function0<*>,
                        modifierParam2v,
                        false,
                        q0.a_2.c(
                            -1401215862,
                            androidx.compose.animation.core.f0_2(
                                swapMessage,
                                20
                            ),
                            iron
                        ),
                        0L,
                        0L,
                        iron,
                        24576
                    )
                    // reactions must not be null here. The !! throws NullPointerException if it
                    // is.
                    val tokyo = swapMessage.reactions!!
                    tokyo.items.forEachIndexed { lisbon, professor ->
                        val berlin = lisbon + 1
                        if (!(weight > 0.0)) {
                            u.a_2.a("invalid weight; must be greater than zero")
                        }
                        val manfred = androidx.compose.foundation.layout.d_2.d(
                            LayoutWeightElement(1.0f, true),
                            1f
                        )
                        val helsinki = insetter.k() == berlin
                        // The item index is part of the change check, so an item that moves to
                        // another index gets a new click lambda.
                        val itemChanged = iron.y(confirmationPagerState) or iron.K(insetter) or iron.changed(lisbon)
                        var onItemClick = iron.rememberedValue()
                        if (itemChanged || onItemClick === empty) {
                            onItemClick = IndexedPagerTabClickLambda(lisbon, insetter, confirmationPagerState)
                            iron.updateRememberedValue(onItemClick)
                        }
                        w4_2.a(
                            helsinki,
                            onItemClick as Function0<*>,
                            manfred,
                            false,
                            q0.a_2.c(
                                -344628509,
                                androidx.compose.animation.core.f0_2(
                                    professor,
                                    21
                                ),
                                iron
                            ),
                            0L, 0L, iron, 24576
                        )
                    }
                } else iron.skipToGroupEnd()
            }

            else -> {
                // Any selector outside 0 to 12 ends up here.
                val ui = firstArg as MessageWrapper
                val composableLambdaImpl = secondArg as ChatViewViewModel
                val keyEvent = thirdArg as Function2<*, *, *>
                val invoke = p1 as Composer
                p2 as Int
                ModalEmojiSheetLayoutKt.EmojiSheetContent(ui, composableLambdaImpl, keyEvent, invoke, s_2.s(1))
            }
        }
        // Every branch except 3 returns Unit.
        return Unit
    }
}
