// Compile-only stand-in for a merged foundation lambda (R8 name scatter.x1_2); no job reaches it.
package scatter;

public final class x1_2 {
    public x1_2(Object a, Object b, Object c, Object d, kotlin.coroutines.Continuation completion, int kind) {
    }
}
