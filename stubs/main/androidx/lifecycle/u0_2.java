// Compile-only stand-in for a kotlinx flow builder (R8 name androidx.lifecycle.u0_2); no job reaches it.
package androidx.lifecycle;

public final class u0_2 {
    public u0_2(Object block) {
    }
}
