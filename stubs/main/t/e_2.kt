// Stand-in for RoundedCornerShapeKt (R8 name t.e_2): a = the real CircleShape, a(r) = the real
// RoundedCornerShape(r.dp), both wrapped.
package t

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmField
    val a = w0.j0_2(CircleShape)

    @JvmStatic
    fun a(radius: Int) = w0.j0_2(RoundedCornerShape(radius.dp))
}
