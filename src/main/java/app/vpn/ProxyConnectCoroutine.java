/*
 * A single coroutine body class whose caseId picks one of four jobs: reacting to a connected VPN
 * state, opening a TCP connection's upstream socket, sending or queueing outbound bytes, and
 * swapping the job held in a JobSlot. invoke builds a fresh instance through create and runs
 * invokeSuspend on it. Cases 1 and 3 get their CoroutineScope as receiver from create, and use it
 * to launch child jobs. Cases 1 and 2 share the connection's lock, connected flag and
 * pendingWrites. Case 2 queues data until case 1 has marked the connection connected.
 */
package app.vpn;

import android.util.Log;

import com.zaldario.proxymanvpn.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import relay.ProxyConfig;
import relay.TcpIoTask;
import app.zaldario.relay.TcpProxyConnection;

import androidx.compose.runtime.State;
import runtime.SuspendTask;

import app.vpn.ui.VpnUiState;

import work.JobSlot;

public final class ProxyConnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 = MainActivity/State, 1 = connect a TcpProxyConnection, 2 = write bytes to one, any other
     * value (create passes 3) = JobSlot.
     */
    public final int caseId;
    /**
     * Not final because create assigns the scope after construction for cases 1 and 3.
     */
    public Object receiver;
    public final Object payload;

    /**
     * Used for cases 0 and 2, where both receiver and payload are known up front.
     */
    public ProxyConnectCoroutine(Object receiver, Object payload, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = caseId;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (id) {
            case 0: {
                // Case 0 discards invokeSuspend's return value and always reports Unit, while the
                // other cases pass the result through.
                ProxyConnectCoroutine coroutine = (ProxyConnectCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1:
                return ((ProxyConnectCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ProxyConnectCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ProxyConnectCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call yields a new instance with the same caseId and payload, so one remembered or
        // launched lambda can start several independent runs.
        switch (caseId) {
            case 0:
                return new ProxyConnectCoroutine((MainActivity) this.receiver, (State) payload, continuation, 0);
            case 1: {
                ProxyConnectCoroutine proxyConnectCoroutine = new ProxyConnectCoroutine((TcpProxyConnection) payload, continuation, 1);
                // The scope passed to invoke becomes receiver, which case 1 later launches its
                // TcpIoTask in.
                proxyConnectCoroutine.receiver = value;
                return proxyConnectCoroutine;
            }
            case 2:
                return new ProxyConnectCoroutine((TcpProxyConnection) receiver, (byte[]) payload, continuation, 2);
            default: {
                ProxyConnectCoroutine proxyConnectCoroutine2 = new ProxyConnectCoroutine((JobSlot) payload, continuation, 3);
                proxyConnectCoroutine2.receiver = value;
                return proxyConnectCoroutine2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int id = this.caseId;
            boolean claimed = false;
            Job launchedJob = null;
            switch (id) {
                case 0:
                    // React to the VPN state once it reports a connection
                    ResultKt.throwOnFailure(result);
                    // Only a true isConnected triggers onVpnConnected; a false state does nothing.
                    if (((VpnUiState) ((State) this.payload).getValue()).isConnected) {
                        MainActivity activity = (MainActivity) this.receiver;
                        activity.onVpnConnected();
                    }
                    return Unit.INSTANCE;
                case 1: {
                    // Open the upstream socket, either through the SOCKS5 proxy or directly
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    try {
                        ((TcpProxyConnection) this.payload).channel = SocketChannel.open();
                        TcpProxyConnection connection = (TcpProxyConnection) this.payload;
                        SocketChannel channel = connection.channel;
                        if (channel != null) {
                            connection.vpnService.protect(channel.socket());
                            // Blocking mode lets the connect timeout and handshake run as plain
                            // sequential reads and writes.
                            channel.configureBlocking(true);
                            if (connection.resolveByName) {
                                ProxyConfig proxy = connection.proxyConfig;
                                Log.d("TcpProxyConnection", "Connecting to SOCKS5 proxy at " + proxy.host + ":" + proxy.port);
                                ProxyConfig target = connection.proxyConfig;
                                // The connect timeout is 10000 ms. When resolveByName is set, the
                                // socket goes to the proxy's host and port, and the real host and
                                // port are handed over in the SOCKS5 handshake.
                                channel.socket().connect(new InetSocketAddress(target.host, target.port), 10000);
                                TcpProxyConnection.performSocks5Handshake(connection, channel);
                                // connected is set and onChannelConnected runs under the same lock
                                // that case 2 takes, so a concurrent send sees either
                                // not-connected (and queues) or a fully set-up channel.
                                synchronized (connection.lock) {
                                    connection.connected = true;
                                    Log.d("TcpProxyConnection",
                                            "SOCKS5 connection established to " + connection.host + ":" + connection.port);
                                    TcpProxyConnection.onChannelConnected(connection, channel);
                                }
                            } else {
                                Log.d("TcpProxyConnection", "Direct connection to " + connection.host + ":" + connection.port);
                                channel.socket().connect(new InetSocketAddress(connection.host, connection.port), 10000);
                                synchronized (connection.lock) {
                                    connection.connected = true;
                                    Log.d("TcpProxyConnection",
                                            "Direct connection established to " + connection.host + ":" + connection.port);
                                    TcpProxyConnection.onChannelConnected(connection, channel);
                                }
                            }
                            // Starts the TcpIoTask in mode 0 after the connection is marked
                            // connected. If channel is null, nothing launches and null is
                            // returned.
                            launchedJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TcpIoTask(connection, null, 0));
                        }
                        return launchedJob;
                    } catch (Exception e) {
                        TcpProxyConnection connection = (TcpProxyConnection) this.payload;
                        Log.e("TcpProxyConnection",
                                "Failed to connect via " + (connection.resolveByName ? "SOCKS5" : "direct") + " to "
                                        + connection.host + ":" + connection.port,
                                e);
                        // On any failure the connection is closed before the exception is
                        // rethrown, so callers see the original error.
                        connection.close();
                        throw e;
                    }
                }
                case 2: {
                    // Send data now, or queue it until the connection is established
                    ResultKt.throwOnFailure(result);
                    TcpProxyConnection connection = (TcpProxyConnection) this.receiver;
                    Object lock = connection.lock;
                    byte[] data = (byte[]) this.payload;
                    synchronized (lock) {
                        if (!connection.connected) {
                            connection.pendingWrites.add(data);
                            // getAndSet makes only the first queued write launch the TcpIoTask in
                            // mode 1. Later writes just append while flushing stays true.
                            if (!connection.flushing.getAndSet(true)) {
                                BuildersKt.launch(connection.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TcpIoTask(connection, null, 1));
                            }
                            return Unit.INSTANCE;
                        }
                        try {
                            ByteBuffer buffer = ByteBuffer.wrap(data);
                            SocketChannel channel = connection.channel;
                            if (channel != null) {
                                channel.write(buffer);
                            }
                            Log.d("TcpProxyConnection",
                                    "Sent " + data.length + " bytes to SOCKS5 for " + connection.host + ":" + connection.port);
                        } catch (Exception e) {
                            Log.e("TcpProxyConnection", "Failed to send data to SOCKS5", e);
                            connection.close();
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // Start a new job and store it only if the slot is free
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    JobSlot slot = (JobSlot) this.payload;
                    // The current job is taken out and the slot cleared before the new job starts;
                    // the new SuspendTask receives that previous job.
                    Job previous = (Job) slot.activeJob.getAndSet(null);
                    AtomicReference activeJob = slot.activeJob;
                    Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(previous, slot, null, 18));
                    // The loop retries only while the slot is empty. If another caller stores its
                    // job between getAndSet and compareAndSet, get() is non-null and false is
                    // returned; the job launched here keeps running but is not kept in the slot.
                    while (true) {
                        if (activeJob.compareAndSet(null, job)) {
                            claimed = true;
                        } else if (activeJob.get() == null) {
                            continue;
                        }
                        return claimed;
                    }
                }
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown unchanged, without wrapping checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used for cases 1 and 3, whose receiver is filled in by create.
     */
    public ProxyConnectCoroutine(Object payload, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.payload = payload;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
