// Compile-only stand-in for compose-ui SessionMutex session (R8 name p0.q_2); no job reaches it.
package p0;

public final class q_2 {
    public final f4.s0_2 a;
    public final Object b;

    public q_2(f4.s0_2 job, Object value) {
        this.a = job;
        this.b = value;
    }
}
