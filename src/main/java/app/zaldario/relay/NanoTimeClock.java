/*
 * A zero-argument Kotlin function object that returns System.nanoTime boxed as a Long; UdpRelay
 * uses it as its clock. The values count nanoseconds from an arbitrary origin, so only differences
 * between two readings mean anything.
 */
package app.zaldario.relay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Function reference to System.nanoTime(). */
public final class NanoTimeClock extends FunctionReferenceImpl implements Function0 {
    /**
     * Single shared instance; the constructor arguments only describe the referenced method to
     * Kotlin reflection.
     */
    public static final NanoTimeClock NANO_TIME = new NanoTimeClock(0, System.class, "nanoTime", "nanoTime()J", 0);

    public NanoTimeClock(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.nanoTime());
    }
}
