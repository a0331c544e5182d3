/*
 * Holds two kinds of code for the app's Compose UI: low-level helpers that pack and unpack layout
 * constraints, text ranges, float pairs and paragraph lookups into primitive values, and the
 * composables that draw the VPN screen. Building constraints goes through createConstraints, which
 * checks the bounds, and then packConstraints, which bit-packs them into one Long. The screen
 * starts at VpnScreen, which collects the view model's state and passes it, with forwarding
 * callbacks, to VpnScreenContent. VpnScreenContent lays out the connect button, the status line
 * and the cards. The file also has a TLS ClientHello parser that extracts the SNI host name,
 * reflective lookups for tracing and view models, and a mapped-file reader.
 */
package app.proxy.ui

import android.content.Context
import android.net.Uri
import android.os.Trace
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import jobs.CompletedWithError
import jobs.JobStates
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.ClassReference
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import menu.MenuGestureKey
import menu.MenuPopup
import menu.MenuPositionProvider
import menu.MenuState
import menu.MenuStatus
import menu.detectMenuGestures
import props.SemanticsConfiguration
import props.SemanticsPropertyKey
import scopes.ScopeJob
import text.ParagraphInfo
import textinput.MenuItems
import vpn.AccentColor
import vpn.CardBackground
import vpn.CardBorder
import vpn.ConnectedColor
import vpn.ConnectingColor
import vpn.ProxyModeCardContent
import vpn.ProxySettingsContent
import vpn.TextPrimary
import vpn.TextSecondary
import vpn.VpnBackground
import vpn.VpnComposables
import app.vpn.ui.VpnUiState
import app.vpn.ui.VpnViewModel

/**
 * Trace tag value that isTagEnabled reads by reflection and passes to the cached method. It stays
 * 0 until that first reflective lookup runs.
 */
var traceTagApp: Long = 0L

// Cached handle for Trace.isTagEnabled, looked up by reflection.
var isTagEnabledMethod: Method? = null

/**
 * Uses the default synchronized lazy mode, so the initializer runs at most once even when several
 * threads read the value first at the same time.
 */
fun <T> newLazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

/**
 * Uses no locking at all, so it is only meant for values that a single thread reads.
 */
fun <T> newUnsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Both minimums are 0. Bit 2 of mask makes the width unbounded and bit 8 makes the height unbounded;
 * otherwise width and height are the maximums.
 */
fun constraintsWithMaxes(width: Int, height: Int, mask: Int): Constraints {
    // Example: constraintsWithMaxes(300, 500, 2) gives a width of 0 to Infinity and a height of 0
    // to 500.
    val minWidth = 0
    val minHeight = 0
    val maxWidth = if (mask and 2 != 0) Constraints.Infinity else width
    val maxHeight = if (mask and 8 != 0) Constraints.Infinity else height
    return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

/**
 * Shifts every bound by the given deltas, raises any result below 0 to 0, and leaves infinite
 * maximums infinite. Example: width 10..100 with horizontal -20 becomes 0..80, and height
 * 0..Infinity with vertical 30 becomes 30..Infinity. Min and max move by the same delta and are
 * clamped the same way, so min never passes max and createConstraints does not throw here.
 */
fun offsetConstraints(constraints: Constraints, horizontal: Int, vertical: Int): Constraints {
    val newMinWidth = (constraints.minWidth + horizontal).let { if (it < 0) 0 else it }
    val h = constraints.maxWidth
    val newMaxWidth = if (h != Constraints.Infinity) (h + horizontal).let { if (it < 0) 0 else it } else h
    val newMinHeight = (constraints.minHeight + vertical).let { if (it < 0) 0 else it }
    val newMaxHeight = constraints.maxHeight.let { if (it != Constraints.Infinity) (it + vertical).let { v -> if (v < 0) 0 else v } else it }
    return createConstraints(newMinWidth, newMaxWidth, newMinHeight, newMaxHeight)
}

fun offsetConstraintsDefault(constraints: Constraints, horizontal: Int, vertical: Int, mask: Int): Constraints {
    // Bit 1 of mask zeroes the horizontal offset and bit 2 zeroes the vertical one.
    return offsetConstraints(constraints, if (mask and 1 != 0) 0 else horizontal, if (mask and 2 != 0) 0 else vertical)
}

/**
 * Single checking entry point for building Constraints. It rejects a max below its min and any
 * negative min before packing. Example: createConstraints(50, 20, 0, 0) throws because maxWidth 20
 * is below minWidth 50.
 */
fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
    if (maxWidth < minWidth) throwIllegalArgument("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
    if (maxHeight < minHeight) throwIllegalArgument("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
    if (!(minWidth >= 0 && minHeight >= 0)) throwIllegalArgument("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
    return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
    // The size that decides how many bits a dimension needs is its max. When the max is infinite
    // the min is used instead, because an infinite max is not stored as a number.
    val heightValue = if (maxHeight == Constraints.Infinity) minHeight else maxHeight
    val heightBits = bitsForSize(heightValue)
    val widthValue = if (maxWidth == Constraints.Infinity) minWidth else maxWidth
    val widthBits = bitsForSize(widthValue)
    // The two min fields share 31 bits after the two focus bits, and the two max fields share the
    // upper 31 bits. Pairs such as 13+18 or 15+16 fit. Pairs such as 18+18, or any 255 from
    // bitsForSize, do not fit, so those sizes throw here.
    if (heightBits + widthBits > 31) {
        throw IllegalArgumentException("Can't represent a width of $widthValue and height of $heightValue in Constraints")
    }
    // Max values are stored plus one; an infinite maximum overflows and is masked down to 0.
    val maxWidthPlusOne = maxWidth + 1
    // The arithmetic shift gives -1 only for a negative sum, so its inverse is 0 and clears the
    // overflowed value. For any non-negative sum the mask is all ones and keeps the value.
    // Example: maxWidth 100 is stored as 101.
    val maxWidthStored = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
    val maxHeightPlusOne = maxHeight + 1
    val maxHeightStored = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
    // The two low bits record the width size class, which tells a reader where the height fields
    // begin: 13 bits gives 0, 15 gives 1, 16 gives 2 and 18 gives 3.
    val focus = when (widthBits) {
        13 -> 0
        18 -> 3
        15 -> 1
        16 -> 2
        else -> 0
    }
    // Maps focus 0, 1, 2 and 3 to shifts 0, 2, 3 and 5, which is the width field length minus 13.
    // The min height therefore starts right after the min width field, and the max height starts
    // right after the max width field that begins at bit 33. Example: width 1000 needs 13 bits and
    // gives focus 0, so min height sits at bit 15 and max height at bit 46.
    val heightShift = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
    return Constraints(
        (maxWidthStored.toLong() shl 33) or
            (focus.toLong() or (minWidth.toLong() shl 2)) or
            (minHeight.toLong() shl (heightShift + 15)) or
            (maxHeightStored.toLong() shl (heightShift + 46))
    )
}

/**
 * Number of bits a size field needs, chosen by threshold. 255 marks a size too large for any field
 * and makes packConstraints throw.
 */
fun bitsForSize(size: Int): Int {
    return if (size < 8191) 13
    else if (size < 32767) 15
    else if (size < 65535) 16
    else if (size < 262143) 18
    else 255
}

/**
 * Clamps a measured size into the constraint bounds on each axis. Example: a size of 500x40 with
 * width 0..300 and height 50..100 gives 300x50.
 */
fun mergeConstraints(constraints: Constraints, size: IntSize): IntSize {
    return IntSize(
        size.width.coerceIn(constraints.minWidth, constraints.maxWidth),
        size.height.coerceIn(constraints.minHeight, constraints.maxHeight)
    )
}

/**
 * Narrows other into constraints by clamping each of its four bounds into the matching range of
 * constraints. When the ranges do not overlap, the result collapses onto the nearer edge. Example:
 * constraints width 100..200 with other width 250..400 give width 200..200.
 */
fun intersectConstraints(constraints: Constraints, other: Constraints): Constraints {
    return createConstraints(
        other.minWidth.coerceIn(constraints.minWidth, constraints.maxWidth),
        other.maxWidth.coerceIn(constraints.minWidth, constraints.maxWidth),
        other.minHeight.coerceIn(constraints.minHeight, constraints.maxHeight),
        other.maxHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
    )
}

/**
 * Forces height into the min..max range. An infinite max leaves any large height unchanged;
 * clampWidth below does the same for width.
 */
fun clampHeight(constraints: Constraints, height: Int): Int {
    return height.coerceIn(constraints.minHeight, constraints.maxHeight)
}

fun clampWidth(constraints: Constraints, width: Int): Int {
    return width.coerceIn(constraints.minWidth, constraints.maxWidth)
}

/**
 * Returns the largest value the other dimension can use next to a dimension of this size, pairing
 * field sizes so the two add up to 31 bits. A size under 8191 needs 13 bits and leaves 18 bits (up
 * to 262142). Likewise 15 bits leaves 16 (65534), 16 leaves 15 (32766), and 18 leaves 13 (8190).
 */
fun maxConstraintForSize(size: Int): Int {
    return if (size < 8191) 262142
    else if (size < 32767) 65534
    else if (size < 65535) 32766
    else if (size < 262143) 8190
    else throw IllegalArgumentException("Can't represent a size of $size in Constraints")
}

/**
 * A text range travels as one Long, with start in the upper 32 bits and end in the lower 32, the
 * layout that packTextRange builds. Both ends are clamped into 0..max, and the original Long is
 * returned unchanged when nothing moved. Example: start 5, end 20 and max 10 repack as start 5,
 * end 10.
 */
fun coerceTextRangeToMax(range: Long, max: Int): Long {
    val start = (range shr 32).toInt()
    val clampedStart = start.coerceIn(0, max)
    val end = (range and 0xFFFFFFFFL).toInt()
    val clampedEnd = end.coerceIn(0, max)
    return if (clampedStart == start && clampedEnd == end) range else packTextRange(clampedStart, clampedEnd)
}

/**
 * Rejects a negative end before packing. Start may exceed end, so a reversed range packs as it is.
 */
fun packTextRange(start: Int, end: Int): Long {
    if (start < 0) {
        throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]")
    }
    if (end < 0) {
        throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]")
    }
    return (end.toLong() and 0xFFFFFFFFL) or (start.toLong() shl 32)
}

/**
 * Builds the view model through its no-argument constructor by reflection. The three reflection
 * failures caught here are rethrown as RuntimeException naming the class, with the original
 * exception as cause.
 */
fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
    return try {
        modelClass.getDeclaredConstructor().newInstance()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

/**
 * Returns an immutable one-element list; any attempt to modify it throws
 * UnsupportedOperationException.
 */
fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

/**
 * This helper and the next two let a single coroutine context element act as a whole context that
 * holds only itself. Here the element matches only its own key and yields null for any other.
 */
@Suppress("UNCHECKED_CAST")
fun <E : CoroutineContext.Element> getElementForKey(element: CoroutineContext.Element, key: CoroutineContext.Key<E>): E? {
    if (element.key == key) {
        return element as E
    }
    return null
}

/**
 * Removing the element's own key leaves an empty context; removing any other key leaves the
 * element as it is.
 */
fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyCoroutineContext else element
}

/**
 * Folds each element of context onto this element with +, so an element of context with the same
 * key replaces this one. An empty context returns the element itself without folding.
 */
fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    if (context === EmptyCoroutineContext) {
        return element
    }
    return context.fold(element as CoroutineContext) { acc, item -> acc + item }
}

/**
 * These throw helpers are typed Nothing, so callers such as createConstraints can use them as
 * expressions. throwIllegalState and throwStateError throw the same exception type.
 */
fun throwIllegalArgument(s: String): Nothing = throw IllegalArgumentException(s)

fun throwIllegalState(s: String): Nothing = throw IllegalStateException(s)

fun throwStateError(s: String): Nothing = throw IllegalStateException(s)

/**
 * Converts a text size to pixels relative to the surrounding font size contextFontSize, which is
 * given in pixels. An Em size scales the context directly: 1.5em with a 32px context gives 48px.
 * Any other unit type gives NaN.
 */
fun convertToPixels(size: TextUnit, contextFontSize: Float, density: Density): Float {
    val typeOf = size.type
    val factor: Float
    if (typeOf == TextUnitType.Sp) {
        // At a font scale of at most 1.05, an Sp size converts straight through the density. Above
        // that, the factor is the size divided by the context size converted back to sp, and the
        // factor is then multiplied by the context pixels. Example: 24sp against a context that
        // converts to 16sp gives a factor of 1.5.
        if (!(density.fontScale > 1.05)) {
            return with(density) { size.toPx() }
        }
        val contextSp = with(density) { contextFontSize.toSp() }
        factor = size.value / contextSp.value
    } else if (typeOf == TextUnitType.Em) {
        factor = size.value
    } else {
        return Float.NaN
    }
    return factor * contextFontSize
}

/**
 * Reports whether app tracing is on. While no reflective handle is cached, it calls
 * Trace.isEnabled directly, and a successful direct call never reaches the reflective path. If
 * that method or class is missing at runtime, the NoSuchMethodError or NoClassDefFoundError is
 * swallowed and the reflective path runs instead.
 */
fun isTagEnabled(): Boolean {
    try {
        if (isTagEnabledMethod == null) {
            return Trace.isEnabled()
        }
    } catch (unused: NoSuchMethodError) {
        // Fall back to reflection below
    } catch (unused: NoClassDefFoundError) {
        // Fall back to reflection below
    }
    return try {
        // The first reflective use caches the TRACE_TAG_APP value and the isTagEnabled(long)
        // method in the top-level vars. Later calls skip the direct call and reuse the cached
        // values.
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (exc: Exception) {
        // An exception thrown inside isTagEnabled itself is unwrapped: a RuntimeException cause is
        // rethrown as it is, and any other cause is wrapped in a new RuntimeException. Other
        // reflection failures are logged at verbose level and report tracing as off.
        if (exc is InvocationTargetException) {
            val cause = exc.cause
            if (cause is RuntimeException) { throw cause }
            throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call isTagEnabled via reflection", exc)
        false
    }
}

/**
 * A size is packed as two float bit patterns, the first in the upper 32 bits and the second in the
 * lower. Each half is unpacked, halved and repacked with packOffset, so 100f by 40f becomes 50f by
 * 20f. The constant is the packed value that this code rejects as unspecified.
 */
fun halfSize(size: Long): Long {
    if (size == 9205357640488583168L) throw IllegalStateException("Size is unspecified")
    return packOffset(
        Float.fromBits((size shr 32).toInt()) / 2.0f,
        Float.fromBits((size and 0xFFFFFFFFL).toInt()) / 2.0f
    )
}

/**
 * Rounds each coordinate to the nearest Int, then packs x into the upper 32 bits and y into the
 * lower. y is masked so that a negative y does not fill the upper half with sign bits. Example:
 * (10.6, -2.4) packs x as 11 and y as -2.
 */
fun roundToIntSize(offset: Offset): Long {
    val x = Math.round(offset.x)
    return (Math.round(offset.y).toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
}

/**
 * Plain lookup in config.map with no default supplied.
 */
fun lookupEntryValue(config: SemanticsConfiguration, key: SemanticsPropertyKey<*>): Any? {
    return config.map[key]
}

/**
 * Binary search over runs sorted by offset, each covering start inclusive to end exclusive.
 * Returns the index of the run holding offset, or -(insertion point + 1) when none does. An empty list
 * gives -1.
 */
fun findRunIndexForOffset(offset: Int, list: List<ParagraphInfo>): Int {
    var low = 0
    var high = list.size - 1
    while (true) {
        if (low <= high) {
            // ushr keeps the midpoint correct even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val run = list.get(mid)
            // A run that starts after offset sends the search left, and a run that ends at or
            // before offset sends it right. Example: with runs [0,5) and [5,12), offset 5 finds
            // index 1 and offset 12 returns -3.
            val comp = if (run.startIndex > offset) 1 else if (run.endIndex <= offset) -1 else 0
            if (comp < 0) { low = mid + 1 } else if (comp <= 0) { return mid } else { high = mid - 1 }
        } else { return -(low + 1) }
    }
}

/**
 * Same search, keyed on the half-open line range from startLineIndex to endLineIndex.
 */
fun findRunIndexForLine(lineIndex: Int, list: ArrayList<ParagraphInfo>): Int {
    var low = 0
    var high = list.size - 1
    while (true) {
        if (low <= high) {
            val mid = (low + high) ushr 1
            val run = list.get(mid)
            val comp = if (run.startLineIndex > lineIndex) 1 else if (run.endLineIndex <= lineIndex) -1 else 0
            when {
                comp < 0 -> low = mid + 1
                comp <= 0 -> return mid
                else -> high = mid - 1
            }
        } else {
            return -(low + 1)
        }
    }
}

/**
 * Finds the run whose vertical span, top inclusive to bottom exclusive, holds y. A y at or above 0
 * is pinned to the first run, and a y at or below the last bottom is pinned to the last run, so
 * only y values in between are searched. Any y above 0 needs a non-empty list, because last()
 * throws on an empty one. Example: with runs 0..50 and 50..120, y -3 gives 0, y 200 gives 1 and y
 * 60 gives 1.
 */
fun findRunIndexForY(list: ArrayList<ParagraphInfo>, y: Float): Int {
    val first = if (y <= 0.0f) 0
        else if (y >= list.last().bottom) list.lastIndex
        else null

    if (first != null) { return first }

    var low = 0
    var high = list.size - 1
    while (true) {
        if (low <= high) {
            val mid = (low + high) ushr 1
            val run = list.get(mid)
            val comp = if (run.top > y) 1 else if (run.bottom <= y) -1 else 0
            when {
                comp < 0 -> low = mid + 1
                comp <= 0 -> return mid
                else -> high = mid - 1
            }
        } else {
            return -(low + 1)
        }
    }
}

/**
 * Returns the Java class that a class-based declaration container holds.
 */
fun getJavaClass(container: ClassBasedDeclarationContainer): Class<*> {
    return container.jClass
}

/**
 * Maps a Kotlin class to the Java class that boxed values use. Each primitive Java class becomes
 * its wrapper, void becomes Void, and any other class is returned unchanged. Example: Int::class
 * gives java.lang.Integer. The receiver must be a ClassReference, or the cast throws
 * ClassCastException.
 */
fun KClass<*>.toBoxedClass(): Class<*> {
    val jClass = (this as ClassReference).jClass
    if (jClass.isPrimitive) {
        when (jClass.name) {
            "double" -> return Double::class.javaObjectType
            "int" -> return Int::class.javaObjectType
            "byte" -> return Byte::class.javaObjectType
            "char" -> return Char::class.javaObjectType
            "long" -> return Long::class.javaObjectType
            "void" -> return Void::class.java
            "boolean" -> return Boolean::class.javaObjectType
            "float" -> return Float::class.javaObjectType
            "short" -> return Short::class.javaObjectType
        }
    }
    return jClass
}

/**
 * Calls block for each non-empty run that overlaps range, starting from the run that holds
 * range.min.
 */
fun forEachRunInRange(list: ArrayList<ParagraphInfo>, range: TextRange, block: (ParagraphInfo) -> Unit) {
    // A range.min that no run holds starts the walk at its insertion point, so a range at or past
    // the end of the last run visits nothing.
    for (i in findRunIndexForOffset(range.min, list).let { if (it < 0) -(it + 1) else it } until list.size) {
        val run = list.get(i)
        // Runs are sorted by offset, so the first run starting at or past the range end ends the
        // walk.
        if (run.startIndex >= range.max) { return }
        // Runs whose start equals their end are skipped, so block only sees runs that hold text.
        if (run.startIndex != run.endIndex) { block(run) }
    }
}

/**
 * An unspecified colour adds no span and leaves any colour already on the text. The span is
 * exclusive at both ends, so text inserted at either edge does not take it.
 */
fun applyForegroundColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
    if (color != Color.Unspecified) {
        spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * An Sp size becomes an AbsoluteSizeSpan in whole pixels; the false flag marks the value as
 * pixels, not dip. An Em size becomes a RelativeSizeSpan that scales the surrounding size, and any
 * other unit type adds nothing. Example: 14sp at density 2 and font scale 1 gives 28px.
 */
fun applySizeSpan(spannable: Spannable, size: TextUnit, density: Density, start: Int, end: Int) {
    val typeOf = size.type
    if (typeOf == TextUnitType.Sp) {
        spannable.setSpan(AbsoluteSizeSpan(with(density) { size.toPx() }.roundToInt(), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else if (typeOf == TextUnitType.Em) {
        spannable.setSpan(RelativeSizeSpan(size.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Maps single-bit flags 1, 2, 4 and so on up to 256 to their bit positions 0 through 8. Any other
 * value throws, including 0 and combinations such as 3.
 */
fun typeToIndex(type: Int): Int {
    return when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
    }
}

/**
 * Only 1, 2 and Int.MIN_VALUE have names; every other value gives Invalid.
 */
fun hyphensToString(value: Int): String {
    if (value == 1) {
        return "Hyphens.None"
    }
    if (value == 2) {
        return "Hyphens.Auto"
    }
    if (value == Int.MIN_VALUE) {
        return "Hyphens.Unspecified"
    }
    return "Invalid"
}

/** Reads the SNI host name from a TLS ClientHello record, or returns null if none is found. */
fun parseSniHostName(bytes: ByteArray): String? {
    // Checks the TLS record header: at least 9 bytes, content type 22 for a handshake, and major
    // version 3.
    if (bytes.size < 9 || bytes[0].toInt() != 22 || bytes[1].toInt() != 3) return null
    // Byte 5 is the handshake type, which must be 1 for a ClientHello. The session ID length sits
    // at byte 43, after the 5-byte record header, the 4-byte handshake header, the 2-byte client
    // version and the 32-byte random.
    if (5 >= bytes.size || bytes[5].toInt() != 1 || 43 >= bytes.size) return null
    val sessionIdLength = bytes[43].toInt() and 0xff
    // Each variable-length block is skipped by reading its length prefix: 1 byte for the session
    // ID, 2 bytes for the cipher suites and 1 byte for the compression methods. Example: a 32-byte
    // session ID puts the cipher suite length at byte 76.
    val cipherLengthPos = sessionIdLength + 44
    // Both bytes of a 2-byte length must lie inside the buffer. Any read that would run past the
    // end returns null instead of throwing.
    if (cipherLengthPos >= bytes.size || cipherLengthPos + 1 >= bytes.size) return null
    val cipherSuitesLength = ((bytes[cipherLengthPos].toInt() and 0xff) shl 8) or (bytes[cipherLengthPos + 1].toInt() and 0xff)
    val compressionPos = cipherSuitesLength + 2 + cipherLengthPos
    if (compressionPos >= bytes.size) return null
    // Skips the compression methods list, which is its length value plus the length byte itself.
    var pos = (bytes[compressionPos].toInt() and 0xff) + 1 + compressionPos
    if (pos >= bytes.size || pos + 1 >= bytes.size) return null
    val extensionsLength = ((bytes[pos].toInt() and 0xff) shl 8) or (bytes[pos + 1].toInt() and 0xff)
    pos += 2
    val extensionsEnd = extensionsLength + pos
    // An extension block that claims more bytes than are present returns null.
    if (extensionsEnd > bytes.size) return null
    while (true) {
        // Each extension has a 2-byte type and a 2-byte length before its body. The loop returns
        // null once no full header fits before extensionsEnd, which means no server_name extension
        // was found.
        val bodyPos = pos + 4
        if (bodyPos > extensionsEnd) return null
        val extensionType = ((bytes[pos].toInt() and 0xff) shl 8) or (bytes[pos + 1].toInt() and 0xff)
        val extensionLength = ((bytes[pos + 2].toInt() and 0xff) shl 8) or (bytes[pos + 3].toInt() and 0xff)
        // Once a server_name extension is found, the result comes from its entries alone and the
        // outer loop never resumes.
        if (extensionType == 0) {
            // server_name extension: a list of (type, length, name) entries
            var entry = pos + 6
            if (entry > extensionsEnd) return null
            // The 2-byte list length at bodyPos and pos + 5 bounds the entries, which start right
            // after it at pos + 6.
            val listEnd = (((bytes[bodyPos].toInt() and 0xff) shl 8) or (bytes[pos + 5].toInt() and 0xff)) + entry
            while (true) {
                val nameStart = entry + 3
                if (nameStart > listEnd || nameStart > bytes.size) return null
                // Each entry is a 1-byte name type followed by a 2-byte length, and type 0 is a
                // host name. Entries of any other type are stepped over by their length. A host
                // name that runs past the list or the buffer is also stepped over, which then ends
                // the loop with null.
                val nameType = bytes[entry].toInt()
                val nameLength = ((bytes[entry + 1].toInt() and 0xff) shl 8) or (bytes[entry + 2].toInt() and 0xff)
                if (nameType == 0) {
                    val nameEnd = nameStart + nameLength
                    if (nameEnd <= listEnd && nameEnd <= bytes.size) {
                        // Decoded as UTF-8. The first host name entry that fits is returned.
                        return String(bytes, nameStart, nameLength, Charsets.UTF_8)
                    }
                }
                entry = nameStart + nameLength
            }
        }
        // Any extension other than server_name is skipped by its length.
        pos = bodyPos + extensionLength
    }
}

/**
 * Tests both 32-bit halves at once. After the AND and XOR, a half is zero exactly when all of its
 * mask bits were set. Subtracting one from each half borrows into that half's top bit only when
 * the half is zero, and the invert-and-top-bit test catches that borrow. The result is therefore
 * true only when neither half has every mask bit set.
 */
fun isFinitePair(packed: Long): Boolean {
    val masked = (packed and 0x7f8000007f800000L) xor 0x7f8000007f800000L
    return (masked.inv() and (masked - 4294967297L) and 0x8000000080000000UL.toLong()) == 0L
}

/**
 * The AND clears the top bit of each half before the compare, so the sign of either half is
 * ignored. isSpecifiedPair and isUnspecifiedPair always return opposite results.
 */
fun isSpecifiedPair(packed: Long): Boolean {
    return (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
}

fun isUnspecifiedPair(packed: Long): Boolean {
    return (packed and 0x7fffffff7fffffffL) == 9205357640488583168L
}

/**
 * Maps the whole file behind uri into memory, read-only. The descriptor and stream are closed on
 * return, but a buffer made by FileChannel.map stays valid after its channel closes. A null
 * descriptor or any IOException gives null, and other exceptions propagate.
 */
fun mapFileReadOnly(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    try {
        contentResolver.openFileDescriptor(uri, "r", null).use { descriptor ->
            if (descriptor == null) {
                return null
            }
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        return null
    }
}

/**
 * Runs a suspending block as a plain function, with receiver as its receiver and scope as its
 * continuation. If the block suspends, COROUTINE_SUSPENDED is returned. Otherwise the block's
 * result, or a thrown exception wrapped in CompletedWithError, goes once to
 * scope.makeCompletingOnce.
 */
@Suppress("UNCHECKED_CAST")
fun <T> awaitAndResume(scope: ScopeJob<T>, receiver: ScopeJob<T>, block: suspend ScopeJob<T>.() -> T): Any? {
    val result: Any? = try {
        (block as (ScopeJob<T>, Continuation<T>) -> Any?).invoke(receiver, scope)
    } catch (e: Throwable) {
        CompletedWithError(e, false)
    }
    var outcome: Any? = COROUTINE_SUSPENDED
    if (result !== outcome) {
        val state = scope.makeCompletingOnce(result)
        // WAITING_CHILDREN leaves COROUTINE_SUSPENDED as the outcome. A CompletedWithError state
        // rethrows its cause, and any other state is unboxed into the return value.
        if (state !== JobStates.WAITING_CHILDREN) {
            if (state is CompletedWithError) {
                throw state.cause
            }
            outcome = JobStates.unbox(state)
        }
    }
    return outcome
}

/**
 * Packs two [Int] values into one [Long]: the first in the upper 32 bits, the second in the lower 32 bits.
 */
fun packIntPair(first: Int, second: Int): Long {
    // second is masked so its sign bits do not spread into the upper half: (1, -1) packs as
    // 0x00000001FFFFFFFF.
    val high = first.toLong() shl 32
    return high or (second.toLong() and 0xFFFFFFFFL)
}

/**
 * Stores the raw bits of x in the upper half and of y in the lower half. y is masked so its sign
 * bit does not spread into the upper half. halfSize unpacks this same layout.
 */
fun packOffset(x: Float, y: Float): Long {
    val xBits = x.toRawBits().toLong()
    return (y.toRawBits().toLong() and 0xFFFFFFFFL) or (xBits shl 32)
}

/**
 * Same layout as packOffset, with first in the upper half and second in the lower.
 */
fun packFloats(first: Float, second: Float): Long {
    val firstBits = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xFFFFFFFFL) or (firstBits shl 32)
}

/**
 * Same layout again: the raw bits of first go in the upper 32 bits and the raw bits of second in
 * the lower 32.
 */
fun packFloatBits(first: Float, second: Float): Long {
    val firstBits = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xFFFFFFFFL) or (firstBits shl 32)
}

/**
 * Valid indexes run from 0 to size - 1, so an empty list rejects every index.
 */
fun checkListIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Checks a half-open sublist range, so toIndex may equal size. Order is checked first, so (-1, -2)
 * reports out-of-order indices rather than a negative index. Example: a list of size 5 accepts (0,
 * 5) and (3, 3) and rejects (0, 6).
 */
fun checkSubListRange(list: List<*>, fromIndex: Int, toIndex: Int) {
    val size = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    } else if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    } else if (toIndex <= size) {
        return
    } else {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * Returns a state that starts false and is kept across recompositions. The LaunchedEffect keyed on
 * interactionSource cancels the old collection and restarts collectActiveInteractions when a
 * different source is passed. Each run gets the same state object, so callers keep reading one
 * State.
 */
@Composable
fun collectIsActiveAsState(interactionSource: MutableInteractionSource): State<Boolean> {
    val isActive = remember { mutableStateOf(false) }
    LaunchedEffect(interactionSource) {
        collectActiveInteractions(interactionSource, isActive)
    }
    return isActive
}

/**
 * Centred rounded surface tinted with ConnectedColor at 15% alpha, whose body comes from
 * VpnComposables.hintContent.
 */
@Composable
fun DisconnectedHint(modifier: Modifier = Modifier) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = ConnectedColor.copy(alpha = 0.15f),
            content = VpnComposables.hintContent,
        )
    }
}

/**
 * Draws onDraw behind an otherwise empty Spacer, so its size comes only from modifier.
 */
@Composable
fun CanvasSpacer(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    Spacer(modifier.drawBehind(onDraw))
}

/**
 * Draws nothing unless the menu status is Open. The position provider is remembered per status, so
 * a changed status builds a new provider. The open offset is rounded to whole pixels through
 * roundToIntSize.
 */
@Composable
fun MenuPopupHost(state: MenuState, onDismiss: () -> Unit, modifier: Modifier = Modifier, items: MenuItems) {
    val status = state.status
    if (status !is MenuStatus.Open) {
        return
    }
    val positionProvider = remember(status) { MenuPositionProvider(roundToIntSize(status.offset)) }
    MenuPopup(positionProvider, onDismiss, items)
}

/**
 * Wraps content so that menu gestures on it update state; when enabled is false, no pointer input
 * is installed. propagateMinConstraints passes the Box's minimum size on to content. The popup
 * host comes after content in the same Box and shows only while state is Open.
 */
@Composable
fun MenuArea(
    state: MenuState,
    onDismiss: () -> Unit,
    items: MenuItems,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    val areaModifier = if (enabled) {
        modifier.pointerInput(MenuGestureKey) { detectMenuGestures(state) }
    } else {
        modifier
    }
    Box(areaModifier, propagateMinConstraints = true) {
        content()
        MenuPopupHost(state, onDismiss, items = items)
    }
}

/**
 * Large value above a small label in the secondary text colour, both centred.
 */
@Composable
fun StatItem(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, fontSize = 24.sp)
        Spacer(Modifier.height(4.dp))
        Text(label, style = MaterialTheme.typography.labelSmall.copy(color = TextSecondary))
    }
}

/**
 * Full-width bordered card whose body comes from VpnComposables.infoCardContent.
 */
@Composable
fun InfoCard(modifier: Modifier = Modifier) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = CardBackground),
        border = BorderStroke(1.dp, CardBorder),
        content = VpnComposables.infoCardContent,
    )
}

/**
 * While the proxy is in use, the border turns to the accent colour at half alpha. The body is
 * ProxyModeCardContent, which receives the toggle callback and the connection flag.
 */
@Composable
fun ProxyModeCard(useProxy: Boolean, onToggle: () -> Unit, isConnected: Boolean, modifier: Modifier = Modifier) {
    animateColorAsState(if (useProxy) AccentColor else TextSecondary, label = "toggleColor")
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = CardBackground),
        border = BorderStroke(1.dp, if (useProxy) AccentColor.copy(alpha = 0.5f) else CardBorder),
    ) {
        ProxyModeCardContent(isConnected, useProxy, onToggle)
    }
}

/**
 * Card around ProxySettingsContent. expanded, uiState and every change callback are passed through
 * unchanged, so the panel keeps no state of its own.
 */
@Composable
fun ProxySettingsPanel(
    uiState: VpnUiState,
    expanded: Boolean,
    onToggle: () -> Unit,
    onProxyHostChange: (String) -> Unit,
    onSocksPortChange: (String) -> Unit,
    onHttpPortChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = CardBackground),
        border = BorderStroke(1.dp, CardBorder),
    ) {
        ProxySettingsContent(onToggle, expanded, uiState, onProxyHostChange, onSocksPortChange, onHttpPortChange)
    }
}

/**
 * Caption above a single-line outlined field. keyboardType picks the on-screen keyboard, and both
 * containers stay transparent so the card behind shows through.
 */
@Composable
fun LabeledTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        Text(label, style = MaterialTheme.typography.labelMedium.copy(color = TextSecondary))
        Spacer(Modifier.height(6.dp))
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(placeholder) },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = TextPrimary,
                unfocusedTextColor = TextPrimary,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = AccentColor,
                focusedBorderColor = AccentColor,
                unfocusedBorderColor = CardBorder,
            ),
        )
    }
}

/**
 * Connecting takes precedence over connected for both colour and text, so a state with both flags
 * set shows Connecting.... The dot and the label share one animated colour and fade together. The
 * route line appears only when connected and shows the proxy route when useProxy is on, the direct
 * route otherwise.
 */
@Composable
fun StatusIndicator(isConnected: Boolean, isConnecting: Boolean, useProxy: Boolean, modifier: Modifier = Modifier) {
    val statusColor by animateColorAsState(
        if (isConnecting) ConnectingColor else if (isConnected) ConnectedColor else TextSecondary,
        label = "statusColor",
    )
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(10.dp).clip(CircleShape).background(statusColor))
            Spacer(Modifier.width(8.dp))
            Text(
                text = if (isConnecting) "Connecting..." else if (isConnected) "Connected" else "Disconnected",
                style = MaterialTheme.typography.bodyLarge.copy(color = statusColor, fontWeight = FontWeight.Bold),
            )
        }
        if (isConnected) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = if (useProxy) "\u2192 Relaybox" else "\u2192 Direct Internet",
                style = MaterialTheme.typography.bodySmall.copy(color = if (useProxy) AccentColor else TextSecondary),
            )
        }
    }
}

/**
 * Collects uiState so each new state recomposes the screen, and wraps the view model's methods as
 * plain callbacks. This keeps VpnScreenContent free of the view model.
 */
@Composable
fun VpnScreen(viewModel: VpnViewModel, onToggleVpn: () -> Unit, modifier: Modifier) {
    val uiState by viewModel.uiState.collectAsState()
    VpnScreenContent(
        uiState = uiState,
        onToggleVpn = onToggleVpn,
        onToggleSettings = { viewModel.toggleSettings() },
        onToggleProxyMode = { viewModel.toggleProxyMode() },
        onProxyHostChange = { viewModel.updateProxyHost(it) },
        onSocksPortChange = { viewModel.updateSocksPort(it) },
        onHttpPortChange = { viewModel.updateHttpPort(it) },
        modifier = modifier,
    )
}

/**
 * Stateless layout: a gradient background under a scrolling, padded column. From the top it shows
 * the title, subtitle, optional hint, connect button, status, info card, proxy mode card and
 * settings panel.
 */
@Composable
fun VpnScreenContent(
    uiState: VpnUiState,
    onToggleVpn: () -> Unit,
    onToggleSettings: () -> Unit,
    onToggleProxyMode: () -> Unit,
    onProxyHostChange: (String) -> Unit,
    onSocksPortChange: (String) -> Unit,
    onHttpPortChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(VpnBackground, Color(0xFF0A0E14))))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "Relaybox VPN",
                style = MaterialTheme.typography.headlineMedium.copy(color = TextPrimary, fontWeight = FontWeight.Black),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                "Traffic Capture for Android Emulator",
                style = MaterialTheme.typography.bodyMedium.copy(color = TextSecondary),
            )
            Spacer(Modifier.height(24.dp))
            // The hint shows only when the app is neither connected nor connecting. Otherwise a
            // 12dp gap takes the place of the hint and its 16dp gap.
            if (!uiState.isConnected && !uiState.isConnecting) {
                DisconnectedHint()
                Spacer(Modifier.height(16.dp))
            } else {
                Spacer(Modifier.height(12.dp))
            }
            ConnectButton(uiState.isConnected, uiState.isConnecting, onToggleVpn)
            Spacer(Modifier.height(20.dp))
            StatusIndicator(uiState.isConnected, uiState.isConnecting, uiState.useProxy)
            Spacer(Modifier.height(48.dp))
            InfoCard()
            Spacer(Modifier.height(24.dp))
            ProxyModeCard(uiState.useProxy, onToggleProxyMode, uiState.isConnected)
            Spacer(Modifier.height(24.dp))
            ProxySettingsPanel(
                uiState,
                uiState.showSettings,
                onToggleSettings,
                onProxyHostChange,
                onSocksPortChange,
                onHttpPortChange,
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Has three visual states, tested with isConnecting first. Connecting shows a spinner at normal
 * scale with clicks disabled. Connected grows to 1.05 over 300ms and keeps a fixed glow. Idle
 * pulses.
 */
@Composable
fun ConnectButton(isConnected: Boolean, isConnecting: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val scale by animateFloatAsState(
        targetValue = if (isConnected) 1.05f else 1.0f,
        animationSpec = tween(300),
        label = "scale",
    )
    val buttonColor by animateColorAsState(
        targetValue = if (isConnecting) ConnectingColor else if (isConnected) ConnectedColor else TextSecondary,
        animationSpec = tween(300),
        label = "buttonColor",
    )
    // The infinite transition runs in every state, but its values are used only when idle. Scale
    // swings from 1.0 to 1.08 and glow alpha from 0.4 to 0.8, each leg taking 1000ms and then
    // reversing.
    val pulseTransition = rememberInfiniteTransition()
    val pulseScale by pulseTransition.animateFloat(
        initialValue = 1.0f,
        targetValue = 1.08f,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse),
        label = "pulseScale",
    )
    val pulseAlpha by pulseTransition.animateFloat(
        initialValue = 0.4f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse),
        label = "pulseAlpha",
    )
    // Example: idle uses pulseScale, connecting pins the scale at 1.0, and connected uses the
    // animated 1.05.
    val currentScale = if (isConnected) scale else if (isConnecting) 1.0f else pulseScale
    // Glow alpha pulses only when idle and is fixed at 0.3 otherwise.
    val glowColor = buttonColor.copy(alpha = if (!isConnected && !isConnecting) pulseAlpha else 0.3f)
    // Modifier order matters here. scale comes first, so it scales the size, shadow, clip,
    // background and border that follow. The shadow comes before the clip, and the clip comes
    // before the background and border so both stay round. Elevation is 24dp when connected, 8dp
    // when connecting and 32dp when idle. A null indication turns off the ripple, and clicks are
    // disabled while connecting, so the toggle cannot fire again until connecting ends.
    Box(
        modifier = Modifier
            .scale(currentScale)
            .size(180.dp)
            .shadow(
                elevation = if (isConnected) 24.dp else if (isConnecting) 8.dp else 32.dp,
                shape = CircleShape,
                ambientColor = glowColor,
                spotColor = glowColor,
            )
            .clip(CircleShape)
            .background(Brush.radialGradient(listOf(buttonColor, buttonColor.copy(alpha = 0.85f))))
            .border(
                3.dp,
                Brush.linearGradient(listOf(Color.White.copy(alpha = 0.4f), Color.White.copy(alpha = 0.15f))),
                CircleShape,
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !isConnecting,
                onClick = { onClick() },
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (isConnecting) {
            CircularProgressIndicator(modifier = Modifier.size(56.dp), color = Color.White, strokeWidth = 4.dp)
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = if (isConnected) "\u2713" else "\u25b6",
                    color = Color.White,
                    fontSize = 52.sp,
                    fontWeight = FontWeight.Black,
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    text = if (isConnected) "CONNECTED" else "START",
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = Color.White,
                        fontWeight = FontWeight.Black,
                        letterSpacing = 1.sp,
                    ),
                )
                // The tap prompt appears only when not connected.
                if (!isConnected) {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        "Tap to connect",
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = Color.White.copy(alpha = 0.8f),
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
            }
        }
    }
}
