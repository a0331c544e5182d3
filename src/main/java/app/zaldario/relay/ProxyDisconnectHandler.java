/*
 * Callback run when the proxy side of a connection goes away. An ESTABLISHED connection moves to
 * CLOSE_WAIT and a FIN|ACK segment is written back to the client through PacketRouter. In any
 * other state the callback only logs.
 */
package app.zaldario.relay;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProxyDisconnectHandler implements Function0 {
    public final PacketRouter router;
    public final ConnectionState connection;

    public ProxyDisconnectHandler(PacketRouter packetRouter, ConnectionState connectionState) {
        this.router = packetRouter;
        this.connection = connectionState;
    }

    @Override
    public final Object invoke() {
        ConnectionState connection = this.connection;
        Log.d("PacketRouter", "Proxy disconnected for " + connection.describe());
        if (connection.state == TcpState.ESTABLISHED) {
            // The state changes before the segment is built, so a repeated call no longer matches
            // ESTABLISHED and sends no second FIN.
            connection.state = TcpState.CLOSE_WAIT;
            // 17 = TCP flags FIN|ACK
            byte[] buildTcpPacket = PacketRouter.buildTcpPacket(connection.dstAddress, connection.srcAddress, connection.dstPort, connection.srcPort, connection.sendWindow, connection.lastSeen, 17, null);
            // The FIN counts as one unit in the counter even though it carries no payload.
            connection.sendWindow++;
            this.router.writeToTun(buildTcpPacket);
            Log.d("PacketRouter", "Sent FIN for " + connection.describe());
        }
        return Unit.INSTANCE;
    }
}
