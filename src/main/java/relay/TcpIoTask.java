package relay;

import android.util.Log;

import app.zaldario.relay.SniConnectCoroutineKt;
import app.zaldario.relay.TcpProxyConnection;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * I/O coroutine of one TCP connection: kind 0 reads the upstream channel and hands each chunk to
 * the data handler until the channel ends; kind 1 connects (with the SNI host) and flushes the
 * queued writes.
 */
public final class TcpIoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TcpProxyConnection connection;
    public final int kind;
    public int label;

    public TcpIoTask(TcpProxyConnection connection, Continuation continuation, int kind) {
        super(2, continuation);
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TcpIoTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TcpIoTask(this.connection, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TcpProxyConnection connection = this.connection;
        if (this.kind == 1) {
            if (this.label == 0) {
                this.label = 1;
                Object outcome = SniConnectCoroutineKt.sniConnect(1, connection, this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
            }
            return Unit.INSTANCE;
        }
        // 1460 bytes fill one TCP segment inside the tun's 1500-byte MTU.
        ByteBuffer buffer = ByteBuffer.allocate(1460);
        try {
            while (connection.open) {
                SocketChannel channel = connection.channel;
                if (channel == null) {
                    break;
                }
                buffer.clear();
                int read = channel.read(buffer);
                if (read < 0) {
                    break;
                }
                if (read > 0) {
                    connection.dataHandler.invoke(Arrays.copyOf(buffer.array(), read));
                }
            }
        } catch (Exception e) {
            if (connection.open) {
                Log.e("TcpProxyConnection", "Error reading from proxy for " + connection.host + ":" + connection.port, e);
            }
        } finally {
            // The handler sends the client a FIN if the connection is still established.
            connection.disconnectHandler.invoke();
        }
        return Unit.INSTANCE;
    }
}
