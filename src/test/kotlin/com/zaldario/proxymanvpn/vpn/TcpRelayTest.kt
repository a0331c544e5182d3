package com.zaldario.proxymanvpn.vpn

import java.net.InetAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLog

/** TCP from the tun relayed through a local SOCKS5 proxy (SNI host as CONNECT target) or directly. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunBuilder::class, ShadowTunVpnService::class])
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS client writes the ClientHello
class TcpRelayTest {
    private val tun = TunStandIn()
    private var service: ZaldarioVpnService? = null
    private val dst: InetAddress = InetAddress.getByName("127.0.0.2") // only ever named in a SOCKS5 CONNECT

    @Before fun setUp() { ShadowLog.stream = System.out; ShadowTunBuilder.reset() }
    @After fun tearDown() { service?.stopVpn(); tun.send(ByteArray(1)); tun.close() }

    @Test fun proxiedRelay() = Upstream(socksReply = 0, closeAfterReply = true).use { proxy ->
        service = startVpn(tun, proxy.port)
        // 443 with a ClientHello: CONNECT names the SNI host, the hello is relayed, the reply comes back, then FIN.
        val hello = clientHello("example.test")
        val https = TcpClient(tun, dst, 443, 40001).open()
        https.send(0x18, hello)
        assertEquals(https.seq, https.expect(0x10).ack)
        assertEquals("connect example.test:443", proxy.next())
        assertEquals(String(hello, Charsets.ISO_8859_1), proxy.next())
        val data = https.expect(0x18)
        assertEquals("got ${hello.size}", String(data.payload))
        assertEquals(1001L to https.seq, data.seq to data.ack)
        assertEquals(1001L + data.payload.size, https.expect(0x11).seq)
        // 80 with plain HTTP: no SNI, so CONNECT names the dotted destination address.
        TcpClient(tun, dst, 80, 40002).open().send(0x18, "GET / HTTP/1.0\r\n\r\n".toByteArray())
        assertEquals("connect 127.0.0.2:80", proxy.next())
    }

    @Test fun directRelayClientFinAndRst() = Upstream(socksReply = null, closeAfterReply = false).use { server ->
        service = startVpn(tun, proxyMode = false)
        val a = TcpClient(tun, LO, server.port, 40011).open()
        a.send(0x18, "ping".toByteArray())
        assertEquals("ping", server.next())
        assertEquals("got 4", String(a.expect(0x18).payload))
        // Client FIN carrying the last data: the data reaches the upstream, the FIN/ACK covers it (seq + 1),
        // and the upstream socket is closed.
        a.send(0x19, "bye".toByteArray())
        assertEquals(a.seq + 1, a.expect(0x11).ack)
        assertEquals("bye", server.next())
        assertEquals("eof", server.next())
        // RST: no reply, and the upstream socket is closed.
        val b = TcpClient(tun, LO, server.port, 40012).open()
        b.send(0x18, "x".toByteArray())
        assertEquals("x", server.next())
        b.expect(0x18)
        b.expect(0x10)
        b.send(0x04)
        assertEquals("eof", server.next())
        // A stray FIN for a flow that never sent SYN: no session, so no reply.
        TcpClient(tun, LO, server.port, 40013).send(0x11)
        assertNull(tun.receive(300))
    }

    @Test fun socksRefusalEndsWithFin() = Upstream(socksReply = 5, closeAfterReply = true).use { proxy ->
        service = startVpn(tun, proxy.port)
        val c = TcpClient(tun, dst, 80, 40021).open()
        c.send(0x18, "GET /".toByteArray())
        assertEquals("connect 127.0.0.2:80", proxy.next())
        assertEquals(1001L, c.expect(0x11).seq) // FIN with no data before it
    }

    @Test fun socksReplyWithIpv6BoundAddressIsNotRelayed() = Upstream(socksReply = 0, closeAfterReply = true, ipv6Bound = true).use { proxy ->
        service = startVpn(tun, proxy.port)
        val c = TcpClient(tun, dst, 80, 40031).open()
        c.send(0x18, "GET /".toByteArray())
        assertEquals("connect 127.0.0.2:80", proxy.next())
        assertEquals("GET /", proxy.next())
        assertEquals("got 5", String(c.expect(0x18).payload))
    }
}
