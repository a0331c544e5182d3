/*
 * Coroutine continuation for PacketRouter.handleTcp. Its fields hold that method's local values
 * across suspension points, and label records where execution resumes.
 */
package app.zaldario.relay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouterContinuation extends ContinuationImpl {
    public PacketRouter clientWriter;
    public ConnectionState connection;
    public long sentBytes;
    public int savedInt;
    public Object result;
    public int label;
    public final PacketRouter router;

    public RouterContinuation(PacketRouter packetRouter, ContinuationImpl completion) {
        super(completion);
        this.router = packetRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters handleTcp with null and zero arguments, passing this object as the
        // continuation that carries the saved values and the result.
        return this.router.handleTcp(null, 0, 0, null, null, this);
    }
}
