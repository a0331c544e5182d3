package androidx.lifecycle;

import app.zaldario.relay.UdpRelay;

/**
 * Runnable chosen by kind; kind 2 (the only one built) runs the UdpRelay selector loop.
 */
public final class RelayRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RelayRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((UdpRelay) this.target).runLoop();
    }
}
