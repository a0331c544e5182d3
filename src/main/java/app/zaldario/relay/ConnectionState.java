/*
 * Holds the mutable tracking state of one client TCP connection: its address and port pair, TCP
 * state, liveness flag, lastSeen value and sendWindow counter. The proxy handlers swap the pair to
 * address segments back to the client, pass sendWindow and lastSeen to
 * PacketRouter.buildTcpPacket, and then advance sendWindow.
 */
package app.zaldario.relay;

import java.net.InetAddress;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionState {
    public boolean active;
    public final InetAddress dstAddress;
    public final int dstPort;
    public long lastSeen;
    public long sendWindow;
    public final InetAddress srcAddress;
    public final int srcPort;
    public TcpState state;

    public ConnectionState(InetAddress srcIp, int srcPort, InetAddress dstIp, int dstPort) {
        Intrinsics.checkNotNullParameter(srcIp, "srcIp");
        Intrinsics.checkNotNullParameter(dstIp, "dstIp");
        this.srcAddress = srcIp;
        this.srcPort = srcPort;
        this.dstAddress = dstIp;
        this.dstPort = dstPort;
        // A new connection starts CLOSED with sendWindow at 1000. Each payload sent adds its
        // length, and a FIN adds 1.
        this.state = TcpState.CLOSED;
        this.active = true;
        this.sendWindow = 1000L;
    }

    /**
     * Produces the same "src:port->dst:port" form as FlowKey.toString and is used in log lines.
     */
    public final String describe() {
        return this.srcAddress.getHostAddress() + ":" + this.srcPort + "->" + this.dstAddress.getHostAddress() + ":" + this.dstPort;
    }
}
