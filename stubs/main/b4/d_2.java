// Compile-only stand-in for kotlin IntProgression (R8 name b4.d_2); no job reaches it.
package b4;

public final class d_2 {
    public int e;

    public d_2(int first, int last, int step) {
    }
}
