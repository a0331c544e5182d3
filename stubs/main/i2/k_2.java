// Compile-only stand-in for a compose-ui window CompositionLocal holder (R8 name i2.k_2); no job reaches it.
package i2;

public final class k_2 {
    public static d0.a0_2 a;
}
