// Compile-only stand-in for compose-ui Owner (R8 name l1.v_2); no job reaches it.
package l1;

public interface v_2 {
    k1.h1 getSnapshotObserver();
}
