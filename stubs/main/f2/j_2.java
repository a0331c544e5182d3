// Compile-only stand-in for ui-unit IntSize boxed (R8 name f2.j_2); no job reaches it.
package f2;

public final class j_2 {
    public long a;
}
