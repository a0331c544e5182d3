// Compile-only stand-in for compose-ui NodeCoordinator (R8 name k1.z0_2); no job reaches it.
package k1;

public class z0_2 {
    public static w0.i0_2 H;
    public c0_2 o;
    public boolean F;
}
