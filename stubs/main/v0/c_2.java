// Compile-only stand-in for ui-geometry Offset boxed (R8 name v0.c_2); no job reaches it.
package v0;

public final class c_2 {
    public long a_3;

    public static float d(long packed) {
        throw new UnsupportedOperationException();
    }

    public static float e(long packed) {
        throw new UnsupportedOperationException();
    }
}
