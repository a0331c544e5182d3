// Compile-only stand-in for ui-unit IntRect (R8 name f2.i_2); no job reaches it.
package f2;

public final class i_2 {
    public i_2(int left, int top, int right, int bottom) {
    }
}
