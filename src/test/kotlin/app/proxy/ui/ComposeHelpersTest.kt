/*
 * Checks each packing, clamping and lookup helper against the Compose type it mirrors, comparing
 * results and exact error messages. Packed Longs are split back into halves by local helpers, and
 * the SNI parser is fed a ClientHello produced by a JDK SSLEngine.
 */
package app.proxy.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.geometry.isFinite
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.coerceIn
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.offset
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import text.ParagraphInfo
import java.nio.ByteBuffer

/** The top-level helpers of ComposeHelpers.kt against the real Compose types and their documented results. */
class ComposeHelpersTest {

    /**
     * Returns the thrown message. assertThrows fails the test if nothing is thrown or the
     * exception is not a RuntimeException.
     */
    private fun message(block: () -> Unit) = assertThrows(RuntimeException::class.java, block).message
    /**
     * The first value of a packed pair sits in the upper 32 bits as raw float bits and the second
     * in the lower 32; high and low undo that.
     */
    private fun high(packed: Long) = Float.fromBits((packed shr 32).toInt())
    private fun low(packed: Long) = Float.fromBits(packed.toInt())

    @Test
    fun constraintsPackLikeComposeAndRejectWhatItCannotHold() {
        assertEquals(Constraints(10, 100, 20, 200), createConstraints(10, 100, 20, 200))
        assertEquals(Constraints(0, 20000, 0, 100), packConstraints(0, 20000, 0, 100)) // 15 width bits: focus 1
        assertEquals(Constraints(0, 100, 0, 100000), packConstraints(0, 100, 0, 100000)) // 13 + 18 bits
        // Each size fits on its own, but not both together, so packing throws and names both
        // values.
        assertEquals("Can't represent a width of 20000 and height of 100000 in Constraints",
            message { packConstraints(0, 20000, 0, 100000) })
        // A max below its min is rejected before anything is packed.
        assertEquals("maxWidth(5) must be >= than minWidth(10)", message { createConstraints(10, 5, 0, 0) })
        assertEquals(255, bitsForSize(262143))
        assertEquals(262142, maxConstraintForSize(100))

        // maxHeight is infinite, so only the width offset can change a bound.
        val c = Constraints(10, 40, 0, Constraints.Infinity)
        assertEquals(c.offset(-16, 5), offsetConstraints(c, -16, 5))
        assertEquals(0, offsetConstraints(c, -16, 5).minWidth)
        // 40 - 16 = 24, while minWidth 10 - 16 is clamped to 0 by the line above.
        assertEquals(24, offsetConstraints(c, -16, 5).maxWidth)
        // With mask 3, the -16 and 5 are ignored and c comes back unchanged.
        assertEquals(c, offsetConstraintsDefault(c, -16, 5, 3))
        // Mask 2 drops the given maxWidth for Infinity; mask 8 does the same for maxHeight.
        assertEquals(Constraints(maxWidth = Constraints.Infinity, maxHeight = 6), constraintsWithMaxes(5, 6, 2))
        assertEquals(Constraints(maxWidth = 5, maxHeight = Constraints.Infinity), constraintsWithMaxes(5, 6, 8))

        val outer = Constraints(10, 50, 10, 50)
        // Width 5 is raised to 10 and height 80 is cut to 50.
        assertEquals(outer.constrain(IntSize(5, 80)), mergeConstraints(outer, IntSize(5, 80)))
        assertEquals(outer.constrain(Constraints(0, 30, 40, 90)), intersectConstraints(outer, Constraints(0, 30, 40, 90)))
        assertEquals(outer.constrainWidth(99), clampWidth(outer, 99))
        assertEquals(outer.constrainHeight(1), clampHeight(outer, 1))
    }

    @Test
    fun textRangesPackAndClampLikeTextRange() {
        val range = packTextRange(2, 50)
        val real = TextRange(2, 50)
        // Start goes in the upper 32 bits and end in the lower.
        assertEquals(real.start.toLong() shl 32 or real.end.toLong(), range)
        val clamped = real.coerceIn(0, 10)
        // (2, 50) clamped to 10 becomes (2, 10).
        assertEquals(packTextRange(clamped.start, clamped.end), coerceTextRangeToMax(range, 10))
        // A range already under the max is returned as the same Long.
        assertEquals(range, coerceTextRangeToMax(range, 60))
        assertEquals("start cannot be negative. [start: -1, end: 2]", message { packTextRange(-1, 2) })
        assertEquals("end cannot be negative. [start: 1, end: -2]", message { packTextRange(1, -2) })
    }

    @Test
    fun geometryPacksLikeOffsetAndSize() {
        // Half of 100×40 is (50, 20), the same as Size.center.
        val half = halfSize(packFloats(100f, 40f))
        val center = Size(100f, 40f).center
        assertEquals(center.x, high(half))
        assertEquals(center.y, low(half))
        assertEquals("Size is unspecified", message { halfSize(9205357640488583168L) })
        assertTrue(isUnspecifiedPair(9205357640488583168L) && !isSpecifiedPair(9205357640488583168L))

        val rounded = roundToIntSize(Offset(10.6f, -2.4f))
        // 10.6 rounds to 11 and -2.4 rounds to -2.
        val real = Offset(10.6f, -2.4f).round()
        assertEquals(real.x, (rounded shr 32).toInt())
        assertEquals(real.y, rounded.toInt())
        // -1 is masked to 32 bits, so its sign does not spill into the upper half holding 1.
        assertEquals(0x00000001FFFFFFFFL, packIntPair(1, -1))
        assertEquals(packFloats(1.5f, -2f), packOffset(1.5f, -2f))
        assertEquals(Offset(1f, 2f).isFinite, isFinitePair(packFloats(1f, 2f)))
        assertEquals(Offset(1f, Float.POSITIVE_INFINITY).isFinite, isFinitePair(packFloats(1f, Float.POSITIVE_INFINITY)))
        // NaN counts as not finite, just as infinity does.
        assertFalse(isFinitePair(packFloats(Float.NaN, 0f)))
    }

    @Test
    fun runSearchesFindTheRunOrItsInsertionPoint() {
        // The second run is empty (5 to 5 in characters and lines, zero height), so searches must
        // step past it.
        val runs = arrayListOf(
            ParagraphInfo(0, 5, 0, 5, 0f, 10f),
            ParagraphInfo(5, 5, 5, 5, 10f, 10f),
            ParagraphInfo(5, 12, 5, 12, 10f, 20f),
            ParagraphInfo(12, 20, 12, 20, 20f, 30f),
        )
        // Offset 7 lies in [5, 12), run 2.
        assertEquals(2, findRunIndexForOffset(7, runs))
        // Past the last of four runs, the result is -(insertion point 4) - 1 = -5, as in
        // binarySearch.
        assertEquals(-5, findRunIndexForOffset(25, runs))
        // An empty list gives insertion point 0, encoded as -1.
        assertEquals(-1, findRunIndexForOffset(3, emptyList()))
        assertEquals(3, findRunIndexForLine(15, runs))
        // A y above the first top clamps to run 0, and y = 30 at the last bottom gives the last
        // run.
        assertEquals(0, findRunIndexForY(runs, -1f))
        assertEquals(3, findRunIndexForY(runs, 30f))
        // y = 15 falls in 10 to 20, skipping the zero-height run.
        assertEquals(2, findRunIndexForY(runs, 15f))
        val seen = mutableListOf<Int>()
        forEachRunInRange(runs, TextRange(3, 12)) { seen += it.startIndex }
        assertEquals(listOf(0, 5), seen) // the empty run is skipped, the run starting at 12 ends the walk
        forEachRunInRange(runs, TextRange(20, 20)) { seen += it.startIndex } // a cursor at the end of the text
        // A collapsed range at the text's end visits no run.
        assertEquals(listOf(0, 5), seen)
    }

    @Test
    fun smallRulesAndTheirErrors() {
        assertEquals(4, typeToIndex(16))
        // Each out-of-range type throws, with the value in the message.
        for (bad in intArrayOf(0, 3, 512)) assertEquals("type needs to be >= FIRST and <= LAST, type=$bad", message { typeToIndex(bad) })
        assertEquals(Hyphens.None.toString(), hyphensToString(1))
        assertEquals(Hyphens.Auto.toString(), hyphensToString(2))
        assertEquals(Hyphens.Unspecified.toString(), hyphensToString(Int.MIN_VALUE))
        // Any code other than the three known values prints "Invalid".
        assertEquals("Invalid", hyphensToString(3))

        val plain = Density(2f, 1f)
        // At font scale 1, sp converts exactly as Density.toPx does.
        assertEquals(with(plain) { 24.sp.toPx() }, convertToPixels(24.sp, 24f, plain))
        val scaled = Density(1f, 2f) // 24 px context = 12 sp at font scale 2
        // 24 sp × font scale 2 × density 1 = 48 px.
        assertEquals(48f, convertToPixels(24.sp, 24f, scaled))
        // em scales the context size: 1.5 × 20 = 30.
        assertEquals(30f, convertToPixels(1.5.em, 20f, plain))
        // An unspecified unit yields NaN, not 0.
        assertTrue(convertToPixels(TextUnit.Unspecified, 20f, plain).isNaN())

        val merged = plusContext(CoroutineName("element"), CoroutineName("context"))
        // The second argument's element replaces the first where the key is the same.
        assertEquals("context", merged[CoroutineName]!!.name)
        // A primitive Kotlin class maps to its boxed Java class; String is returned unchanged.
        assertEquals(Int::class.javaObjectType, Int::class.toBoxedClass())
        assertEquals(String::class.java, String::class.toBoxedClass())

        assertEquals("Index 3 is out of bounds. The list has 3 elements.", message { checkListIndex(3, listOf(1, 2, 3)) })
        assertEquals("Indices are out of order. fromIndex (2) is greater than toIndex (1).",
            message { checkSubListRange(listOf(1, 2, 3), 2, 1) })
        assertEquals("fromIndex (-1) is less than 0.", message { checkSubListRange(listOf(1, 2, 3), -1, 1) })
        assertEquals("toIndex (4) is more than than the list size (3)", message { checkSubListRange(listOf(1, 2, 3), 0, 4) })
        // A range covering the whole list passes without throwing.
        checkSubListRange(listOf(1, 2, 3), 0, 3)
    }

    @Test
    fun sniHostNameIsReadFromARealClientHello() {
        // The engine comes from the default TLS context, with example.com:443 as its peer.
        val engine = SSLContext.getInstance("TLS").apply { init(null, null, null) }.createSSLEngine("example.com", 443)
        engine.useClientMode = true
        // SNI is set explicitly, so the hello carries example.com.
        engine.sslParameters = engine.sslParameters.apply { serverNames = listOf(SNIHostName("example.com")) }
        val out = ByteBuffer.allocate(engine.session.packetBufferSize)
        // In client mode, the first wrap of empty data writes the opening handshake record, the
        // ClientHello.
        engine.wrap(ByteBuffer.allocate(0), out)
        // Only the bytes written are kept, so the parser sees one full record.
        val hello = out.array().copyOf(out.position())
        assertEquals("example.com", parseSniHostName(hello))
        // A hello cut short by 10 bytes gives null rather than throwing.
        assertNull(parseSniHostName(hello.copyOf(hello.size - 10)))
        // A plaintext HTTP request is not a ClientHello, so the result is null.
        assertNull(parseSniHostName("GET / HTTP/1.1\r\nHost: example.com\r\n\r\n".toByteArray()))
    }
}
