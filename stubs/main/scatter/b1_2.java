// Compile-only stand-in for Compose's snapshot mutable state (R8 name scatter.b1_2); no job reaches it.
package scatter;

public class b1_2 implements t2_2 {
    public Object getValue() {
        throw new UnsupportedOperationException();
    }
}
