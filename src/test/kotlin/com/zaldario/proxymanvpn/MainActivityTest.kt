/*
 * Drives MainActivity under Robolectric through Screen, which clicks and types via the Compose
 * semantics tree. Service starts are read back from the shadow application's queue of started
 * services, and VPN consent from ShadowVpnService's prepare result. Status changes are injected
 * through the service's static statusListener, followed by idle() so the screen recomposes before
 * it is checked.
 */
package com.zaldario.proxymanvpn

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.zaldario.proxymanvpn.vpn.ZaldarioVpnService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService

/** The activity's jobs: connect, permission result, disconnect, status and external config, through the screen's own button. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    // Animations off (as the system setting does): the connecting spinner would otherwise draw frames
    // forever inside every idle().
    @Before
    fun animationsOff() {
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    /**
     * setup() takes the activity through create, start and resume, so the Compose content exists
     * before Screen searches it.
     */
    private fun launch(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /**
     * Each call takes the next recorded start, so a second call returns null when only one start
     * happened.
     */
    private fun nextStart() = shadowOf(app).nextStartedService

    /**
     * Checks the start intent's target class, the command and the three proxy extras; proxy mode
     * must also be on.
     */
    private fun assertStart(start: Intent?, host: String, socks: Int, http: Int) {
        assertNotNull("a service start", start)
        assertEquals(ZaldarioVpnService::class.java.name, start!!.component!!.className)
        assertEquals("start", start.getStringExtra("command"))
        assertEquals(host, start.getStringExtra("proxy_host"))
        assertEquals(socks, start.getIntExtra("socks_port", -1))
        assertEquals(http, start.getIntExtra("http_port", -1))
        assertTrue(start.getBooleanExtra("proxy_mode_enabled", false))
    }

    @Test
    fun connectAsksPermissionWhenNeededElseStartsTheService() {
        val activity = launch().get()
        val screen = Screen(activity)
        // Until setPrepareResult(null), prepare returns a consent intent, so START opens it for a
        // result and starts no service.
        screen.click("START")
        assertNotNull("consent screen", shadowOf(activity).nextStartedActivityForResult)
        assertNull(nextStart())

        // A null prepare result means consent is already given, so START goes straight to the
        // service with the default host and ports.
        ShadowVpnService.setPrepareResult(null)
        screen.click("START")
        assertStart(nextStart(), "10.0.2.2", 8989, 9090)
        assertTrue(screen.has("Connecting..."))
    }

    @Test
    fun permissionResultStartsTheVpnOnlyWhenGranted() {
        val activity = launch().get()
        val screen = Screen(activity)
        screen.click("START")
        val refused = shadowOf(activity).nextStartedActivityForResult
        // Cancelling consent starts nothing and leaves the status at Disconnected.
        shadowOf(activity).receiveResult(refused.intent, Activity.RESULT_CANCELED, null)
        screen.idle()
        assertNull(nextStart())
        assertTrue(screen.has("Disconnected"))

        screen.click("START")
        val granted = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(granted.intent, Activity.RESULT_OK, null)
        screen.idle()
        assertStart(nextStart(), "10.0.2.2", 8989, 9090)
        assertTrue(screen.has("Connecting..."))
    }

    @Test
    fun disconnectSendsStop() {
        val screen = Screen(launch().get())
        // true marks the VPN as up, so the button reads CONNECTED and a click on it sends the stop
        // command.
        ZaldarioVpnService.statusListener.invoke(true)
        screen.idle()
        screen.click("CONNECTED")
        assertEquals("stop", nextStart()!!.getStringExtra("command"))
    }

    @Test
    fun serviceStatusReachesTheScreen() {
        val screen = Screen(launch().get())
        ZaldarioVpnService.statusListener.invoke(true)
        screen.idle()
        assertTrue(screen.has("Connected") && screen.has("CONNECTED"))
        // The activity also logs the change under its own tag.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").any { it.msg == "VPN connected" })

        ZaldarioVpnService.statusListener.invoke(false)
        screen.idle()
        assertTrue(screen.has("Disconnected") && screen.has("START"))
        assertFalse(screen.has("CONNECTED"))
    }

    @Test
    fun externalConfigAppliesOnceAndAutoStartsOnce() {
        ShadowVpnService.setPrepareResult(null)
        // Extras give the config and auto_start. Because prepare returns null, that yields exactly
        // one start with those values.
        val controller = launch(Intent(app, MainActivity::class.java).putExtra("proxy_host", "127.0.0.1")
            .putExtra("socks_port", 1080).putExtra("http_port", 8080).putExtra("auto_start", true))
        val activity = controller.get()
        val screen = Screen(activity)
        screen.idle()
        assertStart(nextStart(), "127.0.0.1", 1080, 8080)
        assertNull("exactly one start", nextStart())

        // An edit on the screen survives the recompositions that follow it
        screen.click("Proxy Settings")
        // Screen.setText also matches a field by its current text, so "8080" finds the HTTP port
        // field.
        screen.setText("8080", "8081")
        screen.idle()
        val state = { activity.vpnViewModel.uiState.value }
        assertEquals(8081, state().httpPort)

        // An intent with only socks_port changes that field and keeps the host and the edited HTTP
        // port. With no auto_start, nothing starts.
        controller.newIntent(Intent().putExtra("socks_port", 2080))
        screen.idle()
        assertEquals(listOf("127.0.0.1", 2080, 8081), state().let { listOf(it.proxyHost, it.socksPort, it.httpPort) })

        // An intent with no extras changes no field and starts no service.
        controller.newIntent(Intent())
        screen.idle()
        assertEquals(listOf("127.0.0.1", 2080, 8081), state().let { listOf(it.proxyHost, it.socksPort, it.httpPort) })
        assertNull(nextStart())
    }
}
