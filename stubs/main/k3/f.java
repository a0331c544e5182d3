// Compile-only stand-in for kotlin Pair (R8 name k3.f); no job reaches it.
package k3;

public final class f {
    public final Object d;
    public final Object e;

    public f(Object first, Object second) {
        this.d = first;
        this.e = second;
    }
}
