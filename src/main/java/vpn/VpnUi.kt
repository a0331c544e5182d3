package vpn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.vpn.ui.ProxySettingsCard
import app.vpn.ui.VpnColors
import app.vpn.ui.VpnStatusCard
import app.vpn.ui.VpnUiState

// The screen's colours, one source of truth: the packed values of VpnColors.
val VpnBackground = Color(VpnColors.BACKGROUND.toULong())
val CardBackground = Color(VpnColors.SURFACE.toULong())
val AccentColor = Color(VpnColors.ACCENT_BLUE.toULong())
val ConnectedColor = Color(VpnColors.GREEN.toULong())
val ConnectingColor = Color(VpnColors.ORANGE.toULong())
val TextPrimary = Color(VpnColors.TEXT_PRIMARY.toULong())
val TextSecondary = Color(VpnColors.TEXT_SECONDARY.toULong())
val CardBorder = Color(VpnColors.BORDER.toULong())

/** The proxy-mode card body. VpnStatusCard takes its flags by position: the lock (VPN connected) first, then proxy mode. */
@Composable
fun ProxyModeCardContent(isConnected: Boolean, useProxy: Boolean, onToggle: () -> Unit) {
    val onClick = remember(onToggle) { action(onToggle) }
    VpnStatusCard(isConnected, useProxy, onClick).d(r.r_2.a, d0.p_2(currentComposer), 0)
}

/** The settings card body; arguments in ProxySettingsCard's order. */
@Composable
fun ProxySettingsContent(
    onToggle: () -> Unit,
    expanded: Boolean,
    uiState: VpnUiState,
    onProxyHostChange: (String) -> Unit,
    onSocksPortChange: (String) -> Unit,
    onHttpPortChange: (String) -> Unit,
) {
    val onClick = remember(onToggle) { action(onToggle) }
    ProxySettingsCard(onClick, expanded, uiState, textChange(onProxyHostChange), textChange(onSocksPortChange),
        textChange(onHttpPortChange)).d(r.r_2.a, d0.p_2(currentComposer), 0)
}

private fun action(block: () -> Unit) = object : v3.a_2 {
    override fun invoke(): Any? = block()
}

private fun textChange(block: (String) -> Unit) = object : v3.c_2 {
    override fun g(a: Any?): Any? = block(a as String)
}
