/*
 * Manages the outbound TCP link to a proxy for one relayed connection. sendData hands client bytes
 * to ProxyConnectCoroutine on the IO dispatcher, and onChannelConnected stores the connected
 * channel and then writes out whatever waits in pendingWrites. performSocks5Handshake runs a
 * no-authentication SOCKS5 greeting and a CONNECT by domain name for host and port, throwing on
 * any unexpected reply. dataHandler and disconnectHandler carry the proxy's replies and its
 * disconnect back toward the client, and close ends the link and discards queued data.
 */
package app.zaldario.relay;

import android.util.Log;

import com.zaldario.proxymanvpn.vpn.ZaldarioVpnService;

import kotlinx.coroutines.CoroutineScope;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import app.vpn.ProxyConnectCoroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import outline.Outlines;

import relay.ProxyConfig;

public final class TcpProxyConnection {
    public SocketChannel channel;
    /**
     * Volatile, so a change made by close is visible to coroutines running on other threads.
     */
    public volatile boolean connected;
    public final CoroutineScope scope;
    public final VpnConfig config;
    public final boolean resolveByName;
    public final ProxyDataHandler dataHandler;
    /**
     * close resets this flag to false.
     */
    public final AtomicBoolean flushing;
    public String host;
    public volatile boolean open;
    public final Object lock;
    public final int port;
    public final ZaldarioVpnService vpnService;
    /**
     * Queue of byte arrays waiting for a channel. flushPending drains it oldest first, and close
     * clears it.
     */
    public final ConcurrentLinkedQueue pendingWrites;
    public final ProxyDisconnectHandler disconnectHandler;
    /** The SOCKS5 proxy at proxyHost:socksPort. */
    public final ProxyConfig proxyConfig;

    /**
     * Only connectionScope is null-checked. config must also be non-null, because the constructor
     * reads its proxyHost and socksPort.
     */
    public TcpProxyConnection(VpnConfig config, ZaldarioVpnService vpn, CoroutineScope connectionScope, String proxyHost, int port, boolean resolveByName, ProxyDataHandler dataHandler, ProxyDisconnectHandler disconnectHandler) {
        Intrinsics.checkNotNullParameter(connectionScope, "connectionScope");
        this.config = config;
        this.vpnService = vpn;
        this.scope = connectionScope;
        // The proxyHost argument becomes host, the name sent in the SOCKS5 CONNECT request. The
        // proxy's own address is taken from config.
        this.host = proxyHost;
        this.port = port;
        this.resolveByName = resolveByName;
        this.dataHandler = dataHandler;
        this.disconnectHandler = disconnectHandler;
        this.open = true;
        this.flushing = new AtomicBoolean(false);
        this.pendingWrites = new ConcurrentLinkedQueue();
        this.lock = new Object();
        this.proxyConfig = new ProxyConfig(config.proxyHost, config.socksPort);
    }

    /** Sends on the IO dispatcher: written now, or queued until the connect has run. */
    public final Object sendData(byte[] data, Continuation<? super Unit> completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ProxyConnectCoroutine(this, data, null, 2), completion);
    }

    /** Hands the connected channel over and flushes what was queued before the connect. */
    public static final void onChannelConnected(TcpProxyConnection connection, SocketChannel channel) throws IOException {
        // The channel is stored before the flush, so it stays set even if flushPending throws.
        connection.channel = channel;
        flushPending(connection, channel);
    }

    /**
     * Writes the queued arrays in insertion order, one write call per array. An exception is
     * logged and rethrown, which leaves any later arrays in the queue.
     */
    public static final void flushPending(TcpProxyConnection connection, SocketChannel channel) throws IOException {
        ConcurrentLinkedQueue queue = connection.pendingWrites;
        while (!queue.isEmpty()) {
            byte[] data = (byte[]) queue.poll();
            // poll can return null if another thread took the last element after the isEmpty
            // check; the loop then re-checks isEmpty.
            if (data == null) {
                continue;
            }
            try {
                channel.write(ByteBuffer.wrap(data));
                Log.d("TcpProxyConnection", "Flushed " + data.length + " bytes to " + connection.host + ":" + connection.port);
            } catch (Exception e) {
                Log.e("TcpProxyConnection", "Failed to flush data", e);
                throw e;
            }
        }
    }

    /**
     * Runs on the given channel in strict order: greeting, method reply, CONNECT request, then the
     * reply with its bound address. Any mismatch or early end of stream throws, and the channel is
     * not closed here.
     */
    public static final void performSocks5Handshake(TcpProxyConnection connection, SocketChannel channel) throws Exception {
        int port = connection.port;
        // Greeting: version 5, one method, no authentication
        ByteBuffer greeting = ByteBuffer.allocate(3);
        greeting.put((byte) 5);
        greeting.put((byte) 1);
        greeting.put((byte) 0);
        greeting.flip();
        channel.write(greeting);
        // The reply holds the server's version and its chosen method.
        ByteBuffer authResponse = ByteBuffer.allocate(2);
        // The whole two-byte reply is read, even when it arrives split across reads.
        readFully(channel, authResponse, "SOCKS5 auth response too short");
        authResponse.flip();
        byte authVersion = authResponse.get();
        byte authMethod = authResponse.get();
        // Anything other than version 5 with method 0 (no authentication) ends the handshake.
        if (authVersion != 5 || authMethod != 0) {
            throw new Exception(Outlines.formatByteFields(authVersion, authMethod, "SOCKS5 auth failed: version=", ", method="));
        }
        byte[] bytes = connection.host.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // CONNECT request with a domain name address (type 3)
        ByteBuffer connectRequest = ByteBuffer.allocate(bytes.length + 7);
        connectRequest.put((byte) 5);
        connectRequest.put((byte) 1);
        connectRequest.put((byte) 0);
        connectRequest.put((byte) 3);
        // A single length byte can state names of at most 255 bytes.
        connectRequest.put((byte) bytes.length);
        connectRequest.put(bytes);
        // putShort writes the port big-endian, which is ByteBuffer's default order and the order
        // SOCKS5 uses. The cast keeps the port's low 16 bits, so 8080 goes out as the bytes 0x1F
        // 0x90.
        connectRequest.putShort((short) port);
        connectRequest.flip();
        channel.write(connectRequest);
        // The reply is VER, REP, RSV and ATYP, then the bound address and port. Only the first two
        // bytes are checked, and the bound address is read below but not used.
        ByteBuffer connectResponse = ByteBuffer.allocate(4);
        readFully(channel, connectResponse, "SOCKS5 connect response too short");
        connectResponse.flip();
        byte replyVersion = connectResponse.get();
        byte replyCode = connectResponse.get();
        if (replyVersion != 5) {
            throw new Exception("SOCKS5 version mismatch: " + ((int) replyVersion));
        }
        // Reply codes 1 to 8 map to the standard SOCKS5 texts; any other non-zero code is reported
        // by its number.
        if (replyCode != 0) {
            String description = "Unknown error (" + ((int) replyCode) + ")";
            switch (replyCode) {
                case 1:
                    description = "General SOCKS server failure";
                    break;
                case 2:
                    description = "Connection not allowed by ruleset";
                    break;
                case 3:
                    description = "Network unreachable";
                    break;
                case 4:
                    description = "Host unreachable";
                    break;
                case 5:
                    description = "Connection refused";
                    break;
                case 6:
                    description = "TTL expired";
                    break;
                case 7:
                    description = "Command not supported";
                    break;
                case 8:
                    description = "Address type not supported";
                    break;
            }
            throw new Exception("SOCKS5 connect failed: " + description);
        }
        // The bound address (IPv4, IPv6, or a domain name after its length byte) and port are read
        // whole, so none of the reply is left in the socket to be relayed to the client as payload.
        byte addressType = connectResponse.get(3);
        // After the four header bytes, an IPv4 address (type 1, and any unknown type) leaves 4 + 2
        // = 6 bytes, IPv6 (type 4) leaves 16 + 2 = 18, and a domain (type 3) first sends a single
        // length byte.
        ByteBuffer boundAddress = ByteBuffer.allocate(addressType == 4 ? 18 : addressType == 3 ? 1 : 6);
        readFully(channel, boundAddress, "SOCKS5 connect response too short");
        if (addressType == 3) {
            // For a domain, the rest of the reply is the name plus 2 port bytes, so a length of 9
            // reads 11 more bytes. The & 0xFF keeps lengths above 127 positive.
            readFully(channel, ByteBuffer.allocate((boundAddress.get(0) & 0xFF) + 2), "SOCKS5 connect response too short");
        }
        Log.d("TcpProxyConnection", "SOCKS5 handshake completed for " + connection.host + ":" + port);
    }

    /** Reads until the buffer is full; the end of the stream before that fails with message. */
    private static void readFully(SocketChannel channel, ByteBuffer buffer, String message) throws Exception {
        while (buffer.hasRemaining()) {
            if (channel.read(buffer) < 0) {
                throw new Exception(message);
            }
        }
    }

    /**
     * Clears the open and connected flags, closes the channel (logging any error), then drops the
     * channel reference and every queued write. A second call finds channel null and only resets
     * the flags.
     */
    public final void close() {
        this.open = false;
        this.connected = false;
        this.flushing.set(false);
        try {
            SocketChannel socketChannel = this.channel;
            if (socketChannel != null) {
                socketChannel.close();
            }
        } catch (Exception e) {
            Log.e("TcpProxyConnection", "Error closing socket", e);
        }
        this.channel = null;
        this.pendingWrites.clear();
    }
}
