package vpn

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.vpn.ui.VpnRequiredCardContent
import app.vpn.ui.VpnStartHintContent

/** Content lambdas for the start hint's Surface and the info Card, drawing the Java bodies. */
object VpnComposables {
    @JvmField
    val hintContent: @Composable () -> Unit = {
        VpnStartHintContent.INSTANCE.invoke(d0.p_2(currentComposer), 0)
    }

    @JvmField
    val infoCardContent: @Composable ColumnScope.() -> Unit = {
        VpnRequiredCardContent.INSTANCE.invoke(r.r_2.a, d0.p_2(currentComposer), 0)
    }
}
