// Compile-only stand-in for kotlinx ChildCancelledException; no job reaches it.
package app.vpn;

public final class FlowCancellationException extends java.util.concurrent.CancellationException {
    public FlowCancellationException(String message, int kind) {
        super(message);
    }
}
