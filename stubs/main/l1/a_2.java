// Compile-only stand-in for compose-ui AbstractComposeView (R8 name l1.a_2); no job reaches it.
package l1;

public class a_2 {
    public void a(d0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
