// Compile-only stand-in for compose-ui LayoutNode helpers (R8 name k1.f0_2: requireOwner); no job reaches it.
package k1;

public final class f0_2 {
    public static Object u(c0_2 layoutNode) {
        throw new UnsupportedOperationException();
    }
}
