// Compile-only stand-in for compose-ui LayoutNode (R8 name k1.c0_2); no job reaches it.
package k1;

public class c0_2 {
    public boolean E() {
        throw new UnsupportedOperationException();
    }
}
