package app.vpn;

import app.zaldario.relay.TcpProxyConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Deferred connect body: the same connect as ProxyConnectCoroutine case 1, in the caller's scope.
 */
public final class DeferredConnect implements Function2<Object, Object, Object> {
    public final TcpProxyConnection connection;

    public DeferredConnect(TcpProxyConnection connection, Continuation continuation) {
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new ProxyConnectCoroutine(this.connection, null, 1).invoke(scope, continuation);
    }
}
