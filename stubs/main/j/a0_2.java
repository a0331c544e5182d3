// Compile-only stand-in for androidx.collection MutableScatterSet (R8 name j.a0_2); no job reaches it.
package j;

public final class a0_2 {
    public long[] a;
    public Object[] b;

    public boolean a(Object element) {
        throw new UnsupportedOperationException();
    }
}
