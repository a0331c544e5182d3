// Compile-only stand-in for an R8 merged lambda (R8 name androidx.lifecycle.m0_2); no job reaches it.
package androidx.lifecycle;

public final class m0_2 {
    public m0_2(int kind, Object captured) {
    }
}
