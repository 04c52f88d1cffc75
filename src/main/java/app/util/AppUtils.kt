/*
 * AppUtils is a stateless singleton of helpers. It serves as an int animation evaluator and an
 * event type provider, writes Parcel fields, checks UTF-8 bytes, finds scroll-capture nodes in a
 * semantics tree, updates view elevation and starts coroutines undispatched. The Parcel writers
 * put a header before each payload; variable-length payloads use beginObjectHeader, then the
 * payload, then finishObjectHeader, which goes back and fills in the size. The UTF-8 checks keep a
 * sequence cut off at the limit as a packed state value. The only mutable state is the lazily
 * filled sharedSessionRepository and lastSessionTime.
 */
package app.util

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.collection.b_2
import androidx.compose.runtime.k1_2
import androidx.compose.ui.layout.q_2
import androidx.compose.ui.scrollcapture.d_2
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.m_2
import androidx.compose.ui.semantics.w_2

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.firebase.sessions.o0_2
import com.google.firebase.sessions.p_2

import anim.ValueEvaluator
import codec.Codec
import coroutine.Coroutine
import descriptors.ClassDeclaration
import descriptors.TypeParameterDeclaration
import geometry.RectConversions
import mangling.InlineClassRules
import names.ReservedNames
import shape.ByteCodec
import shape.DefaultCodec
import shape.ElevationDrawable
import tracing.TraceNames
import types.KotlinType
import typeutils.UpperBounds
import org.gallarel.android.sdk.api.provider.CustomEventTypesProvider

import java.util.logging.Level
import java.util.logging.Logger

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.b0_2

object AppUtils : CustomEventTypesProvider, ValueEvaluator {

    const val DEFAULT_FLAGS = 0
    const val DEFAULT_INDEX = 0
    const val DEFAULT_MODE = 0

    lateinit var sharedSessionRepository: o0_2

    override fun getCustomPreviewableEventTypes(): List<String> {
        return listOf(
            "m.room.create",
        )
    }

    /**
     * Interpolates linearly and truncates toward zero, so fraction 0.5 from 10 to 20 gives 15, and
     * 0.25 from 0 to 3 gives 0. Both values must be Int, or the casts fail.
     */
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any? {
        val start = startValue as Int
        val end = endValue as Int
        return (fraction * (end - start) + start).toInt()
    }

    /**
     * Only 1 and 0 map to a Boolean; any other byte, including the -1 written by booleanToByte for
     * null, gives null, so the two methods round-trip all three states.
     */
    fun byteToBoolean(value: Byte): Boolean? {
        return when (value) {
            1.toByte() -> true
            0.toByte() -> false
            else -> null
        }
    }

    fun booleanToByte(value: Boolean?): Byte {
        return if (value != null) { if (value) 1 else 0 } else -1
    }

    /**
     * Packs elementType into the low 16 bits and size into the high 16 bits, so type 3 with size 4
     * becomes 0x00040003.
     */
    fun writeHeader(source: Parcel, elementType: Int, size: Int) {
        val header = elementType or (size shl 16)
        source.writeInt(header)
    }

    /**
     * Writes a header with a placeholder size and returns the position right after it.
     */
    fun beginObjectHeader(source: Parcel, elementType: Int): Int {
        // All high 16 bits set marks a header whose size is in the following int, written as 0
        // here and patched later.
        source.writeInt(elementType or 0xffff0000.toInt())
        source.writeInt(0)
        return source.dataPosition()
    }

    /**
     * Fills in the size placeholder written by [beginObjectHeader].
     */
    fun finishObjectHeader(source: Parcel, startIndex: Int) {
        val currentIndex = source.dataPosition()
        // The size placeholder is the int just before startIndex, so this moves back 4 bytes. With
        // startIndex 8 and the payload ending at 28, it writes 20 at position 4 and then returns
        // to 28 so that later writes append.
        source.setDataPosition(startIndex - 4)
        source.writeInt(currentIndex - startIndex)
        source.setDataPosition(currentIndex)
    }

    fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
        // Null values write nothing at all, not even a header, so the field is simply absent; the
        // other writers do the same.
        if (bundle == null) {
            return
        }
        val start = beginObjectHeader(parcel, id)
        parcel.writeBundle(bundle)
        finishObjectHeader(parcel, start)
    }

    fun writeFloat(parcel: Parcel, id: Int, value: Float?) {
        if (value == null) {
            return
        }
        // A float has a fixed width, so the size 4 goes into the short header and no back-patching
        // is needed.
        writeHeader(parcel, id, 4)
        parcel.writeFloat(value)
    }

    fun writeIBinder(parcel: Parcel, id: Int, binder: IBinder?) {
        if (binder == null) {
            return
        }
        val start = beginObjectHeader(parcel, id)
        parcel.writeStrongBinder(binder)
        finishObjectHeader(parcel, start)
    }

    fun writeIntegerList(parcel: Parcel, id: Int, list: List<Int>?) {
        if (list == null) {
            return
        }
        val start = beginObjectHeader(parcel, id)
        val size = list.size
        // The element count comes first, so a reader knows how many ints follow inside the patched
        // size.
        parcel.writeInt(size)
        for (index in 0 until size) {
            parcel.writeInt(list[index])
        }
        finishObjectHeader(parcel, start)
    }

    fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
        if (parcelable == null) {
            return
        }
        val start = beginObjectHeader(parcel, id)
        parcelable.writeToParcel(parcel, flags)
        finishObjectHeader(parcel, start)
    }

    fun writeString(parcel: Parcel, id: Int, value: String?) {
        if (value == null) {
            return
        }
        val start = beginObjectHeader(parcel, id)
        parcel.writeString(value)
        finishObjectHeader(parcel, start)
    }

    fun writeStringList(parcel: Parcel, id: Int, list: List<String>?) {
        if (list == null) {
            return
        }
        val start = beginObjectHeader(parcel, id)
        parcel.writeStringList(list)
        finishObjectHeader(parcel, start)
    }

    /**
     * Writes each element behind a presence flag and its own size, or a 0 flag for null elements.
     */
    fun writeTypedArray(parcel: Parcel, id: Int, array: Array<out Parcelable?>?, flags: Int) {
        if (array == null) {
            return
        }
        val start = beginObjectHeader(parcel, id)
        val length = array.size
        parcel.writeInt(length)
        // Each non-null element first gets a 1 that only reserves an int slot. After the element
        // is written, that slot is overwritten with the element's byte length, and the position
        // returns to the element's end.
        for (index in 0 until length) {
            val parcelable = array[index]
            if (parcelable == null) {
                parcel.writeInt(0)
            } else {
                val flagPosition = parcel.dataPosition()
                parcel.writeInt(1)
                val elementStart = parcel.dataPosition()
                parcelable.writeToParcel(parcel, flags)
                val elementEnd = parcel.dataPosition()
                parcel.setDataPosition(flagPosition)
                parcel.writeInt(elementEnd - elementStart)
                parcel.setDataPosition(elementEnd)
            }
        }
        finishObjectHeader(parcel, start)
    }

    fun writeTypedList(parcel: Parcel, id: Int, list: List<Parcelable?>?) {
        if (list == null) {
            return
        }
        val start = beginObjectHeader(parcel, id)
        val size = list.size
        parcel.writeInt(size)
        for (index in 0 until size) {
            val parcelable = list[index]
            if (parcelable == null) {
                parcel.writeInt(0)
            } else {
                val flagPosition = parcel.dataPosition()
                parcel.writeInt(1)
                val elementStart = parcel.dataPosition()
                // Unlike writeTypedArray, elements here are always written with flags 0.
                parcelable.writeToParcel(parcel, 0)
                val elementEnd = parcel.dataPosition()
                parcel.setDataPosition(flagPosition)
                parcel.writeInt(elementEnd - elementStart)
                parcel.setDataPosition(elementEnd)
            }
        }
        finishObjectHeader(parcel, start)
    }

    /**
     * Splits [offset] into two weights: the first falls from 1 to 0 while offset goes from 0 to 0.5,
     * the second rises from 0 to 1 while offset goes from 0.5 to 1.
     */
    fun computeFadeWeights(offset: Float, weightsOut: FloatArray) {
        // At exactly 0.5 both weights are 0. For example, offset 0.25 gives [0.5, 0] and 0.75
        // gives [0, 0.5].
        if (offset <= 0.5f) {
            weightsOut[0] = 1.0f - offset * 2.0f
            weightsOut[1] = 0.0f
        } else {
            weightsOut[0] = 0.0f
            weightsOut[1] = offset * 2.0f - 1.0f
        }
    }

    /**
     * Sections must be ended with endTrace on the same thread, in reverse order of beginning, as
     * Android Trace requires; the name is passed through TraceNames.legalTraceName first.
     */
    fun beginTrace(name: String) {
        Trace.beginSection(TraceNames.legalTraceName(name))
    }

    fun endTrace() {
        Trace.endSection()
    }

    var lastSessionTime = 0L

    /**
     * Any Exception from the lookup or from the repository calls is caught and dropped, so this
     * never throws one. Once the lookup succeeds, the isInitialized check keeps the stored
     * repository for later calls, while a failed lookup is retried on the next call.
     */
    fun deleteSharedSession() {
        try {
            if (!::sharedSessionRepository.isInitialized)
                sharedSessionRepository = SessionProvider
                    .instance()
                    .forClass(p_2::class.java)
                    .a()
            if (sharedSessionRepository.a()) {
                sharedSessionRepository.b()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the last value reached when stepping from [value] towards [min] by [step].
     */
    fun clampToStep(value: Int, min: Int, step: Int): Int {
        // With a positive step and value below min, the result is the largest value reachable from
        // value in steps that does not exceed min. For example, value 3, min 10, step 4 gives
        // minPositive 2, valueMod 3 and difference 3, so it returns 7, reached by 3, 7. A value at
        // or above min returns min.
        if (step > 0) {
            if (value < min) {
                val minMod = min % step
                val minPositive = if (minMod < 0) minMod + step else minMod
                val valueMod = value % step
                // Both remainders are first moved into 0 until step, because Kotlin's % keeps the
                // sign of the dividend for negative numbers.
                val difference = (minPositive - (if (valueMod < 0) valueMod + step else valueMod)) % step
                return min - (if (difference < 0) difference + step else difference)
            }
        } else {
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            // With a negative step and value above min, the result is the smallest value reachable
            // going down that is not below min. For example, value 10, min 3, step -4 gives
            // valuePositive 2, minMod 3 and difference 3, so it returns 6, reached by 10, 6.
            if (value > min) {
                val stepNormalized = -step
                val valueMod = value % stepNormalized
                val valuePositive = if (valueMod < 0) valueMod + stepNormalized else valueMod
                val minMod = min % stepNormalized
                val difference =
                    (valuePositive - (if (minMod < 0) minMod + stepNormalized else minMod)) % stepNormalized
                return (if (difference < 0) difference + stepNormalized else difference) + min
            }
        }
        return min
    }

    fun getPageSize(pagerState: PagerState): Float {
        return if (pagerState.layoutInfo.orientation == Orientation.Horizontal) {
            // The Long returned by q() holds two float bit patterns. The high 32 bits are read for
            // horizontal pagers and the low 32 bits otherwise.
            Float.fromBits((pagerState.q() shr 32).toInt())
        } else {
            Float.fromBits(pagerState.q().toInt())
        }
    }

    fun shouldSnapToNext(pagerState: PagerState, initialPageOffsetPx: Float): Boolean {
        val reverseLayout = pagerState.layoutInfo.reverseLayout
        // When r() is true the negated initial offset decides the direction; otherwise the page
        // size does.
        val finalPageOffsetDp = if (pagerState.r()) {
            -initialPageOffsetPx
        } else {
            getPageSize(pagerState)
        }
        val isNext = finalPageOffsetDp > 0
        // Returns true exactly when isNext equals reverseLayout. For example, in a normal layout
        // with a negative offset, isNext is false and the result is true.
        return (isNext && reverseLayout) ||
            (!isNext && !reverseLayout)
    }

    fun collectScrollCaptureNodes(
        root: SemanticsNode,
        startNestingLevel: Int,
        onScrollCaptureCandidate: (d_2) -> Unit,
    ) {
        // Depth-first traversal with a manual stack.
        val stack = b_2<SemanticsNode>(arrayOfNulls(16))
        // Children of root are taken with i(false, false) and put on the stack; the outer loop
        // runs again each time a node's children must be added.
        var children = root.i(false, false)
        while (true) {
            stack.e(stack.k, children)
            while (true) {
                var size = stack.k
                // The traversal ends when the stack count read from k reaches zero.
                if (size == 0) {
                    return
                }
                size--
                val node = stack.n(size)
                val collapsedByMerging = w_2.c(node)
                val config = node.d
                // Skip nodes rejected by w_2.c or whose config holds SemanticsProperties.i.
                if (collapsedByMerging || config.c.b(SemanticsProperties.i)) {
                    // Skipped nodes never have their children added, so their whole subtree is
                    // left out.
                    continue
                }

                val coordinator = node.d()
                    ?: throw k1_2.o("Expected semantics node to have a coordinator.")

                // Skip nodes with empty bounds.
                val bounds = RectConversions.toIntBounds(q_2.c(coordinator))
                // Zero or negative width or height counts as empty, and the subtree is dropped as
                // well.
                if (bounds.left >= bounds.right || bounds.top >= bounds.bottom) {
                    continue
                }

                val scrollBy = config.getOrNull(m_2.e)
                val scrollRange = config.getOrNull(SemanticsProperties.u)
                // A node is a candidate only if it has both properties and the range lambda
                // returns more than 0.
                if (scrollBy != null && scrollRange != null && scrollRange.b.invoke() > 0f) {
                    val nestingLevel = startNestingLevel + 1
                    onScrollCaptureCandidate(d_2(node, nestingLevel, bounds, coordinator))
                    // continue children traversal with incremented nestingLevel
                    collectScrollCaptureNodes(node, nestingLevel, onScrollCaptureCandidate)
                    continue
                }
                children = node.i(false, false)
                break
            }
        }
    }

    fun checkNotNullElements(count: Int, array: Array<out Any?>) {
        // Only the first count elements are checked; a count larger than the array makes the
        // indexing throw.
        for (i in 0 until count) {
            if (array[i] == null) {
                throw NullPointerException("at index $i")
            }
        }
    }

    fun checkNotNull(ref: Any?, it: String) {
        if (ref == null) {
            throw NullPointerException(it)
        }
    }

    fun equal(first: Any?, second: Any?): Boolean {
        // The identity check makes two nulls equal, and the null check stops a null first argument
        // from calling equals.
        return first === second || first != null && first == second
    }

    fun fromStatus(status: Status): ApiException {
        // A non-null k on the status gives the resolvable subclass; otherwise a plain ApiException
        // is returned.
        if (status.k != null) {
            return ResolvableApiException(status)
        }
        return ApiException(status)
    }

    fun hashTableCapacity(minCapacity: Int, loadFactor: Double): Int {
        // Returns a power of two. Capacity 10 with load factor 0.75 gives 8, and since 10 > 6 it
        // doubles to 16. A minCapacity of 0 is raised to 2, and 2 > 1 gives 4.
        val capacity = max(minCapacity, 2)

        var result = Integer.highestOneBit(capacity)

        if (capacity > (loadFactor * result).toInt()) {
            result = result shl 1
            // Doubling the top power of two wraps to a negative Int, so the check is result <= 0.
            if (result <= 0) {
                // The doubled size overflowed; use the largest power of two an Int can hold.
                result = Int.MAX_VALUE / 2 + 1
            }
        }

        return result
    }

    fun createCodec(type: Int): Codec {
        // Type 1 gives ByteCodec; 0 and every other value give DefaultCodec.
        if (type != 0) {
            if (type != 1) {
                return DefaultCodec()
            }
            return ByteCodec()
        }
        return DefaultCodec()
    }

    fun isFromSource(event: MotionEvent, source: Int): Boolean {
        // Every bit of source must be set in the event's source, so a source of 0 always matches.
        return (event.source and source) == source
    }

    /**
     * Replaces each `%s` in [template] with the next argument; leftover arguments are appended in brackets.
     * The argument array is overwritten with the string forms of its elements.
     */
    fun lenientFormat(template: String, vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        for (index in values.indices) {
            val arg = values[index]
            // Each argument is turned into a string up front. A failing toString is logged, and a
            // marker naming the class, identity hash and exception takes its place, so formatting
            // itself does not throw.
            values[index] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    val objectToString =
                        "${arg.javaClass.name}@${Integer.toHexString(System.identityHashCode(arg))}"
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    "<$objectToString threw ${e.javaClass.name}>"
                }
            }
        }
        val builder = StringBuilder(template.length + values.size * 16)
        var templateStart = 0
        var i = 0
        while (i < values.size) {
            // Placeholders are only looked for while arguments remain, so lenientFormat("%s + %s",
            // 1) gives "1 + %s".
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(values[i])
            templateStart = placeholderStart + 2
            i++
        }
        builder.append(template, templateStart, template.length)
        // Arguments left over after the last placeholder follow in brackets, so
        // lenientFormat("x=%s", 1, 2) gives "x=1 [2]".
        if (i < values.size) {
            builder.append(" [")
            builder.append(values[i])
            for (rest in i + 1 until values.size) {
                builder.append(", ")
                builder.append(values[rest])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Alternates the characters of [first] and [second]; [first] must be as long as [second] or one longer.
     */
    fun interleave(first: String, second: String): String {
        val difference = first.length - second.length
        // For example, "ace" and "bd" give "abcde". The check throws when second is longer, or
        // when first is longer by more than one.
        if (difference < 0 || difference > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val builder = StringBuilder(first.length + second.length)
        for (index in 0 until first.length) {
            builder.append(first[index])
            if (second.length > index) {
                builder.append(second[index])
            }
        }
        return builder.toString()
    }

    /**
     * The second byte is shifted up 8 bits and xored with the first, so both fit in one state int;
     * if either check fails, the result is -1.
     */
    fun twoByteUtf8(byte1: Int, byte2: Int): Int = if (byte1 <= -12 && byte2 <= -65) {
        byte1 xor (byte2 shl 8)
    } else {
        -1
    }

    /**
     * Packs the bytes of an unfinished UTF-8 sequence ending at [limit] into a state value, or returns -1
     * if they are malformed.
     */
    fun incompleteStateFor(index: Int, limit: Int, bytes: ByteArray): Int {
        // index points just past the lead byte. limit - index says how many of its continuation
        // bytes are present: 0, 1 or 2. partialIsValidUtf8 never calls it with more, so other
        // values throw AssertionError.
        val byte1 = bytes[index - 1].toInt()
        when (limit - index) {
            0 -> {
                if (byte1 > -12) {
                    return -1
                }
                return byte1
            }
            1 -> return twoByteUtf8(byte1, bytes[index].toInt())
            2 -> {
                val byte2 = bytes[index].toInt()
                val byte3 = bytes[index + 1].toInt()
                if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
                    // Up to three bytes are packed 8 bits apart, the lead byte lowest, matching
                    // twoByteUtf8.
                    return (byte3 shl 16) xor ((byte2 shl 8) xor byte1)
                }
                return -1
            }
            else -> throw AssertionError()
        }
    }

    /**
     * Checks bytes from [index] to [limit] as UTF-8: returns 0 when complete, -1 when malformed,
     * or the state of a sequence cut off at [limit].
     */
    fun partialIsValidUtf8(index: Int, limit: Int, bytes: ByteArray): Int {
        var i = index
        // A fast path skips bytes that are not negative, since each one is complete alone; if all
        // are, the range is valid.
        while (i < limit && bytes[i] >= 0) {
            i++
        }
        if (i >= limit) {
            return 0
        }
        while (i < limit) {
            val next = i + 1
            val byte1 = bytes[i].toInt()
            if (byte1 < 0) {
                // The lead byte's range selects the sequence length. The branches advance i by 2,
                // 3 or 4, and anything failing a check falls through to return -1.
                if (byte1 < -32) {
                    if (next >= limit) {
                        // A two-byte lead with no room for its second byte returns the lead byte
                        // itself as the state.
                        return byte1
                    }
                    if (byte1 >= -62) {
                        i += 2
                        if (bytes[next] <= -65) {
                            continue
                        }
                    }
                } else if (byte1 < -16) {
                    if (next >= limit - 1) {
                        return incompleteStateFor(next, limit, bytes)
                    }
                    val third = i + 2
                    val byte2 = bytes[next].toInt()
                    // Beyond the continuation check, two lead bytes have their second byte limited
                    // to a narrower range.
                    if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
                        i += 3
                        if (bytes[third] <= -65) {
                            continue
                        }
                    }
                } else {
                    if (next >= limit - 2) {
                        return incompleteStateFor(next, limit, bytes)
                    }
                    val third = i + 2
                    var byte2 = bytes[next].toInt()
                    if (byte2 <= -65) {
                        byte2 += 112
                        // The second byte is shifted by 112 and combined with the lead byte
                        // shifted 28 bits; any bits left after shifting right by 30 reject the
                        // pair.
                        if ((byte2 + (byte1 shl 28)) shr 30 == 0) {
                            val fourth = i + 3
                            if (bytes[third] <= -65) {
                                i += 4
                                if (bytes[fourth] <= -65) {
                                    continue
                                }
                            }
                        }
                    }
                }
                return -1
            }
            i = next
        }
        return 0
    }

    /**
     * Checks the type's class, or for a type parameter its representative upper bound, recursively.
     */
    fun KotlinType.isLocalOrNested(): Boolean {
        val declarationDescriptor = typeConstructor().declarationDescriptor
        // The Kotlin && binds tighter than ||, so the fallback below runs when the descriptor is
        // null. It also runs when needsFlattening is false and the descriptor is not an inline
        // value class with a name other than EXCLUDED_CLASS_NAME. The ClassDeclaration cast is
        // only reached for inline value classes.
        if (declarationDescriptor == null ||
            (!InlineClassRules.isValueClass(declarationDescriptor) ||
                !InlineClassRules.isInlineClass(declarationDescriptor) ||
                DescriptorUtilsKt.g(declarationDescriptor as ClassDeclaration) == ReservedNames.EXCLUDED_CLASS_NAME) &&
            !InlineClassRules.needsFlattening(this)
        ) {
            val typeParameter = typeConstructor().declarationDescriptor as? TypeParameterDeclaration
            // Recursion follows the representative upper bound until a type is no longer a type
            // parameter; such a type that also fails the check gives false.
            if (typeParameter == null || !UpperBounds.representativeOf(typeParameter).isLocalOrNested()) {
                return false
            }
        }
        return true
    }

    fun applyElevation(viewGroup: ViewGroup, parentElevation: Float) {
        val background = viewGroup.background
        // Backgrounds that are not ElevationDrawable are left alone.
        if (background is ElevationDrawable) {
            background.setParentElevation(parentElevation)
        }
    }

    fun updateElevation(view: View, drawable: ElevationDrawable) {
        // A missing or disabled shadow leaves the drawable unchanged.
        val shadow = drawable.elevationState.shadow ?: return

        if (!shadow.enabled) {
            return
        }

        var parent = view.parent
        var parentElevation = 0f
        // The loop stops at the first parent that is not a View, and the view's own elevation is
        // not counted. Parents at 2f and 4f give 6f.
        while (parent is View) {
            parentElevation += parent.elevation
            parent = parent.parent
        }

        val elevationState = drawable.elevationState
        // The drawable is refreshed only when the summed elevation changed, so repeated calls with
        // an unchanged hierarchy do nothing.
        if (elevationState.elevation != parentElevation) {
            elevationState.elevation = parentElevation
            drawable.refresh()
        }
    }

    fun updateBackgroundElevation(viewGroup: ViewGroup) {
        val background = viewGroup.background
        if (background is ElevationDrawable) {
            updateElevation(viewGroup, background)
        }
    }

    /**
     * Multiplies, rotates left by 15 bits and multiplies again; Int arithmetic wraps on overflow,
     * so any input is accepted.
     */
    fun hash(hashCode: Int): Int = Integer.rotateLeft(hashCode * -862048943, 15) * 461845907

    /**
     * Runs [block] on [receiver] without dispatching and completes [coroutine] with its result,
     * or returns [COROUTINE_SUSPENDED] if it has not finished yet.
     */
    fun startUndispatched(
        coroutine: Coroutine,
        alwaysRethrow: Boolean,
        receiver: Coroutine,
        block: suspend Coroutine.() -> Any?,
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: DispatchException) {
            coroutine.completeExceptionally(CompletedExceptionally(e.cause, false))
            throw e.cause
        } catch (e: Throwable) {
            CompletedExceptionally(e, false)
        }
        if (result !== COROUTINE_SUSPENDED) {
            val state = coroutine.makeCompleting(result)
            // When makeCompleting returns b0_2.e, the method also returns COROUTINE_SUSPENDED.
            if (state !== b0_2.e) {
                coroutine.afterCompletion()
                if (state is CompletedExceptionally) {
                    if (!alwaysRethrow) {
                        val cause = state.cause
                        // A timeout raised by this same coroutine does not surface as the timeout
                        // when alwaysRethrow is false. Instead, the block's own result is returned
                        // or its own exception thrown; every other exceptional state throws its
                        // cause.
                        if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                            if (result is CompletedExceptionally) {
                                throw result.cause
                            }
                            return result
                        }
                    }
                    throw state.cause
                }
                return b0_2.y(state)
            }
        }
        return COROUTINE_SUSPENDED
    }
}
