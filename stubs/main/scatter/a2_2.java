// Compile-only stand-in for Compose Recomposer (R8 name scatter.a2_2); no job reaches it.
package scatter;

public final class a2_2 {
    public final Object b = new Object();
    public kotlinx.coroutines.flow.MutableStateFlow r;
    public j.a0_2 g;

    public Object t() {
        throw new UnsupportedOperationException();
    }
}
