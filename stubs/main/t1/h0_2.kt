// Stand-in for Compose's TextStyle (R8 name t1.h0_2): wraps the real TextStyle; a = the real copy,
// taking from the arguments only what the default mask leaves clear.
package t1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

class h0_2(@JvmField val real: TextStyle) {
    companion object {
        @JvmStatic
        fun a(style: h0_2, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
              lineHeight: Long, fontFamily: Any?, mask: Int): h0_2 {
            val s = style.real
            return h0_2(s.copy(
                color = if (mask and 1 == 0) Color(color.toULong()) else s.color,
                fontSize = if (mask and 2 == 0) sp(fontSize) else s.fontSize,
                fontWeight = if (mask and 4 == 0) fontWeight else s.fontWeight,
                lineHeight = if (mask and (1 shl 17) == 0) sp(lineHeight) else s.lineHeight,
            ))
        }

        /** A packed sp TextUnit (y3.a_2.q) back as a TextUnit. */
        @JvmStatic
        fun sp(packed: Long) = TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
    }
}
