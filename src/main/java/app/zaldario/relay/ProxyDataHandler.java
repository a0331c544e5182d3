/*
 * Callback run with each byte array the proxy returns for one connection. It wraps the bytes in a
 * PSH|ACK segment sent from the connection's destination back to its source, then writes that
 * segment to the tun device through PacketRouter. Data that arrives while the connection is not
 * ESTABLISHED is logged and dropped, and sendWindow is left as it was.
 */
package app.zaldario.relay;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProxyDataHandler implements Function1 {
    public final PacketRouter router;
    public final ConnectionState connection;

    public ProxyDataHandler(PacketRouter packetRouter, ConnectionState connectionState) {
        this.router = packetRouter;
        this.connection = connectionState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte[] data = (byte[]) obj;
        Intrinsics.checkNotNullParameter(data, "data");
        ConnectionState connection = this.connection;
        if (connection.state != TcpState.ESTABLISHED) {
            Log.w("PacketRouter", "Received proxy data but connection not established: " + connection.describe());
        } else {
            Log.d("PacketRouter", "Received " + data.length + " bytes from proxy for " + connection.describe());
            // 24 = TCP flags PSH|ACK
            byte[] buildTcpPacket = PacketRouter.buildTcpPacket(connection.dstAddress, connection.srcAddress, connection.dstPort, connection.srcPort, connection.sendWindow, connection.lastSeen, 24, data);
            // Advances the counter by the payload length: from 1000, a 500-byte chunk makes it
            // 1500, the value the next segment carries.
            long newSendWindow = connection.sendWindow + data.length;
            connection.sendWindow = newSendWindow;
            this.router.writeToTun(buildTcpPacket);
            Log.d("PacketRouter", "Sent " + data.length + " bytes to client for " + connection.describe());
        }
        return Unit.INSTANCE;
    }
}
