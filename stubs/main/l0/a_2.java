// Compile-only stand-in for Compose's ComposableLambdaImpl (R8 name l0.a_2); no job reaches it.
package l0;

public final class a_2 {
    public a_2(int key, boolean tracked, Object block) {
    }

    public Object d(Object a, Object b, Object c) {
        throw new UnsupportedOperationException();
    }
}
