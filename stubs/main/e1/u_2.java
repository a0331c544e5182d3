// Compile-only stand-in for compose-ui PointerInputChange (R8 name e1.u_2); no job reaches it.
package e1;

public final class u_2 {
    public long c;
}
