package com.zaldario.proxymanvpn.vpn

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import kotlin.concurrent.thread

/** UDP from the tun relayed through per-flow channels to a local server and back as IPv4/UDP. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunBuilder::class, ShadowTunVpnService::class])
class UdpRelayTest {
    private val tun = TunStandIn()
    private lateinit var service: ZaldarioVpnService
    private val echo = DatagramSocket(0, LO)
    /**
     * Counts datagrams that actually reached the echo server; it is written on the echo thread and
     * read only after a reply has come back through the tun.
     */
    private var received = 0

    @Before fun setUp() {
        ShadowLog.stream = System.out
        ShadowTunBuilder.reset()
        // Local server: answers each datagram with "re:" + its payload.
        thread(isDaemon = true) {
            val p = DatagramPacket(ByteArray(1500), 1500)
            // The packet buffer is reused for every receive, so copyOf(p.length) cuts it to this
            // datagram; e.g. "ping" gives "re:ping" of length 4 + 3 = 7. runCatching ends the loop
            // once tearDown closes the socket and receive throws.
            runCatching { while (true) { echo.receive(p); received++; echo.send(DatagramPacket("re:".toByteArray() + p.data.copyOf(p.length), p.length + 3, p.socketAddress)) } }
        }
        service = startVpn(tun)
    }

    /**
     * One datagram into the tun wakes the router's blocked read so its loop can see the stop
     * before the tun is closed.
     */
    @After fun tearDown() { service.stopVpn(); tun.send(ByteArray(1)); tun.close(); echo.close() }

    private fun reply() = Reply(tun.receive(5000) ?: throw AssertionError("no UDP reply"))

    @Test fun datagramComesBackAsIpv4Udp() {
        tun.send(ipv4(17, CLIENT, LO, udp(5555, echo.localPort, "ping".toByteArray())))
        val r = reply()
        assertEquals(17, r.proto)
        assertEquals(listOf(LO, CLIENT), listOf(r.src, r.dst))
        // Ports are swapped in the reply: it comes from the echo server's port and goes back to
        // the client's source port 5555.
        assertEquals(echo.localPort to 5555, r.srcPort to r.dstPort)
        assertEquals("re:ping", String(r.payload))
    }

    @Test fun quicAndFragmentsDroppedIdleFlowsCloseStopEndsThread() {
        val relay = service.packetRouter!!.udpRelay
        tun.send(ipv4(17, CLIENT, LO, udp(5556, 443, "quic".toByteArray())))
        tun.send(ipv4(17, CLIENT, LO, udp(5557, echo.localPort, "part".toByteArray()), flagsOffset = 0x2000))
        tun.send(ipv4(17, CLIENT, LO, udp(5558, echo.localPort, "whole".toByteArray())))
        assertEquals("re:whole", String(reply().payload))
        // Only "whole" reached the server and only one flow exists, so neither the port-443
        // datagram nor the fragment opened a flow.
        assertEquals(1, received)
        assertEquals(1, relay.flows.size)
        // An idle flow is closed once 300 s have passed without traffic.
        relay.closeIdleFlows(System.nanoTime() + TimeUnit.SECONDS.toNanos(301))
        assertTrue(relay.flows.isEmpty())

        await("UdpRelay thread") { udpRelayThread() != null }
        val relayThread = udpRelayThread()!!
        service.onStartCommand(command("stop"), 0, 2)
        relayThread.join(5000)
        assertFalse(relayThread.isAlive)
        assertTrue(relay.closed.get())
    }
}
