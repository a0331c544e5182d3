// Compile-only stand-in for ui-unit IntOffset boxed (R8 name f2.h_2); no job reaches it.
package f2;

public final class h_2 {
    public h_2(long packed) {
    }
}
