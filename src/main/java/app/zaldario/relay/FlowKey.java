/*
 * Immutable four-part key (source address and port, destination address and port) naming one UDP
 * flow. UdpRelay uses it as the key of its flow map, and each UdpFlow holds its own. Both equals
 * and hashCode cover all four fields, so datagrams with the same endpoints always land on the same
 * flow.
 */
package app.zaldario.relay;

import java.net.InetAddress;

import hashing.HashSteps;

import kotlin.jvm.internal.Intrinsics;

public final class FlowKey {
    public final InetAddress dstAddress;
    public final int dstPort;
    public final InetAddress srcAddress;
    public final int srcPort;

    /**
     * No null checks are done here, but hashCode and toString dereference both addresses, so both
     * must be non-null.
     */
    public FlowKey(InetAddress srcAddress, int srcPort, InetAddress dstAddress, int dstPort) {
        this.srcAddress = srcAddress;
        this.srcPort = srcPort;
        this.dstAddress = dstAddress;
        this.dstPort = dstPort;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowKey)) {
            return false;
        }
        FlowKey flowKey = (FlowKey) obj;
        return Intrinsics.areEqual(this.srcAddress, flowKey.srcAddress) && this.srcPort == flowKey.srcPort && Intrinsics.areEqual(this.dstAddress, flowKey.dstAddress) && this.dstPort == flowKey.dstPort;
    }

    @Override
    public final int hashCode() {
        // Combines srcAddress, srcPort, dstAddress and dstPort in that order, with a factor of 31
        // between steps, so keys that are equal under equals hash alike.
        return Integer.hashCode(this.dstPort) + ((this.dstAddress.hashCode() + HashSteps.mixInt(this.srcPort, this.srcAddress.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return this.srcAddress.getHostAddress() + ":" + this.srcPort + "->" + this.dstAddress.getHostAddress() + ":" + this.dstPort;
    }
}
