// Stand-in for foundation's BackgroundKt / ClickableKt (R8 name androidx.compose.foundation.a_2):
// b = the real background, d = the real clickable (mask bits 1 enabled, 2 onClickLabel, 4 role defaulted).
package androidx.compose.foundation

object a_2 {
    @JvmStatic
    fun b(modifier: p0.o_2, color: Long, shape: w0.j0_2) =
        p0.o_2(modifier.real.background(androidx.compose.ui.graphics.Color(color.toULong()), shape.real))

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(modifier: p0.o_2, enabled: Boolean, onClickLabel: String?, onClick: v3.a_2, mask: Int) =
        p0.o_2(modifier.real.clickable(enabled = mask and 1 != 0 || enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel, onClick = onClick as () -> Unit))
}
