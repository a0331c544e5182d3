/*
 * Relays client UDP datagrams over one connected DatagramChannel per FlowKey and hands each reply
 * to clientSink. relay runs on the caller's thread: it creates a missing flow, stores it in flows,
 * queues it in pendingRegistrations and wakes the selector. runLoop, on its own thread, registers
 * queued flows, reads replies and closes flows idle past 300 s, or DNS flows past 10 s. A DNS flow
 * also closes as soon as every query it carried has had a reply. shutdown sets closed and wakes
 * the loop, which then exits and closes the selector.
 */
package app.zaldario.relay;

import android.util.Log;

import app.vpn.ui.UdpPacketWriter;
import app.vpn.ui.VpnSettingsCallback;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class UdpRelay {
    public final AtomicBoolean closed;
    /**
     * closing lets shutdown run once. closed stops relay and runLoop.
     */
    public final AtomicBoolean closing;
    /** Set once the selector thread has been started. */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final int dnsPort;
    public final java.nio.channels.Selector selector;
    public final Function0 clock;
    public final long dnsTimeoutMs;
    /**
     * Maps FlowKey to UdpFlow. Entries leave only through UdpFlow.close or the DNS branch of
     * readReplies, and both remove only the exact flow.
     */
    public final ConcurrentHashMap flows;
    /**
     * New flows wait here so that the loop thread registers them itself; a register call from
     * another thread would block while select is in progress.
     */
    public final ConcurrentLinkedQueue pendingRegistrations;
    public final int bufferSize;
    public final long idleTimeoutMs;
    public final UdpPacketWriter clientSink;
    /**
     * Works out as min(300000, 10000) / 2 = 5000, then is limited to the range 10..1000, giving
     * 1000 ms.
     */
    public final long selectTimeout;
    public final VpnSettingsCallback relayConfig;

    public UdpRelay(VpnSettingsCallback vpnSettings, UdpPacketWriter clientSink) {
        Function0 clock = NanoTimeClock.NANO_TIME;
        this.relayConfig = vpnSettings;
        this.clientSink = clientSink;
        this.idleTimeoutMs = 300000L;
        this.dnsTimeoutMs = 10000L;
        this.bufferSize = 1024;
        this.dnsPort = 53;
        this.clock = clock;
        java.nio.channels.Selector open;
        try {
            open = java.nio.channels.Selector.open();
        } catch (IOException e) {
            // Rethrows the IOException from Selector.open unchanged, even though the constructor
            // declares no checked exception.
            throw sneakyThrow(e);
        }
        Intrinsics.checkNotNullExpressionValue(open, "open(...)");
        this.selector = open;
        this.flows = new ConcurrentHashMap();
        this.pendingRegistrations = new ConcurrentLinkedQueue();
        this.closed = new AtomicBoolean(false);
        this.closing = new AtomicBoolean(false);
        this.selectTimeout = RangesKt.coerceIn(Math.min(300000L, 10000L) / 2, 10L, 1000L);
    }

    /**
     * Sends one client datagram on its flow's channel, opening the flow first. A new flow is
     * registered with the selector by the relay thread.
     */
    public final SendResult relay(FlowKey key, byte[] payload) {
        if (this.closed.get()) {
            return SendResult.CLOSED;
        }
        // An existing flow is reused without opening a new socket.
        UdpFlow flow = (UdpFlow) this.flows.get(key);
        DatagramChannel opened = null;
        try {
            if (flow == null) {
                opened = DatagramChannel.open();
                // Keep the socket's traffic outside the VPN tunnel
                if (!((Boolean) this.relayConfig.invoke(opened.socket()))) {
                    // If the socket can't be protected, the new channel is closed and no flow is
                    // stored.
                    opened.close();
                    return SendResult.FAILED;
                }
                opened.configureBlocking(false);
                // Once connected, the channel accepts datagrams only from this destination, so
                // receive sees only that peer's replies.
                opened.connect(new InetSocketAddress(key.dstAddress, key.dstPort));
                UdpFlow created = new UdpFlow(this, key, opened);
                // If two threads open the same key at once, putIfAbsent picks one flow. The other
                // thread closes its own channel and uses the stored flow.
                UdpFlow previous = (UdpFlow) this.flows.putIfAbsent(key, created);
                if (previous != null) {
                    opened.close();
                    flow = previous;
                } else {
                    flow = created;
                    this.pendingRegistrations.add(created);
                    // wakeup makes a blocked select return, so the new flow is registered without
                    // waiting out selectTimeout.
                    this.selector.wakeup();
                }
            }
            // The closed check and the DNS count change happen under the flow's lock, as in
            // readReplies. For example, two queries raise the count to 2: the first reply lowers
            // it to 1, and the second closes the flow.
            synchronized (flow) {
                if (flow.closed) {
                    return SendResult.CLOSED;
                }
                // Each DNS query expects one reply.
                if (flow.isDns) {
                    flow.remainingReplies++;
                }
            }
            int written = flow.channel.write(ByteBuffer.wrap(payload));
            flow.lastActivity = ((Number) this.clock.invoke()).longValue();
            // A non-blocking datagram write sends all or nothing, so 0 means the datagram was not
            // sent. The flow stays open.
            return written == 0 ? SendResult.DROPPED : SendResult.SENT;
        } catch (IOException e) {
            Log.d("UdpRelay", "UDP send failed for " + key + ": " + e.getMessage());
            if (flow != null) {
                flow.close();
            } else if (opened != null) {
                try {
                    opened.close();
                } catch (IOException ignored) {
                }
            }
            return SendResult.FAILED;
        }
    }

    /**
     * Selector loop of the "UdpRelay" thread: registers new flows, delivers replies and closes
     * idle flows until the relay is closed, then closes everything.
     */
    public final void runLoop() {
        // One buffer is reused for every read on this thread.
        ByteBuffer buffer = ByteBuffer.allocate(this.bufferSize);
        try {
            while (!this.closed.get()) {
                // Registering before select means flows queued since the last pass are watched in
                // this round.
                registerPending();
                this.selector.select(this.selectTimeout);
                // The wakeup from shutdown makes select return early; checking closed here exits
                // before any keys are handled.
                if (this.closed.get()) {
                    break;
                }
                Iterator<SelectionKey> keys = this.selector.selectedKeys().iterator();
                while (keys.hasNext()) {
                    SelectionKey key = keys.next();
                    // The selector never clears its selected-key set, so each key is removed by
                    // hand; otherwise it would be handled again on the next pass.
                    keys.remove();
                    // A key whose channel was closed elsewhere is no longer valid and is skipped.
                    if (key.isValid() && key.isReadable()) {
                        readReplies((UdpFlow) key.attachment(), buffer);
                    }
                }
                // Runs after every select, so idle flows are checked at least about once per
                // second even with no traffic.
                closeIdleFlows(((Number) this.clock.invoke()).longValue());
            }
        } catch (Exception e) {
            Log.e("UdpRelay", "UDP relay loop failed", e);
        } finally {
            closeAll();
            try {
                this.selector.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Closes the relay once: wakes the selector thread, which then exits, and closes all flows.
     * The selector is closed here only if no thread was started to close it.
     */
    public final void shutdown() {
        // Only the first call proceeds; later calls return at once.
        if (!this.closing.compareAndSet(false, true)) {
            return;
        }
        this.closed.set(true);
        this.selector.wakeup();
        closeAll();
        if (!this.started.get()) {
            try {
                this.selector.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Closes every stored flow, which removes it from flows; ConcurrentHashMap allows removal
     * while its values are iterated. Flows still waiting for registration are closed too, and
     * close returns at once for any already closed.
     */
    public final void closeAll() {
        Collection collection = this.flows.values();
        Intrinsics.checkNotNullExpressionValue(collection, "<get-values>(...)");
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            ((UdpFlow) it.next()).close();
        }
        while (true) {
            UdpFlow udpFlow = (UdpFlow) this.pendingRegistrations.poll();
            if (udpFlow == null) {
                return;
            } else {
                udpFlow.close();
            }
        }
    }

    public final void closeIdleFlows(long now) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // The timeouts are converted to nanoseconds because now and lastActivity come from
        // nanoTime: 300000 ms becomes 300,000,000,000 ns, and 10000 ms becomes 10,000,000,000 ns.
        long idleNanos = timeUnit.toNanos(this.idleTimeoutMs);
        long dnsNanos = timeUnit.toNanos(this.dnsTimeoutMs);
        Iterator it = this.flows.values().iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                return;
            }
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            UdpFlow udpFlow = (UdpFlow) next;
            long timeout = udpFlow.isDns ? dnsNanos : idleNanos;
            long lastActivity = udpFlow.lastActivity;
            // The elapsed difference is compared, as nanoTime requires. A DNS flow last active
            // 10.5 s ago gives 10.5e9 ≥ 1e10 and is closed.
            if (now - lastActivity >= timeout) {
                Log.v("UdpRelay", "Closing idle UDP flow " + udpFlow.key);
                udpFlow.close();
            }
        }
    }

    /**
     * Drains replies from one readable flow and hands each to clientSink with the flow's key,
     * after refreshing lastActivity.
     */
    public final void readReplies(UdpFlow flow, ByteBuffer buffer) {
        // Reads at most 64 datagrams per call
        for (int i = 0; i < 64; i++) {
            boolean flowClosed;
            synchronized (flow) {
                flowClosed = flow.closed;
            }
            if (flowClosed) {
                break;
            }
            buffer.clear();
            SocketAddress packetSource;
            try {
                // On a non-blocking channel, receive returns null when no datagram is waiting,
                // which ends the loop.
                packetSource = flow.channel.receive(buffer);
            } catch (IOException e) {
                boolean alreadyClosed;
                // A read error on a flow that another thread has already closed is expected and is
                // not logged.
                synchronized (flow) {
                    alreadyClosed = flow.closed;
                }
                if (!alreadyClosed) {
                    Log.d("UdpRelay", "UDP read failed for " + flow.key + ": " + e.getMessage());
                }
                flow.close();
                return;
            }
            if (packetSource == null) {
                break;
            }
            flow.lastActivity = ((Number) this.clock.invoke()).longValue();
            buffer.flip();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            try {
                // A delivery failure is logged but does not close the flow.
                this.clientSink.invoke(flow.key, data);
            } catch (Exception e) {
                Log.e("UdpRelay", "Failed to deliver UDP reply for " + flow.key, e);
            }
            // DNS flows are closed once no further replies are expected
            if (flow.isDns) {
                synchronized (flow) {
                    if (flow.closed) {
                        return;
                    }
                    // The count never goes below zero. A reply that arrives when the count is
                    // already 0 also closes the flow.
                    int remaining = flow.remainingReplies;
                    if (remaining > 0) {
                        remaining--;
                        flow.remainingReplies = remaining;
                    }
                    if (flow.remainingReplies > 0) {
                        continue;
                    }
                    // The flag is set while the lock is still held, so the removal and channel
                    // close below are done here; close() would now return at once.
                    flow.closed = true;
                }
                flow.relay.flows.remove(flow.key, flow);
                AbstractInterruptibleChannel channel = flow.channel;
                try {
                    channel.close();
                    return;
                } catch (IOException ignored) {
                    return;
                }
            }
        }
    }

    /**
     * Registers each queued flow for reads, attaching the flow so runLoop can get it back from its
     * key. A flow that closed while queued is skipped, and a channel found closed during
     * registration has its flow closed.
     */
    public final void registerPending() {
        while (true) {
            UdpFlow udpFlow = (UdpFlow) this.pendingRegistrations.poll();
            if (udpFlow == null) {
                return;
            }
            boolean flowClosed;
            synchronized (udpFlow) {
                flowClosed = udpFlow.closed;
            }
            if (!flowClosed) {
                try {
                    // 1 = SelectionKey.OP_READ
                    udpFlow.channel.register(this.selector, 1, udpFlow);
                } catch (ClosedChannelException e) {
                    udpFlow.close();
                }
            }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
