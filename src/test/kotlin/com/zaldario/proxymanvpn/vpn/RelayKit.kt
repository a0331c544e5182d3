package com.zaldario.proxymanvpn.vpn

import android.content.Intent
import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/** Shared pieces of the service and relay tests: the service over the tun stand-in, packets, local upstream servers. */

val LO: InetAddress = InetAddress.getByName("127.0.0.1")
val CLIENT: InetAddress = InetAddress.getByName("10.255.0.1")

fun startVpn(tun: TunStandIn?, socksPort: Int = 1, proxyMode: Boolean = true): ZaldarioVpnService {
    ShadowTunBuilder.nextEstablish = tun?.descriptor
    val service = Robolectric.buildService(ZaldarioVpnService::class.java).create().get()
    service.onStartCommand(command("start").putExtra("proxy_host", "127.0.0.1").putExtra("socks_port", socksPort)
        .putExtra("proxy_mode_enabled", proxyMode), 0, 1)
    return service
}

fun command(name: String): Intent = Intent().putExtra("command", name)

fun await(what: String, ms: Long = 5000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (!cond()) { assertTrue("timed out: $what", System.currentTimeMillis() < end); Thread.sleep(10) }
}

fun udpRelayThread(): Thread? = Thread.getAllStackTraces().keys.firstOrNull { it.name == "UdpRelay" && it.isAlive }

/** IPv4 packet (checksum left 0: the router does not check incoming ones); flagsOffset 0x2000 marks a fragment. */
fun ipv4(proto: Int, src: InetAddress, dst: InetAddress, body: ByteArray, flagsOffset: Int = 0x4000): ByteArray =
    ByteBuffer.allocate(20 + body.size).put(0x45).put(0).putShort((20 + body.size).toShort()).putShort(1)
        .putShort(flagsOffset.toShort()).put(64).put(proto.toByte()).putShort(0).put(src.address).put(dst.address).put(body).array()

fun udp(srcPort: Int, dstPort: Int, payload: ByteArray): ByteArray =
    ByteBuffer.allocate(8 + payload.size).putShort(srcPort.toShort()).putShort(dstPort.toShort())
        .putShort((8 + payload.size).toShort()).putShort(0).put(payload).array()

fun tcp(srcPort: Int, dstPort: Int, seq: Long, ack: Long, flags: Int, payload: ByteArray = ByteArray(0)): ByteArray =
    ByteBuffer.allocate(20 + payload.size).putShort(srcPort.toShort()).putShort(dstPort.toShort()).putInt(seq.toInt())
        .putInt(ack.toInt()).putShort((5 shl 12 or flags).toShort()).putShort(-1).putInt(0).put(payload).array()

/** One's-complement sum of 16-bit words, folded; 0xFFFF over a block that includes its checksum means valid. */
fun onesSum(b: ByteArray): Int {
    var s = 0
    for (i in b.indices step 2) s += (b[i].toInt() and 0xFF shl 8) or (if (i + 1 < b.size) b[i + 1].toInt() and 0xFF else 0)
    while (s shr 16 != 0) s = (s and 0xFFFF) + (s shr 16)
    return s
}

/** A packet the service wrote to the tun, parsed; asserts its IPv4 and TCP/UDP checksums. */
class Reply(val raw: ByteArray) {
    private val b = ByteBuffer.wrap(raw)
    val proto = raw[9].toInt()
    val src: InetAddress = InetAddress.getByAddress(raw.copyOfRange(12, 16))
    val dst: InetAddress = InetAddress.getByAddress(raw.copyOfRange(16, 20))
    val srcPort = b.getShort(20).toInt() and 0xFFFF
    val dstPort = b.getShort(22).toInt() and 0xFFFF
    val seq = b.getInt(24).toLong() and 0xFFFFFFFFL
    val ack = b.getInt(28).toLong() and 0xFFFFFFFFL
    val flags = raw[33].toInt() and 0x3F
    val payload: ByteArray = raw.copyOfRange(if (proto == 6) 40 else 28, raw.size)

    init {
        assertEquals("IPv4 checksum", 0xFFFF, onesSum(raw.copyOfRange(0, 20)))
        val pseudo = ByteBuffer.allocate(12).put(raw, 12, 8).put(0).put(proto.toByte()).putShort((raw.size - 20).toShort()).array()
        assertEquals("TCP/UDP checksum", 0xFFFF, onesSum(pseudo + raw.copyOfRange(20, raw.size)))
    }
}

/** The client end of one TCP flow through the tun: sends segments and waits for the router's replies. */
class TcpClient(private val tun: TunStandIn, private val dst: InetAddress, private val dstPort: Int, private val srcPort: Int) {
    var seq = 100L
    private val early = ArrayList<Reply>()

    fun send(flags: Int, payload: ByteArray = ByteArray(0)) {
        tun.send(ipv4(6, CLIENT, dst, tcp(srcPort, dstPort, seq, 1001, flags, payload)))
        seq += payload.size
    }

    /** The next reply of this flow carrying exactly [flags]; others arriving first are kept for later calls. */
    fun expect(flags: Int): Reply {
        early.firstOrNull { it.flags == flags }?.let { early.remove(it); return it }
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            val r = Reply(tun.receive(100) ?: continue)
            if (r.dstPort != srcPort) continue
            if (r.flags == flags) return r
            early.add(r)
        }
        throw AssertionError("no reply with flags $flags (seen ${early.map { it.flags }})")
    }

    /** SYN -> SYN-ACK (seq 1000, ack = seq + 1), then the ACK completing the handshake. */
    fun open(): TcpClient {
        send(0x02)
        val synAck = expect(0x12)
        assertEquals(1000L, synAck.seq)
        assertEquals(seq + 1, synAck.ack)
        seq++
        send(0x10)
        return this
    }
}

/**
 * Local upstream on 127.0.0.1: a SOCKS5 proxy answering [socksReply] with an IPv4 (or [ipv6Bound]) bound address
 * (null = a plain server). It records "connect host:port", the first data read (as ISO-8859-1 text), answers
 * "got <n>" and then closes ([closeAfterReply]) or records the rest of the data and "eof" once the relay closes.
 */
class Upstream(private val socksReply: Int?, private val closeAfterReply: Boolean, private val ipv6Bound: Boolean = false) : AutoCloseable {
    private val server = ServerSocket(0, 50, LO)
    val port get() = server.localPort
    val events = LinkedBlockingQueue<String>()

    init {
        thread(isDaemon = true) { runCatching { while (true) server.accept().let { s -> thread(isDaemon = true) { s.use { serve(it) } } } } }
    }

    private fun serve(s: java.net.Socket) {
        val input = DataInputStream(s.getInputStream())
        val out = s.getOutputStream()
        if (socksReply != null) {
            input.readNBytes(3)
            out.write(byteArrayOf(5, 0))
            input.readNBytes(4)
            val host = String(input.readNBytes(input.read()))
            events.add("connect $host:${input.readUnsignedShort()}")
            out.write(byteArrayOf(5, socksReply.toByte(), 0, if (ipv6Bound) 4 else 1) + ByteArray(if (ipv6Bound) 18 else 6))
            if (socksReply != 0) return
        }
        val buf = ByteArray(4096)
        val n = input.read(buf)
        events.add(String(buf, 0, n, Charsets.ISO_8859_1))
        out.write("got $n".toByteArray())
        if (closeAfterReply) return
        input.readAllBytes().let { if (it.isNotEmpty()) events.add(String(it, Charsets.ISO_8859_1)) }
        events.add("eof")
    }

    fun next(): String = events.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no upstream event")

    override fun close() = server.close()
}

/** A real TLS ClientHello (the JDK's own TLS client) naming [host] in its SNI extension. */
fun clientHello(host: String): ByteArray {
    val engine = SSLContext.getInstance("TLS").apply { init(null, null, null) }.createSSLEngine(host, 443)
    engine.useClientMode = true
    engine.sslParameters = engine.sslParameters.apply { serverNames = listOf(SNIHostName(host)) }
    val out = ByteBuffer.allocate(engine.session.packetBufferSize)
    engine.wrap(ByteBuffer.allocate(0), out)
    return out.array().copyOf(out.position())
}
