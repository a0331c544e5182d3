// Compile-only stand-in for Compose SnapshotKt's lock and applyObservers list; no job reaches it.
package snapshots;

public final class Snapshots {
    public static final Object lock = new Object();
    public static Object applyObservers;
}
