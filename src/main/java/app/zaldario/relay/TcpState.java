/*
 * TCP states a ConnectionState moves through; a new connection starts CLOSED.
 */
package app.zaldario.relay;

public enum TcpState {
    CLOSED,
    SYN_RECEIVED,
    ESTABLISHED,
    FIN_WAIT,
    CLOSE_WAIT;

    TcpState() {
    }
}
