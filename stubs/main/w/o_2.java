// Compile-only stand-in for a kotlinx flow operator (R8 name w.o_2); no job reaches it.
package w;

public final class o_2 {
    public o_2(Object flow, int kind, Object block) {
    }
}
