// Compile-only stand-in for a kotlinx flow holder (R8 name i4.k_2); no job reaches it.
package i4;

public final class k_2 {
    public static Object a;
}
