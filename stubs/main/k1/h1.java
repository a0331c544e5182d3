// Compile-only stand-in for compose-ui OwnerSnapshotObserver (R8 name k1.h1); no job reaches it.
package k1;

public class h1 {
    public void a(Object target, Object onChanged, Object block) {
        throw new UnsupportedOperationException();
    }
}
