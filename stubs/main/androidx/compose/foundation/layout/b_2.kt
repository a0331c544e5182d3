// Stand-in for foundation-layout SizeKt (R8 name androidx.compose.foundation.layout.b_2):
// a = the real fillMaxWidth(), b = height, h = width (on Modifier), e = size.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmField
    val a = p0.o_2(Modifier.fillMaxWidth())

    @JvmStatic
    fun b(modifier: p0.o_2, height: Float) = p0.o_2(modifier.real.height(height.dp))

    @JvmStatic
    fun h(width: Float) = p0.o_2(Modifier.width(width.dp))

    @JvmStatic
    fun e(modifier: p0.o_2, size: Float) = p0.o_2(modifier.real.size(size.dp))
}
