// Compile-only stand-in for Compose SnapshotStateObserver (R8 name n0.t_2); no job reaches it.
package n0;

public final class t_2 {
    public Object a;
    public java.util.concurrent.atomic.AtomicReference b;

    public static boolean a(t_2 observer) {
        throw new UnsupportedOperationException();
    }
}
