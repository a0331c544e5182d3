// Compile-only stand-in for compose-ui ComposeView (R8 name l1.i1_2); no job reaches it.
package l1;

public class i1_2 {
    public void a(d0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
