/*
 * Outcome of UdpRelay.relay: written, not written, relay or flow closed, or failed.
 */
package app.zaldario.relay;

public enum SendResult {
    SENT,
    DROPPED,
    CLOSED,
    FAILED;

    SendResult() {
    }
}
