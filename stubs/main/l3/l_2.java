// Stand-in for kotlin ArraysKt (R8 name l3.l_2): asList delegates to the real one.
package l3;

public final class l_2 {
    public static java.util.List o0(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
