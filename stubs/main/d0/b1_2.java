// Compile-only stand-in for Compose's snapshot mutable state (R8 name d0.b1_2); no job reaches it.
package d0;

public class b1_2 implements scatter.t2_2 {
    public Object getValue() {
        throw new UnsupportedOperationException();
    }
}
