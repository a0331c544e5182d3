package com.zaldario.proxymanvpn

import android.provider.Settings
import com.zaldario.proxymanvpn.vpn.ZaldarioVpnService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screen's cards, drawn by their Java bodies in the real Compose runtime: launch, settings card, proxy-mode switch. */
@RunWith(RobolectricTestRunner::class)
class VpnScreenTest {

    // Animations off, as the system setting does: the START button's pulse would draw frames forever inside idle().
    @Before
    fun animationsOff() {
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    private fun launch() = Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get())

    private fun assertShows(screen: Screen, vararg texts: String) =
        texts.forEach { assertTrue("'$it' in ${screen.allTexts()}", screen.has(it)) }

    @Test
    fun launchDrawsEveryCard() {
        val screen = launch()
        screen.allTexts().forEach { println("screen: $it") }
        assertShows(
            screen,
            "👇", "Start VPN to capture traffic",
            "ℹ️", "Why is VPN required?", "HTTPS", "Flutter", "React Native",
            "🔗", "Proxy Mode", "Traffic routed to Relaydeck", "💡 Turn OFF to test VPN without Relaydeck",
            "⚙️", "Proxy Settings", "▼",
        )
        assertTrue(screen.allTexts().any { it.startsWith("Some apps like Flutter and React Native") })
        assertFalse(screen.has("Proxy Host"))
    }

    @Test
    fun settingsHeaderExpandsAndFieldsEditTheState() {
        val screen = launch()
        screen.click("Proxy Settings")
        assertShows(screen, "▲", "Proxy Host", "SOCKS5 Port", "HTTP Port", "10.0.2.2", "8989", "9090",
            "💡 Default host 10.0.2.2 is the Android Emulator's alias for the host machine")
        assertFalse(screen.has("▼"))

        // A field shows the state's value, so a typed value shown back has reached the state.
        screen.setText("10.0.2.2", "192.168.1.5")
        screen.setText("9090", "8080")
        screen.setText("8989", "1080")
        assertShows(screen, "192.168.1.5", "8080", "1080")
        screen.setText("1080", "abc")
        assertShows(screen, "8989")

        screen.click("Proxy Settings")
        assertShows(screen, "▼")
        assertFalse(screen.has("Proxy Host"))
        // Recomposition keeps one node per text (groups and nodes stay balanced).
        listOf("Proxy Mode", "Why is VPN required?", "Proxy Settings").forEach { assertEquals(it, 1, screen.count(it)) }
    }

    @Test
    fun proxySwitchFlipsModeAndLocksWhileConnected() {
        val screen = launch()
        assertTrue(screen.clickable(""))
        screen.click("")
        assertShows(screen, "🌐", "Direct internet access")
        assertFalse(screen.has("Traffic routed to Relaydeck"))

        ZaldarioVpnService.statusListener.invoke(true)
        screen.idle()
        assertShows(screen, "⚠️ Disconnect VPN to change proxy mode", "Direct internet access")
        assertFalse(screen.has("💡 Turn OFF to test VPN without Relaydeck"))
        // Disabled: a tap on the switch does nothing while the VPN is up.
        assertFalse(screen.clickable(""))
    }
}
