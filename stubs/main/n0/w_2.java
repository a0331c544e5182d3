// Compile-only stand-in for Compose StateObjectImpl (R8 name n0.w_2); no job reaches it.
package n0;

public interface w_2 {
    boolean e(int reader);
}
