package com.zaldario.proxymanvpn.vpn

import android.app.Notification
import app.vpn.ui.VpnUiState
import app.vpn.ui.VpnViewModel
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The service's start and stop through onStartCommand, over the tun stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunBuilder::class, ShadowTunVpnService::class])
class VpnServiceTest {
    /**
     * Every tun made by tun() is kept here so that tearDown closes all of them, including those of
     * services that lifecycleBranches starts and stops itself.
     */
    private val tuns = ArrayList<TunStandIn>()

    @Before fun setUp() { ShadowLog.stream = System.out; ShadowTunBuilder.reset() }
    @After fun tearDown() = tuns.forEach { it.close() }

    private fun tun() = TunStandIn().also { tuns.add(it) }
    private fun title(service: ZaldarioVpnService) =
        shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE)

    @Test fun startThenStop() {
        val tun = tun()
        val service = startVpn(tun)
        assertTrue(ZaldarioVpnService.isRunning && service.running.get())
        // The builder records its calls in order; the service's own package is excluded from the
        // VPN, and establish comes last.
        assertEquals(listOf("address 10.255.0.1/32", "route 0.0.0.0/0", "dns 8.8.8.8", "disallow ${service.packageName}", "establish"),
            ShadowTunBuilder.calls)
        assertEquals("Netlens VPN Active", title(service))
        val router = service.packetRouter!!
        // The read loop and the relay thread start asynchronously, so they are polled rather than
        // checked at once.
        await("read loop running") { router.running.get() }
        await("UdpRelay thread") { udpRelayThread() != null }
        val relayThread = udpRelayThread()!!

        // Stop returns 2, which is Service.START_NOT_STICKY; the start commands below return 1,
        // START_STICKY.
        assertEquals(2, service.onStartCommand(command("stop"), 0, 2))
        assertFalse(ZaldarioVpnService.isRunning || service.running.get() || router.running.get())
        assertNull(service.packetRouter)
        assertNull(service.tunInterface)
        assertTrue(shadowOf(service).isStoppedBySelf)
        relayThread.join(5000)
        assertFalse(relayThread.isAlive)
        assertTrue(router.udpRelay.closed.get())
        assertFalse("tun closed", tun.descriptor.fileDescriptor.valid())
        tun.send(ByteArray(1)) // on the host a closed fd does not wake a blocked read; one datagram does
        // The read loop runs in the router's coroutine scope, so completion of that scope's Job
        // shows the loop has returned.
        await("read loop ended") { router.scope.coroutineContext[Job]!!.isCompleted }
    }

    @Test fun lifecycleBranches() {
        // isConnected on its ui state is how the test observes what the service reports to the
        // listener.
        val viewModel = VpnViewModel() // registers itself as the status listener
        fun heard() = (viewModel._uiState.value as VpnUiState).isConnected

        // A second start keeps the first session; an unknown command changes nothing.
        val service = startVpn(tun())
        val router = service.packetRouter
        assertTrue(heard())
        // A repeated start returns 1 but leaves the same router and a single establish call, so no
        // second session is built.
        assertEquals(1, service.onStartCommand(command("start"), 0, 2))
        assertEquals(1, service.onStartCommand(command("bogus"), 0, 3))
        assertSame(router, service.packetRouter)
        assertEquals(1, ShadowTunBuilder.calls.count { it == "establish" })
        assertTrue(ZaldarioVpnService.isRunning)

        // Revoke releases everything (here in direct mode, with its own notification title).
        service.onStartCommand(command("stop"), 0, 4)
        val direct = startVpn(tun(), proxyMode = false)
        assertEquals("VPN Active (Direct)", title(direct))
        direct.onRevoke()
        assertFalse(ZaldarioVpnService.isRunning || heard())
        assertNull(direct.packetRouter ?: direct.tunInterface)

        // Destroy stops the VPN and cancels the service scope.
        val controller = Robolectric.buildService(ZaldarioVpnService::class.java).create()
        // This service is built without startVpn, so the descriptor that establish will return has
        // to be set here by hand.
        ShadowTunBuilder.nextEstablish = tun().descriptor
        controller.get().onStartCommand(command("start"), 0, 1)
        assertTrue(heard())
        controller.destroy()
        assertFalse(ZaldarioVpnService.isRunning || heard())
        assertNull(controller.get().packetRouter)
        assertTrue(controller.get().scope.coroutineContext[Job]!!.isCancelled)

        // establish() returning null stops the service and the listener hears false.
        ZaldarioVpnService.statusListener!!.invoke(true)
        // A null tun sets the builder's next establish result to null, so the start fails.
        val failed = startVpn(null)
        assertFalse(ZaldarioVpnService.isRunning || heard())
        assertNull(failed.packetRouter)
        assertTrue(shadowOf(failed).isStoppedBySelf)
    }
}
