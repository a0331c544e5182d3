/*
 * One relayed UDP flow: a connected DatagramChannel to the key's destination, its last activity
 * time and, for DNS, the number of replies still expected. The closed flag is guarded by this
 * object's monitor, and UdpRelay reads and updates closed and remainingReplies under the same
 * lock. This makes the close work happen once.
 */
package app.zaldario.relay;

import java.io.IOException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;

import kotlin.jvm.internal.Intrinsics;

public final class UdpFlow {
    public final DatagramChannel channel;
    public final boolean isDns;
    public final FlowKey key;
    public volatile long lastActivity;
    public final UdpRelay relay;
    public boolean closed;
    public int remainingReplies;

    public UdpFlow(UdpRelay udpRelay, FlowKey flow, DatagramChannel channel) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        this.relay = udpRelay;
        this.key = flow;
        this.channel = channel;
        // A flow counts as DNS when its destination port equals the relay's dnsPort, which is 53.
        this.isDns = flow.dstPort == udpRelay.dnsPort;
        // The clock reading is in nanoseconds, matching the now value that closeIdleFlows compares
        // against.
        this.lastActivity = ((Number) udpRelay.clock.invoke()).longValue();
    }

    /**
     * The flag is set under the lock, so only the first caller removes the flow and closes the
     * channel. remove(key, this) leaves alone any newer flow stored under the same key.
     */
    public final void close() {
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
        }
        this.relay.flows.remove(this.key, this);
        AbstractInterruptibleChannel channel = this.channel;
        try {
            channel.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public final String toString() {
        return this.key.toString();
    }
}
