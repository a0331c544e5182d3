// Compile-only stand-in for compose-ui NodeCoordinator's draw-invalidation callback holder (R8 name k1.d_2); no job reaches it.
package k1;

public final class d_2 {
    public static Object h;
}
