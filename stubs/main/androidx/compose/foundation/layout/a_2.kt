// Stand-in for foundation-layout PaddingKt (R8 name androidx.compose.foundation.layout.a_2):
// b = the real padding(all), c = the real padding(horizontal, vertical).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic
    fun b(modifier: p0.o_2, all: Float) = p0.o_2(modifier.real.padding(all.dp))

    @JvmStatic
    fun c(modifier: p0.o_2, horizontal: Float, vertical: Float) =
        p0.o_2(modifier.real.padding(horizontal.dp, vertical.dp))
}
