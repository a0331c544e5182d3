// Compile-only stand-in for Compose SnapshotMutationPolicy; no job reaches it.
package scatter;

public interface MutationPolicy {
}
