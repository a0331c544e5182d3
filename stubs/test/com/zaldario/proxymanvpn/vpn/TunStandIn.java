// Host stand-in for the tun device: two DatagramChannels on 127.0.0.1 connected to each other (one packet per datagram);
// the device side's fd is wrapped in the ParcelFileDescriptor that establish() returns, the peer side is the test's end.
package com.zaldario.proxymanvpn.vpn;

import android.os.ParcelFileDescriptor;
import java.io.FileDescriptor;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.util.Arrays;

public final class TunStandIn implements AutoCloseable {
    public final DatagramChannel device;
    public final DatagramChannel peer;
    public final ParcelFileDescriptor descriptor;

    public TunStandIn() throws Exception {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        device = DatagramChannel.open().bind(new InetSocketAddress(lo, 0));
        peer = DatagramChannel.open().bind(new InetSocketAddress(lo, 0));
        device.connect(peer.getLocalAddress());
        peer.connect(device.getLocalAddress());
        peer.configureBlocking(false);
        // JDK-internal fd of the channel; needs --add-opens java.base/sun.nio.ch=ALL-UNNAMED.
        java.lang.reflect.Method getFd = Class.forName("sun.nio.ch.SelChImpl").getMethod("getFD");
        getFd.setAccessible(true);
        descriptor = new ParcelFileDescriptor((FileDescriptor) getFd.invoke(device));
    }

    /** Writes one packet into the tun, as the device would hand it to the service. */
    public void send(byte[] packet) throws Exception {
        peer.write(ByteBuffer.wrap(packet));
    }

    /** Next packet the service wrote to the tun, or null after timeoutMs. */
    public byte[] receive(long timeoutMs) throws Exception {
        ByteBuffer buffer = ByteBuffer.allocate(65535);
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            if (peer.receive(buffer) != null) {
                return Arrays.copyOf(buffer.array(), buffer.position());
            }
            Thread.sleep(5);
        }
        return null;
    }

    @Override
    public void close() throws Exception {
        peer.close();
        device.close();
    }
}
