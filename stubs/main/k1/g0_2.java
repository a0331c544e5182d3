// Compile-only stand-in for compose-ui NodeCoordinator's draw block (R8 name k1.g0_2); no job reaches it.
package k1;

public final class g0_2 {
    public g0_2(z0_2 coordinator, w0.n_2 canvas, z0.b_2 layer, int kind) {
    }
}
