// Stand-in for kotlin listOf(e) and ui-unit IntOffset packing (R8 name a.a_2): real listOf, packed ints.
package a;

public final class a_2 {
    public static java.util.List X(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static long i(int x, int y) {
        return ((long) x << 32) | (y & 4294967295L);
    }
}
