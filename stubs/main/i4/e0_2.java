// Compile-only stand-in for kotlinx StateFlowImpl (R8 name i4.e0_2); no job reaches it.
package i4;

public class e0_2 {
    public Object j(Object expect, Object update) {
        throw new UnsupportedOperationException();
    }

    public Object f() {
        throw new UnsupportedOperationException();
    }
}
