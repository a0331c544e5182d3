package app.zaldario.relay

import android.os.ParcelFileDescriptor
import android.util.Log
import app.vpn.ui.UdpPacketWriter
import app.vpn.ui.VpnSettingsCallback
import com.zaldario.proxymanvpn.vpn.ZaldarioVpnService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.FileOutputStream
import java.net.InetAddress
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PacketRouter(
    val descriptor: ParcelFileDescriptor,
    private val config: VpnConfig,
    @JvmField val vpnService: ZaldarioVpnService,
) {
    @JvmField val running = AtomicBoolean(false)
    private val connections = ConcurrentHashMap<String, TcpProxyConnection>()
    private val sessions = ConcurrentHashMap<String, ConnectionState>()
    @JvmField val nextId = AtomicInteger(1)
    private val tunLock = Any()

    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(512))
    lateinit var tunOutputStream: FileOutputStream

    // The Java relay takes the socket-protecting callback and the IPv4/UDP reply writer.
    @JvmField val udpRelay = UdpRelay(VpnSettingsCallback(4, this), UdpPacketWriter(this))

    // Runs the tun read loop in this router's scope, so cancelling the scope stops it.
    fun start() {
        scope.launch(block = i4.MergedSuspendLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun stop() {
        // Close all proxy connections
        connections.values.forEach { it.close() }
        connections.clear()
        sessions.clear()
        udpRelay.shutdown()
    }

    fun writeToTun(data: ByteArray) {
        try {
            // The lock keeps each packet's write and flush together, so packets from TCP handling,
            // proxy callbacks and the UDP relay never interleave on the TUN stream.
            synchronized(tunLock) {
                tunOutputStream.write(data)
                tunOutputStream.flush()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to write to TUN", e)
        }
    }

    suspend fun handleTcp(
        buffer: ByteBuffer,
        ipHeaderLen: Int,
        totalLen: Int,
        srcAddr: InetAddress,
        dstAddr: InetAddress,
    ) {
        val proxyModeEnabled = config.proxyModeEnabled

        buffer.position(ipHeaderLen)
        val srcPort = buffer.short.toInt() and 0xFFFF
        val dstPort = buffer.short.toInt() and 0xFFFF
        val seqNum = buffer.int.toLong() and 0xFFFFFFFFL
        val ackNum = buffer.int.toLong() and 0xFFFFFFFFL
        val dataOffsetAndFlags = buffer.short.toInt() and 0xFFFF
        buffer.short // window size
        val dataOffset = ((dataOffsetAndFlags shr 12) and 0xF) * 4
        // Rejects a data offset below the 5-word minimum or one that points past the packet, so
        // payloadLen below can never be negative.
        if (dataOffset < 20 || ipHeaderLen + dataOffset > totalLen) return

        val payloadLen = totalLen - ipHeaderLen - dataOffset
        val flowKey = "${srcAddr.hostAddress}:$srcPort->${dstAddr.hostAddress}:$dstPort"

        // If routeHttpOnly is enabled, only active proxy for HTTP/HTTPS ports
        if (config.routeHttpOnly && proxyModeEnabled) {
            if (!(config.routeHttpOnly) || dstPort == 80 || dstPort == 443) {
                // Active proxy
            } else {
                // Non-HTTP: bypass (same as direct mode)
                Log.v(TAG, "Bypassing proxy for non-HTTP TCP to ${dstAddr.hostAddress}:$dstPort (direct)")
            }
        }

        // Parse TCP flags
        val flags = dataOffsetAndFlags and 0x3F
        val finFlag = flags and 0x01 != 0
        val synFlag = flags and 0x02 != 0
        val rstFlag = flags and 0x04 != 0
        val pshFlag = flags and 0x08 != 0
        val ackFlag = flags and 0x10 != 0

        // Log all flags for debugging
        val setFlags = mutableListOf<String>()
        if (finFlag) setFlags.add("FIN")
        if (synFlag) setFlags.add("SYN")
        if (rstFlag) setFlags.add("RST")
        if (pshFlag) setFlags.add("PSH")
        if (ackFlag) setFlags.add("ACK")
        if (flags and 0x20 != 0) setFlags.add("URG")
        Log.d(TAG, "TCP [$flowKey] flags=${setFlags.joinToString(",")} seq=$seqNum ack=$ackNum payload=$payloadLen")

        // Only a SYN creates a session, so a stray segment for an unknown flow leaves no entry
        // behind and is dropped.
        val session = if (synFlag && !ackFlag) sessions.getOrPut(flowKey) {
            ConnectionState(srcAddr, srcPort, dstAddr, dstPort)
        } else sessions[flowKey] ?: return
        // Connections and sessions are looked up and removed by describe(), which gives the same
        // string as flowKey.
        val connKey = session.describe()

        // Handle RST
        if (rstFlag) {
            Log.d(TAG, "RST received for ${session.describe()}")
            session.state = TcpState.CLOSED
            connections[connKey]?.close()
            connections.remove(connKey)
            sessions.remove(connKey)
            return
        }

        // Handle SYN (new connection) - not combined with ACK
        if (synFlag && !ackFlag) {
            Log.d(TAG, "SYN received for ${session.describe()} (mode: ${if (proxyModeEnabled) "proxy" else "direct"})")
            // lastSeen holds the next client sequence number expected, so the SYN counts as one
            // byte, e.g. client seq 1000 gives ack 1001.
            session.lastSeen = seqNum + 1
            session.state = TcpState.SYN_RECEIVED

            // Only active proxy for HTTP/HTTPS ports when routeHttpOnly is enabled
            val isHttpPort = dstPort == 80 || dstPort == 443
            // In proxy mode with routeHttpOnly, only ports 80 and 443 get an active proxy;
            // everything else is passed through as in direct mode.
            session.active = proxyModeEnabled && (!config.routeHttpOnly || isHttpPort)

            // Create proxy connection
            val connection = TcpProxyConnection(
                config,
                vpnService,
                scope,
                session.dstAddress.hostAddress ?: session.dstAddress.toString(),
                session.dstPort,
                session.active,
                ProxyDataHandler(this, session),
                ProxyDisconnectHandler(this, session),
            )
            // A repeated SYN for the same flow closes the connection it replaces.
            connections.put(connKey, connection)?.close()

            // Send SYN-ACK back to TUN
            val synAck = buildTcpPacket(
                srcAddr = session.dstAddress,
                dstAddr = session.srcAddress,
                srcPort = session.dstPort,
                dstPort = session.srcPort,
                seqNum = session.sendWindow,
                ackNum = session.lastSeen,
                flags = 0x12, // SYN | ACK
                payload = null,
            )
            // Incremented after building the SYN-ACK, so the packet carries the initial sequence
            // and later segments start one past it.
            session.sendWindow += 1 // SYN consumes one sequence number
            writeToTun(synAck)
            Log.d(TAG, "Sent SYN-ACK for ${session.describe()}")
            return
        }

        // Handle FIN
        if (finFlag) {
            Log.d(TAG, "FIN received for ${session.describe()}")
            session.state = TcpState.FIN_WAIT
            // The FIN also consumes one sequence number, so the FIN-ACK acknowledges the segment's
            // payload plus one, e.g. seq 1001 with 300 bytes gives ack 1302.
            session.lastSeen = seqNum + payloadLen + 1

            // Send FIN-ACK
            val finAck = buildTcpPacket(
                srcAddr = session.dstAddress,
                dstAddr = session.srcAddress,
                srcPort = session.dstPort,
                dstPort = session.srcPort,
                seqNum = session.sendWindow,
                ackNum = session.lastSeen,
                flags = 0x11, // FIN | ACK
                payload = null,
            )
            // Our own FIN consumes a sequence number as well; the session is removed just below,
            // so the value only matters for this packet.
            session.sendWindow += 1
            writeToTun(finAck)
            Log.d(TAG, "Sent FIN-ACK for ${session.describe()}")

            // Close proxy TCP connection, after forwarding the data the FIN segment carries
            val connection = connections[connKey]
            if (connection != null) {
                if (payloadLen > 0) {
                    buffer.position(ipHeaderLen + dataOffset)
                    val payload = ByteArray(payloadLen)
                    buffer.get(payload)
                    withContext(Dispatchers.IO) { connection.sendData(payload) }
                }
                connection.close()
                connections.remove(connKey)
            }
            sessions.remove(connKey)
            return
        }

        // Normal ACK or data
        if (!ackFlag) return // ignore packets without ACK flag (except SYN handled above)
        // The first ACK after our SYN-ACK completes the handshake; that ACK is otherwise handled
        // like any other data segment.
        if (session.state == TcpState.SYN_RECEIVED) {
            session.state = TcpState.ESTABLISHED
            Log.d(TAG, "Connection ESTABLISHED: $flowKey")
        }

        // Only established connections carrying data are forwarded and acknowledged
        if (payloadLen <= 0 || session.state != TcpState.ESTABLISHED) return

        // Forward data payload to proxy server
        buffer.position(ipHeaderLen + dataOffset)
        val payload = ByteArray(payloadLen)
        buffer.get(payload)

        val connection = connections[session.describe()]
        if (connection != null) {
            Log.d(TAG, "Forwarding $payloadLen bytes to proxy for ${session.describe()}")
            withContext(Dispatchers.IO) {
                connection.sendData(payload)
            }
        } else {
            Log.w(TAG, "No proxy connection for ${session.describe()}")
        }
        // Set after forwarding, so the ACK below confirms exactly this segment's bytes, e.g. seq
        // 1001 with 300 bytes gives ack 1301, with no 32-bit wraparound applied.
        session.lastSeen = seqNum + payloadLen

        // ACK the client's data (send ACK packet back to TUN)
        val ack = buildTcpPacket(
            srcAddr = session.dstAddress,
            dstAddr = session.srcAddress,
            srcPort = session.dstPort,
            dstPort = session.srcPort,
            seqNum = session.sendWindow,
            ackNum = session.lastSeen,
            flags = 0x10, // ACK
            payload = null,
        )
        // The ACK carries no payload, so sendWindow is left as it is.
        writeToTun(ack)
        Log.v(TAG, "Sent ACK for ${session.describe()}")
    }

    private suspend fun handleUdp(
        buffer: ByteBuffer,
        ipHeaderLen: Int,
        totalLen: Int,
        srcAddr: InetAddress,
        dstAddr: InetAddress,
    ) {
        val packet = parseUdpPacket(buffer, ipHeaderLen, totalLen, srcAddr, dstAddr) ?: return
        val (key, payload) = packet
        Log.v(TAG, "UDP $key (${payload.size} bytes)")
        udpRelay.relay(key, payload)
    }

    // IPv4 UDP datagram parser.
    private fun parseUdpPacket(
        buffer: ByteBuffer, ipHeaderLen: Int, totalLen: Int,
        srcAddr: InetAddress, dstAddr: InetAddress,
    ): Pair<FlowKey, ByteArray>? {
        val udpStart = ipHeaderLen
        if (totalLen < udpStart + 8) return null

        // Reads the IPv4 flags and fragment offset at byte 6. A set More Fragments bit or a
        // nonzero offset means this datagram is only part of the whole, so it is dropped.
        val flagsAndOffset = buffer.getShort(6).toInt() and 0xFFFF
        val isFragmented = flagsAndOffset and 0x2000 != 0 || flagsAndOffset and 0x1FFF != 0
        if (isFragmented) {
            Log.v(TAG, "Dropping fragmented UDP packet ${srcAddr.hostAddress} -> ${dstAddr.hostAddress}")
            return null
        }

        buffer.position(udpStart)
        val srcPort = buffer.short.toInt() and 0xFFFF
        val dstPort = buffer.short.toInt() and 0xFFFF
        val length = buffer.short.toInt() and 0xFFFF
        buffer.short // Skip checksum

        // Skip HTTP/3 (QUIC)
        if (dstPort == 443) return null

        // Takes the smaller of the UDP length field and the bytes actually present, so a length
        // that overstates the packet cannot read past totalLen.
        val payloadLen = (length - 8).coerceAtMost(totalLen - udpStart - 8)
        if (payloadLen <= 0) return null
        buffer.position(udpStart + 8)
        val payload = ByteArray(payloadLen)
        buffer.get(payload)

        return FlowKey(srcAddr, srcPort, dstAddr, dstPort) to payload
    }

    companion object {
        private const val TAG = "PacketRouter"

    // Build a TCP/IP packet to send back to TUN
    @JvmStatic
    fun buildTcpPacket(
        srcAddr: InetAddress,
        dstAddr: InetAddress,
        srcPort: Int,
        dstPort: Int,
        seqNum: Long,
        ackNum: Long,
        flags: Int,
        payload: ByteArray?,
    ): ByteArray {
        val payloadLen = payload?.size ?: 0
        val tcpHeaderLen = 20
        val totalLen = 20 + tcpHeaderLen + payloadLen
        val packet = ByteBuffer.allocate(totalLen)

        // IPv4 header
        packet.put(0x45.toByte()) // version=4, IHL=5
        packet.put(0x00.toByte()) // DSCP
        packet.putShort(totalLen.toShort())
        packet.putShort(0) // ID
        // Writes only the Don't Fragment bit, with the fragment offset left at zero.
        packet.putShort(0x4000.toShort()) // flags=0x4000 (don't fragment)
        packet.put(64.toByte()) // TTL
        packet.put(6.toByte()) // protocol=TCP
        packet.putShort(0) // checksum placeholder

        // Source IP
        packet.put(srcAddr.address)
        // Destination IP
        packet.put(dstAddr.address)

        // TCP header
        val tcpStart = 20
        packet.position(tcpStart)
        packet.putShort(srcPort.toShort()) // src port
        packet.putShort(dstPort.toShort()) // dst port
        // Sequence and ack values are held as unsigned longs; toInt keeps the low 32 bits, which
        // is the wire value.
        packet.putInt(seqNum.toInt()) // seq num
        packet.putInt(ackNum.toInt()) // ack num
        // The data offset is 5 words (20 bytes) in the top 4 bits, with flags in the low bits.
        val dataOffsetAndFlags = (5 shl 12) or flags
        packet.putShort(dataOffsetAndFlags.toShort())
        packet.putShort(0xFFFF.toShort()) // window size
        packet.putShort(0) // checksum placeholder
        packet.putShort(0) // urgent ptr

        if (payload != null && payloadLen > 0) {
            packet.put(payload)
        }

        // Compute TCP checksum with pseudo-header
        val bytes = packet.array()
        // The checksum is computed over the bytes in place while the checksum field is still zero,
        // then written at offset 16 of the TCP header.
        val tcpChecksum = tcpChecksum(srcAddr.address, dstAddr.address, bytes, tcpStart, tcpHeaderLen + payloadLen)
        packet.putShort(tcpStart + 16, tcpChecksum.toShort())

        // Compute IP header checksum
        val ipChecksum = ipChecksum(bytes)
        // The IP checksum goes at offset 10 and covers only the 20-byte header, which is still
        // zero at that point.
        packet.putShort(10, ipChecksum.toShort())

        return packet.array()
    }

    // Compute IP header checksum
    @JvmStatic
    fun ipChecksum(header: ByteArray): Int {
        var sum = 0
        var i = 0
        while (i < 20) {
            val word = if (i + 1 < 20) {
                ((header[i].toInt() and 0xFF) shl 8) or (header[i + 1].toInt() and 0xFF)
            } else {
                (header[i].toInt() and 0xFF) shl 8
            }
            sum += word
            i += 2
        }
        // End-around carry folding for the one's-complement sum; it loops because a single fold
        // can itself carry.
        while (sum shr 16 != 0) {
            sum = (sum and 0xFFFF) + (sum shr 16)
        }
        return sum.inv() and 0xFFFF
    }

    // Compute TCP checksum with IPv4 pseudo-header
    private fun tcpChecksum(srcIp: ByteArray, dstIp: ByteArray, tcp: ByteArray, offset: Int, len: Int): Int {
        var sum = 0

        // Pseudo-header
        sum += ((srcIp[0].toInt() and 0xFF) shl 8) or (srcIp[1].toInt() and 0xFF)
        sum += ((srcIp[2].toInt() and 0xFF) shl 8) or (srcIp[3].toInt() and 0xFF)
        sum += ((dstIp[0].toInt() and 0xFF) shl 8) or (dstIp[1].toInt() and 0xFF)
        sum += ((dstIp[2].toInt() and 0xFF) shl 8) or (dstIp[3].toInt() and 0xFF)
        sum += 0x0006 // protocol = TCP
        // The pseudo-header length is the TCP header plus payload, not the full IP packet.
        sum += len // TCP total length

        // TCP segment
        var i = 0
        while (i < len) {
            val word = if (i + 1 < len) {
                // The checksum word at TCP offset 16 is skipped, so the result does not depend on
                // what the field holds.
                if (i == 16) {
                    // Skip checksum field itself
                    i += 2
                    continue
                }
                ((tcp[offset + i].toInt() and 0xFF) shl 8) or (tcp[offset + i + 1].toInt() and 0xFF)
            } else {
                (tcp[offset + i].toInt() and 0xFF) shl 8
            }
            sum += word
            i += 2
        }

        while (sum shr 16 != 0) {
            sum = (sum and 0xFFFF) + (sum shr 16)
        }
        return sum.inv() and 0xFFFF
    }

        // Entry for the non-suspend read loop: runs routePacket with the loop as its continuation.
        @JvmStatic
        fun processPacket(router: PacketRouter, buffer: ByteBuffer, cont: Continuation<Any?>): Any? =
            (suspend { routePacket(router, buffer) }).startCoroutineUninterceptedOrReturn(cont)

        @JvmStatic
        suspend fun routePacket(router: PacketRouter, buffer: ByteBuffer) {
            // Anything shorter than 20 bytes cannot hold a minimal IPv4 header, so the
            // fixed-offset reads below would run past the data.
            if (buffer.remaining() < 20) return

            val version = (buffer.get(0).toInt() and 0xFF) shr 4
            if (version != 4) return // Only handle IPv4

            val ipHeaderLen = (buffer.get(0).toInt() and 0x0F) * 4
            val totalLen = ((buffer.get(2).toInt() and 0xFF) shl 8) or (buffer.get(3).toInt() and 0xFF)
            // totalLen comes from the header, not the buffer, so it is checked against limit()
            // before any handler slices by it; this also rejects an IHL below 5.
            if (ipHeaderLen < 20 || totalLen < ipHeaderLen || totalLen > buffer.limit()) return
            val protocol = buffer.get(9).toInt() and 0xFF
            // Absolute reads above leave the position alone; the addresses are read relatively
            // from offset 12, source then destination, so the second read depends on the first
            // having advanced to 16.
            val srcAddr = InetAddress.getByAddress(ByteArray(4).also { buffer.position(12); buffer.get(it) })
            val dstAddr = InetAddress.getByAddress(ByteArray(4).also { buffer.get(it) })

            when (protocol) {
                6 -> { // TCP
                    // A TCP segment needs at least its 20-byte fixed header after the IP header
                    // before handleTcp reads ports, sequence numbers and flags.
                    if (totalLen < ipHeaderLen + 20) return
                    router.handleTcp(buffer, ipHeaderLen, totalLen, srcAddr, dstAddr)
                }
                17 -> { // UDP
                    router.handleUdp(buffer, ipHeaderLen, totalLen, srcAddr, dstAddr)
                }
                else -> {
                    // Other protocols (ICMP, etc.) — drop silently
                }
            }
        }
    }
}
