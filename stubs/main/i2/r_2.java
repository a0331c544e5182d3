// Compile-only stand-in for compose-ui PopupLayout (R8 name i2.r_2); no job reaches it.
package i2;

public class r_2 {
    public void a(d0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
