// Stand-in for kotlin CollectionsKt (R8 name l3.k_2): plus delegates to the real one.
package l3;

public final class k_2 {
    public static java.util.List C0(java.util.Collection first, Iterable second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }
}
