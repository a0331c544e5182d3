package app.zaldario.relay

import android.util.Log
import app.vpn.ProxyConnectCoroutine
import app.vpn.DeferredConnect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import tls.SniParser

/**
 * Runs the connect step selected by [kind].
 *
 * Kind 0 runs the deferred connect. Any other kind first looks at the oldest
 * pending write. If it carries an SNI host name, that name replaces the
 * connection's host. It then connects through the proxy. A failure is logged
 * and reported to the disconnect handler. The flushing flag is cleared in
 * every case.
 */
suspend fun sniConnect(kind: Int, connection: TcpProxyConnection) {
    if (kind == 0) {
        coroutineScope(DeferredConnect(connection, null) as suspend CoroutineScope.() -> Any?)
        return
    }

    try {
        // Peek reads the oldest write without taking it off the queue.
        val peek = connection.pendingWrites.peek() as ByteArray?
        if (peek != null) {
            val sni = SniParser.extractHostName(peek)
            // A null or empty name leaves the current host in place.
            if (sni != null && sni.isNotEmpty()) {
                Log.d("TcpProxyConnection", "SNI detected: $sni (was ${connection.host})")
                connection.host = sni
            }
        }
        // This comes after the host update, so the proxy connect uses the SNI name when one was
        // found.
        coroutineScope(ProxyConnectCoroutine(connection, null, 1) as suspend CoroutineScope.() -> Any?)
    } catch (e: Exception) {
        Log.e("TcpProxyConnection", "Connection failed during deferred connect", e)
        connection.disconnectHandler.invoke()
    } finally {
        connection.flushing.set(false)
    }
}
