/*
 * Bundles twenty-eight unrelated one-argument callbacks into one class. The constructor stores a
 * branch number and two captured values. Each call to invoke casts those captures and its own
 * argument to the types the chosen branch expects, then runs that branch. The branches cover
 * drawing, placing children, styling and clipping text links, text-field edits, recomposer
 * shutdown, font loading and caching, typing notices, image cropping, role lists and settings
 * writes. A caller must pair each opcode with captures of exactly the types its branch casts to,
 * or invoke fails with a ClassCastException.
 */
package app.lambdas

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.collection.i0_2
import androidx.compose.animation.core.z0_2
import androidx.compose.foundation.interaction.i_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.layout.v0_2
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.b1_2
import androidx.compose.foundation.text.b2_2
import androidx.compose.foundation.text.c1_2
import androidx.compose.foundation.text.g1_2
import androidx.compose.foundation.text.s_2
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.n2_2
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.j0_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.SpanStyle
import androidx.datastore.preferences.core.MutablePreferences
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropOverlayView
import com.evrizo.mobile.android.Role
import com.evrizo.mobile.android.UserConfigManager
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.chat.data.media.ImageFileInfo
import com.evrizo.mobile.android.chat.repositoryImpl.ChatViewRepositoryImpl
import com.evrizo.mobile.android.chat.util.MediaUtil
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.ui.MessageAction
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import com.evrizo.mobile.android.ui.fragments.compose.RoleList
import fileinfo.FileInfoChecks
import settings.SettingsStore
import t.g0_2
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Single-argument function whose behaviour is selected by [opcode].
 */
class MultiLambda(
    @JvmField val opcode: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Function1<Any?, Any?> {

    /**
     * Opcodes 0 to 26 select a branch; any other value, including a negative one, runs the offset
     * placement branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The result is whatever the chosen branch yields. Most branches return Unit. Branches 12
        // and 13 return a Boolean, 14 a String, 18 an IntOffset and 21 a View. Branch 24 returns
        // null, 25 a typeface result, and 4, 5 and 8 the object they construct.
        return when (opcode) {
            0 -> {
                val handlerContext = arg1 as ak.f
                val block = arg2 as ak.d_2
                // Cancels any pending run of block queued on k. p1 is ignored, so the same
                // instance can be called any number of times with the same effect.
                handlerContext.k.removeCallbacks(block)
                Unit
            }
            1 -> {
                val path = arg1 as Path
                val brush = arg2 as q_2
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                // I1 is called on the scope before the path is drawn, so the drawing lands after
                // whatever I1 does. The 0.0f, null and 60 arguments are passed unchanged on every
                // call.
                drawScope.I1()
                androidx.compose.ui.graphics.drawscope.DrawScope.i0(drawScope, path, brush, 0.0f, null, 60)
                Unit
            }
            2 -> {
                // This branch matches branch 1 except for where the path comes from: branch 1 uses
                // the captured Path directly, while this one takes field a of the captured
                // outline.
                val outline = arg1 as j0_2.a_2
                val brush = arg2 as q_2
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                drawScope.I1()
                androidx.compose.ui.graphics.drawscope.DrawScope.i0(drawScope, outline.a, brush, 0.0f, null, 60)
                Unit
            }
            3 -> {
                val interactionSource = arg1 as MutableInteractionSource
                val interaction = arg2 as i_2
                // The captured interaction is handed to the source's b on every call; p1 is not
                // read.
                interactionSource.b(interaction)
                Unit
            }
            4 -> {
                val state = arg1 as v0_2
                val key = arg2
                // The key is given to the state's k first. The branch then returns a new h0_2
                // built with tag 4 and the same state and key, where branch 8 uses tag 5 instead.
                state.k.i(key)
                androidx.compose.animation.core.h0_2(4, state, key)
            }
            5 -> {
                val registry = arg1 as s0.g_2
                val parent = arg2 as s0.f
                // Returns a new v0_2 built from the registry, the map passed as p1 and the parent.
                // p1 must be a Map or the cast fails.
                v0_2(registry, p1 as Map<*, *>, parent)
            }
            6 -> {
                val previous = arg1 as TextFieldValue?
                val onValueChange = arg2 as (TextFieldValue) -> Unit
                val value = p1 as TextFieldValue
                // onValueChange runs only when the new value differs from the captured previous
                // one by equals, so repeating an unchanged value triggers nothing. A null previous
                // always counts as different, because p1 is cast to a non-null TextFieldValue.
                if (previous != value) {
                    onValueChange.invoke(value)
                }
                Unit
            }
            7 -> {
                val measurables = arg1 as List<*>
                val layout = arg2 as c1_2
                val placementScope = p1 as Placeable.PlacementScope
                // s_2.d turns the measurables and layout.a into a list of (Placeable, offset
                // provider) pairs. A null list places nothing, and the branch still returns Unit.
                val placements = s_2.d(measurables, layout.a)
                if (placements != null) {
                    val size = placements.size
                    for (index in 0 until size) {
                        val pair = placements[index] as Pair<*, *>
                        val placeable = pair.component1() as Placeable
                        // A missing provider places the child at packed offset 0L, which is x 0
                        // and y 0. Otherwise the provider is called during placement, so the
                        // offset is read at that moment, and its IntOffset's packed a value is
                        // used.
                        val offsetProvider = pair.component2() as (() -> Any?)?
                        Placeable.PlacementScope.r(
                            placementScope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as androidx.compose.ui.unit.IntOffset).a else 0L
                        )
                    }
                }
                Unit
            }
            8 -> {
                val state = arg1 as MutableState<Any?>
                val interactionSource = arg2 as MutableInteractionSource
                androidx.compose.animation.core.h0_2(5, state, interactionSource)
            }
            9 -> {
                val range = arg1 as androidx.compose.ui.text.AnnotatedString.Range<*>
                val linkState = (arg2 as b1_2).b as n2_2
                val styleScope = p1 as g1_2
                val link = range.a as androidx.compose.ui.text.LinkAnnotation
                val baseStyle = link.a()?.a
                // Bits of k() choose which extra styles join the base style a: bit 1 adds b, bit 2
                // adds c and bit 4 adds d. Each step calls c on the style built so far with the
                // next one, so later styles merge on top. For example, k() = 5 merges a with b,
                // skips c, then merges d. If a is null, the chain starts from b.
                var mergedStyle: SpanStyle? = if (linkState.k() and 1 != 0) link.a()?.b else null
                if (baseStyle != null) {
                    mergedStyle = baseStyle.c(mergedStyle)
                }
                var nextStyle: SpanStyle? = if (linkState.k() and 2 != 0) link.a()?.c else null
                if (mergedStyle != null) {
                    nextStyle = mergedStyle.c(nextStyle)
                }
                val lastStyle: SpanStyle? = if (linkState.k() and 4 != 0) link.a()?.d else null
                val resultStyle = if (nextStyle != null) nextStyle.c(lastStyle) else lastStyle
                // styleScope.b becomes styleScope.a combined with a new f. That f is built from a
                // fresh BooleanRef, tag 4, the range and the final style, which stays null when no
                // style applied.
                styleScope.b = styleScope.a.c(
                    androidx.compose.foundation.gestures.f(Ref.BooleanRef(), 4, range, resultStyle)
                )
                Unit
            }
            10 -> {
                val scope = arg1 as TextLinkScope
                val range = arg2 as androidx.compose.ui.text.AnnotatedString.Range<*>
                val graphicsScope = p1 as androidx.compose.ui.graphics.c0_2
                val text = scope.b
                val layoutState = scope.a
                // The layout result is read from the state as nullable. Before any layout exists,
                // layoutText is null and the text check below fails.
                val layoutResult = (layoutState as State<*>).value as androidx.compose.ui.text.TextLayoutResult?
                val layoutText = layoutResult?.a?.a
                var path: androidx.compose.ui.graphics.m_2? = null
                // A clip is built only when the scope's text equals the text of the current layout
                // result, so a layout made from other text is never used. Otherwise path stays
                // null and the graphics scope is left untouched.
                if (text == layoutText) {
                    val currentResult = (layoutState as State<*>).value as androidx.compose.ui.text.TextLayoutResult?
                    if (currentResult != null) {
                        val multiParagraph = currentResult.b
                        // A null linkRange means TextLinkScope.c could not place this range on the
                        // current layout, so no path is made.
                        val linkRange = TextLinkScope.c(range, currentResult)
                        if (linkRange != null) {
                            val end = linkRange.c
                            val start = linkRange.b
                            // path, startBox and endBox come from the layout result at start,
                            // start and end - 1. Using end - 1 reads the last character inside the
                            // range rather than the one after it.
                            path = currentResult.i(start, end)
                            val startBox = currentResult.b(start)
                            val lastIndex = end - 1
                            val endBox = currentResult.b(lastIndex)
                            // When multiParagraph.d gives the same value for start and lastIndex,
                            // left is the smaller a field of the two boxes. Otherwise left is 0.
                            // top is always startBox.b.
                            val left = if (multiParagraph.d(start) == multiParagraph.d(lastIndex)) {
                                Math.min(endBox.a, startBox.a)
                            } else {
                                0.0f
                            }
                            val top = startBox.b
                            // left fills the high 32 bits and top the low 32 bits, each as raw
                            // float bits. For example, left 10f and top 4f give (0x41200000 shl
                            // 32) or 0x40800000.
                            val offset = (top.toRawBits().toLong() and 0xffffffffL) or
                                    (left.toRawBits().toLong() shl 32)
                            // flipping both sign bits negates the packed x and y
                            path.i(offset xor -0x7fffffff80000000L)
                        }
                    }
                }
                // Only a non-null path is wrapped in b2_2 and passed to i1, followed by l(true).
                // With no path, neither call happens.
                if (path != null) {
                    val shape = b2_2(path)
                    graphicsScope.i1(shape)
                    graphicsScope.l(true)
                }
                Unit
            }
            11 -> {
                val placements = arg1 as List<*>?
                val lazyPlacements = arg2 as List<*>?
                val placementScope = p1 as Placeable.PlacementScope
                // Fixed placements go first with their stored IntOffsets. Lazy placements follow,
                // with offsets taken from their providers at placement time. Either list may be
                // null and is then skipped, so with both null nothing is placed.
                if (placements != null) {
                    val size = placements.size
                    for (index in 0 until size) {
                        val pair = placements[index] as Pair<*, *>
                        Placeable.PlacementScope.r(placementScope, pair.component1() as Placeable, (pair.component2() as androidx.compose.ui.unit.IntOffset).a)
                    }
                }
                if (lazyPlacements != null) {
                    val size = lazyPlacements.size
                    for (index in 0 until size) {
                        val pair = lazyPlacements[index] as Pair<*, *>
                        val placeable = pair.component1() as Placeable
                        val offsetProvider = pair.component2() as (() -> Any?)?
                        Placeable.PlacementScope.r(
                            placementScope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as androidx.compose.ui.unit.IntOffset).a else 0L
                        )
                    }
                }
                Unit
            }
            12 -> {
                val onData = arg1 as z0_2
                val onNoData = arg2 as (Any?) -> Any?
                val node = p1 as androidx.compose.ui.node.b1_2
                // Nodes of type a_2 pass their A to onData, and c_2 nodes call onNoData with null.
                // Any other node type throws IllegalStateException. When the branch does not
                // throw, it always returns true.
                if (node is androidx.compose.foundation.text.contextmenu.modifier.a_2) {
                    onData.invoke(node.A)
                } else {
                    if (node !is androidx.compose.foundation.text.contextmenu.modifier.c_2) {
                        throw IllegalStateException(
                            "TextContextMenuDataNode.TraverseKey key must only be attached " +
                                    "to instances of TextContextMenuDataNode."
                        )
                    }
                    onNoData.invoke(null)
                }
                true
            }
            13 -> {
                val node = arg1 as androidx.compose.foundation.text.input.internal.e_2
                val text = p1 as androidx.compose.ui.text.AnnotatedString
                var handled = false
                // When node.F is false, nothing changes and false is returned.
                if (node.F) {
                    val session = node.E.e
                    // With a session in node.E.e, the insert runs through the edit processor as
                    // two commands in order: l_2, then b_2 holding the text and 1. The resulting
                    // value goes first to the session and then to onValueChange.
                    if (session != null) {
                        val commands = listOf<androidx.compose.ui.text.input.h_2>(
                            androidx.compose.ui.text.input.l_2(),
                            androidx.compose.ui.text.input.b_2(text, 1)
                        )
                        val state = node.E
                        val editProcessor = state.d
                        val onValueChange = state.v
                        val newValue = editProcessor.a(commands)
                        session.a(null, newValue)
                        onValueChange.invoke(newValue)
                    } else {
                        val value = node.D
                        val oldText = value.a.e
                        val selection = value.b
                        // With no session, kotlin.text.n_2.K gets the old text, the inserted text
                        // and the two halves of the packed selection: the high 32 bits as the
                        // first index and the low 32 bits as the second.
                        val newText = kotlin.text.n_2.K(
                            oldText,
                            text,
                            (selection shr 32).toInt(),
                            (0xffffffffL and selection).toInt()
                        ).toString()
                        val start = (node.D.b shr 32).toInt()
                        // The cursor sits at the selection's first index plus the inserted length,
                        // with an empty selection there. For example, a start of 1 and inserted
                        // text "XY" give a cursor of 3 and a selection of (3, 3).
                        val cursor = text.e.length + start
                        val newSelection = i1.e_2.a(cursor, cursor)
                        node.E.v.invoke(TextFieldValue(4, newText, newSelection))
                    }
                    handled = true
                }
                handled
            }
            14 -> {
                val firstIndex = arg1 as Ref.IntRef
                val lastIndex = arg2 as Ref.IntRef
                val match = p1 as kotlin.text.f
                // firstIndex takes c only from the first call, while it still holds -1. lastIndex
                // takes e + 1 on every call, so it ends with the value from the last call. For
                // example, calls with (c=2, e=4) and then (c=7, e=8) leave 2 and 9. Every call
                // returns the empty string.
                if (firstIndex.element == -1) {
                    firstIndex.element = match.c().c
                }
                lastIndex.element = match.c().e + 1
                ""
            }
            15 -> {
                val composition = arg1 as b0_2
                val readSet = arg2 as i0_2<Any?>?
                composition.t(p1)
                if (readSet != null) {
                    readSet.d(p1)
                }
                Unit
            }
            16 -> {
                val recomposer = arg1 as Recomposer
                val cause = arg2 as Throwable?
                val error = p1 as Throwable?
                synchronized(recomposer.b) {
                    var shutdownCause: Throwable? = null
                    // With no cause, the stored cause is null. With a cause, a non-cancellation
                    // error is added to it as a suppressed exception, while a
                    // CancellationException error is dropped. In every path the state becomes
                    // ShutDown.
                    if (cause != null) {
                        if (error != null) {
                            val suppressed = if (error !is CancellationException) error else null
                            if (suppressed != null) {
                                kotlin.ExceptionsKt.addSuppressed(cause, suppressed)
                            }
                        }
                        shutdownCause = cause
                    }
                    recomposer.d = shutdownCause
                    recomposer.t.setValue(Recomposer.State.ShutDown)
                }
                Unit
            }
            17 -> {
                (arg1 as androidx.lifecycle.MutableLiveData<Any?>).setValue((arg2 as androidx.arch.core.util.Function<Any?, Any?>).apply(p1))
                Unit
            }
            18 -> {
                val swipeableState = arg1 as SwipeableState<*>
                val range = arg2 as nh.a_2
                val end = range.b
                val start = range.a
                var value = swipeableState.e.value as Float
                // An empty range throws IllegalArgumentException before any value is compared.
                if (range.c()) {
                    throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
                }
                // When d(value, start) holds but d(start, value) does not, value becomes start.
                // The mirror test against end sets it to end. Otherwise value is kept as read from
                // swipeableState.e.
                if (range.d(value, start) && !range.d(start, value)) {
                    value = start
                } else if (range.d(end, value) && !range.d(value, end)) {
                    value = end
                }
                // The float is truncated toward zero and packed as x in the high 32 bits, with y
                // fixed at 0. For example, 12.7f gives x 12 and y 0, and -3.9f gives x -3.
                androidx.compose.ui.unit.IntOffset((value.toInt().toLong() shl 32) or (0L and 0xffffffffL))
            }
            19 -> {
                val viewModel = arg1 as ChatViewViewModel
                val textFieldValueState = arg2 as MutableState<Any?>
                val value = p1 as TextFieldValue
                // The state is updated before the typing notice. A notice goes out on every
                // change: non-empty text reports typing and empty text reports stopping. If room
                // or its typing service is null, nothing is sent.
                textFieldValueState.setValue(value)
                val message = value.a.e
                val chatViewRepository: ChatViewRepositoryImpl = viewModel.chatViewRepository
                if (message.isNotEmpty()) {
                    chatViewRepository.room?.typingService()?.userIsTyping()
                } else {
                    chatViewRepository.room?.typingService()?.userStopsTyping()
                }
                Unit
            }
            20 -> {
                val onAction = arg1 as (MessageAction) -> Unit
                val message = arg2 as MessageWrapper
                // Each call wraps the captured message in a new SelectMessage action; p1 is
                // ignored.
                onAction.invoke(MessageAction.SelectMessage(message))
                Unit
            }
            21 -> {
                val onCropViewCreated = arg1 as (CropImageView) -> Unit
                val imageUri = arg2 as Uri
                val context = p1 as Context

                // The layout is inflated with no parent, so its root's layout params take effect
                // only once the caller attaches the returned view. Each call creates a new view.
                val view: FrameLayout = LayoutInflater.from(context).inflate(
                    R.layout.image_crop_fragment, null
                ) as FrameLayout

                val imageView: CropImageView = view.findViewById(R.id.cropImageView)!!
                // The callback receives the view before the image load and the settings below.
                // Those later assignments replace any value it set for the same properties.
                onCropViewCreated.invoke(imageView)

                imageView.setImageUriAsync(imageUri)
                imageView.cropShape = CropImageView.CropShape.OVAL
                imageView.scaleType = CropImageView.ScaleType.CENTER
                imageView.guidelines = CropImageView.Guidelines.ON
                // The value in e is typed CropOverlayView, and !! throws NullPointerException if
                // it is null. Both the overlay and the view are fixed to a 1:1 ratio, which, with
                // the oval shape, gives a circular crop area.
                val overlayView: CropOverlayView = imageView.e!!
                overlayView.setAspectRatioX(1)
                overlayView.setAspectRatioY(1)
                overlayView.setFixedAspectRatio(true)
                imageView.isFixedAspectRatio = true
                // Zoom is capped at 2 and both flips are cleared, so each new view starts
                // unflipped.
                imageView.setMaxZoom(2)
                imageView.setFlippedVertically(false)
                imageView.setFlippedHorizontally(false)

                view
            }
            22 -> {
                val selectedRole = arg1 as Role
                val onRoleSelected = arg2 as (Role?) -> Unit
                val lazyListScope = p1 as androidx.compose.foundation.lazy.LazyListScope

                // Roles are copied into a list from the role map on every call, so their order
                // follows the iteration order of the map's values.
                val roles = Collections.unmodifiableCollection(
                    UserConfigManager.getInstance().roleMap.values
                ).toList()
                // b receives the role count, null, an index callback over the same list and a
                // ComposableLambdaImpl. That lambda holds the item content built from the roles,
                // selectedRole and onRoleSelected.
                lazyListScope.b(
                    roles.size,
                    null,
                    RoleList.ListIndexCallback(roles),
                    ComposableLambdaImpl(
                        2039820996,
                        true,
                        RoleList.RoleListItemContent(roles, selectedRole, onRoleSelected)
                    )
                )
                Unit
            }
            23 -> {
                val fileInfo = arg1 as FileInfo
                val onDone = arg2 as () -> Any?
                if (fileInfo is ImageFileInfo) {
                    MediaUtil.processFile(fileInfo)
                } else if (FileInfoChecks.isMediaFile(fileInfo)) {
                    MediaUtil.processFile(fileInfo)
                }
                onDone.invoke()
                Unit
            }
            24 -> {
                val store = arg1 as SettingsStore
                val value = arg2 as String?
                val preferences = p1 as MutablePreferences
                // The value is written under SettingsStore.VALUE_KEY before the store's applyValue
                // sees the same preferences. A null value is passed through as is.
                preferences.e(SettingsStore.VALUE_KEY, value)
                store.applyValue(preferences, value)
                null
            }
            25 -> {
                val resolver = arg1 as m1.f
                val request = arg2 as androidx.compose.ui.text.font.TypefaceRequest
                // checkNotNull throws IllegalStateException when resolver.d is null, before the
                // request is read.
                checkNotNull(resolver.d)
                val family = request.a
                if (family is m1.i_2) {
                    throw NullPointerException()
                }
                val style = request.c
                val weight = request.b
                var result: androidx.compose.ui.text.font.TypefaceResult.a_2? = null
                // A null family or a c_2 family loads with null, and an o_2 family passes its e;
                // both use the request's weight and style. Any other family leaves result null and
                // ends in the "Could not load font" error.
                if (family != null && family !is m1.c_2) {
                    if (family is m1.o_2) {
                        result = androidx.compose.ui.text.font.TypefaceResult.a_2(m1.a_2.a(family.e, weight, style))
                    } else if (family is m1.p_2) {
                        throw NullPointerException(
                            "null cannot be cast to non-null type androidx.compose.ui.text.platform.AndroidTypeface"
                        )
                    }
                } else {
                    result = androidx.compose.ui.text.font.TypefaceResult.a_2(m1.a_2.a(null, weight, style))
                }
                result ?: throw IllegalStateException("Could not load font")
            }
            26 -> {
                val cache = arg1 as m1.u_2
                val request = arg2 as androidx.compose.ui.text.font.TypefaceRequest
                val result = p1 as androidx.compose.ui.text.font.TypefaceResult
                synchronized(cache.a) {
                    // Inside cache.a's lock, a result whose b() is true is stored under its
                    // request, and any other result removes that request's entry. The map
                    // therefore only ever gains entries for results where b() is true.
                    if (result.b()) {
                        cache.b.put(request, result)
                    } else {
                        cache.b.remove(request)
                    }
                }
                Unit
            }
            else -> {
                val offsetNode = arg1 as g0_2
                val placeable = arg2 as Placeable
                val placementScope = p1 as Placeable.PlacementScope
                // When C is set, placement goes through u; otherwise it goes through i. Both
                // receive A and B after each is passed through r0 on the placement scope.
                if (offsetNode.C) {
                    Placeable.PlacementScope.u(
                        placementScope,
                        placeable,
                        placementScope.r0(offsetNode.A),
                        placementScope.r0(offsetNode.B)
                    )
                } else {
                    Placeable.PlacementScope.i(
                        placementScope,
                        placeable,
                        placementScope.r0(offsetNode.A),
                        placementScope.r0(offsetNode.B)
                    )
                }
                Unit
            }
        }
    }

    /**
     * Builds an instance that always runs branch 9, with range as arg1 and linkStyles as arg2,
     * matching the order of the casts in that branch.
     */
    constructor(
        scope: TextLinkScope,
        range: androidx.compose.ui.text.AnnotatedString.Range<*>,
        linkStyles: b1_2
    ) : this(9, range, linkStyles)
}
