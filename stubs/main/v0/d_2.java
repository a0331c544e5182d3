// Compile-only stand-in for ui-geometry Rect (R8 name v0.d_2); no job reaches it.
package v0;

public final class d_2 {
    public float a_3;
    public float b;
    public float c;
    public float d;

    public long a() {
        throw new UnsupportedOperationException();
    }

    public boolean f(d_2 other) {
        throw new UnsupportedOperationException();
    }
}
